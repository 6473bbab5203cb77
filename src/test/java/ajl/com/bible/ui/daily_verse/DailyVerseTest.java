/*
 * Sends push messages to MyFirebaseMessagingService by starting it with a messaging intent. It
 * then reads the notification posted, the alarm scheduled and the intents that the notification's
 * actions and tap start. Start-up, waiting and database counts come from VerseBoxTest's static
 * helpers, and firstStart's argument picks the language, 0 for English and 1 for Afrikaans here.
 * Every post reuses notification id 121, so title() always reads the most recent one.
 */
package ajl.com.bible.ui.daily_verse;

import static ajl.com.bible.ui.verse_box.VerseBoxTest.app;
import static ajl.com.bible.ui.verse_box.VerseBoxTest.firstStart;
import static ajl.com.bible.ui.verse_box.VerseBoxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ajl.com.bible.photoeditor.ui.EditImageActivity;
import ajl.com.bible.ui.fcm.MyFirebaseMessagingService;
import ajl.com.bible.ui.fcm.NotificationStickerReceiver;
import ajl.com.bible.ui.home.HomeActivity;
import ajl.com.bible.ui.verse_box.VerseBoxTest;
import ajl.com.data.db.AppDatabase;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily verse alarm, its notification and actions, and the push messages. */
@RunWith(RobolectricTestRunner.class)
public class DailyVerseTest {
    private final NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void closeDatabase() {
        // Only a test that started the app has an instance to close; the token test never calls
        // firstStart.
        if (AppDatabase.backupInstance != null) {
            AppDatabase.backupInstance.close();
            AppDatabase.backupInstance = null;
        }
    }

    @Test
    public void alarmPushSchedulesADailyAlarmThatPostsTheVerse() throws Exception {
        firstStart(0);
        push("tag", "alarm");
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The expected trigger is 08:00:00.000 local time on the next calendar day, whatever the
        // hour of the push; a push at 21:00 or at 07:00 both expect tomorrow 08:00.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, 1);
        time.set(Calendar.HOUR_OF_DAY, 8);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        assertEquals(time.getTimeInMillis(), alarm.triggerAtTime);
        // A stored false stops the alarm from posting. With the key removed the next firing posts,
        // so a missing key acts as on.
        prefs().putBoolean("PREFERENCE_ALARM_SET", false).commit();
        alarm.operation.send();
        // A condition that is never true makes settleUntil simply run its five rounds.
        VerseBoxTest.settleUntil(() -> false, 5);
        assertEquals(0, notifications.getActiveNotifications().length);
        prefs().remove("PREFERENCE_ALARM_SET").commit();
        alarm.operation.send();
        waitFor(() -> notifications.getActiveNotifications().length == 1);
        Notification verse = shadowOf(notifications).getNotification(121);
        String text = verse.extras.getString(Notification.EXTRA_TEXT);
        // Exactly one verse must build the notification text: English verse, two spaces, then
        // book, chapter and verse number in brackets. Single quotes are doubled to fit the SQL
        // string literal.
        assertEquals(1, VerseBoxTest.count("SELECT COUNT(*) FROM verses JOIN books ON books._id=book_no WHERE verse_en || '  (' || book_eng_name || ' - ' || actual_chapter_no || ':' || verse_no || ')' = '" + text.replace("'", "''") + "'"));
        assertEquals("Edit", verse.actions[0].title.toString());
        assertEquals("Share", verse.actions[1].title.toString());

        // The tap's saved intent opens DailyVerseActivity, which must pass verseNo on to Home. The
        // defaults -5 and -6 differ, so a missing extra cannot pass.
        Intent tap = shadowOf(verse.contentIntent).getSavedIntent();
        Robolectric.buildActivity(DailyVerseActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(tap.getIntExtra("verseNo", -5), home.getIntExtra("verseNo", -6));
        assertTrue(home.getBooleanExtra("notification", false));

        // Share clears the notification and starts an ACTION_SEND carrying the same text.
        verse.actions[1].actionIntent.send();
        waitFor(() -> notifications.getActiveNotifications().length == 0);
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
        verse.actions[0].actionIntent.send();
        VerseBoxTest.settleUntil(() -> false, 2);
        Intent edit = shadowOf(app()).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(text, edit.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachPushTagPostsItsNotification() throws Exception {
        firstStart(1);
        // After firstStart(1) the _ml title is shown; switching the language to English shows the
        // plain title.
        push("tag", "message", "title", "News", "message", "Text", "title_ml", "Nuus", "message_ml", "Teks");
        assertEquals("Nuus", title());
        prefs().putString("PREFERENCE_BIBLE_LANGUAGE", "English").commit();
        push("tag", "message", "title", "News", "message", "Text", "title_ml", "Nuus", "message_ml", "Teks");
        assertEquals("News", title());
        push("tag", "feast", "title", "Feast", "message", "Today", "title_ml", "Fees", "message_ml", "Vandag");
        assertEquals("Feast", title());
        push("tag", "sticker", "title", "Stickers", "message", "New ones");
        assertEquals("Stickers", title());
        Notification sticker = shadowOf(notifications).getNotification(121);
        // The sticker notification's first action is aimed at NotificationStickerReceiver.
        assertEquals(NotificationStickerReceiver.class.getName(), shadowOf(sticker.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        prefs().putBoolean("PREFERENCE_ALARM_SET", false).commit();
        // With alarm-set false this feast push posts nothing, so the title stays "Stickers".
        push("tag", "feast", "title", "Feast 2", "message", "Today");
        assertEquals("Stickers", title());
    }

    @Test
    public void newTokenIsStoredWithItsTime() {
        long before = System.currentTimeMillis();
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1");
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // Takes the first document kept under fcm_tokens in the Firestore instance's store.
        Map<String, Object> stored = FirebaseFirestore.getInstance().store.get("fcm_tokens").values().iterator().next();
        assertEquals("token-1", stored.get("fcm_token"));
        assertTrue((Long) stored.get("timestamp") >= before);
    }

    /**
     * Arguments are key, value pairs put in as string extras; an odd count runs past the end of
     * data.
     */
    private static void push(String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private String title() {
        return shadowOf(notifications).getNotification(121).extras.getString(Notification.EXTRA_TITLE);
    }

    /**
     * Returns a new editor on each call, so each change needs its own commit.
     */
    private static android.content.SharedPreferences.Editor prefs() {
        return app().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE).edit();
    }
}
