/*
 * Tests the verse box activity: a verse card from the preferred books, a scratch layer over it,
 * the refresh, share and edit buttons, a sheet for choosing books, and a repeating banner timer.
 * Each test runs a new user's first start (splash, language choice, Home), rewrites
 * verse_preference to a single book, then opens the box from Home's button. Some work finishes
 * only after the main looper idles, so waitFor and settleUntil alternate looper idling with short
 * real sleeps until a condition holds. The static helpers are public so that other tests can reuse
 * firstStart, count and waitFor.
 */
package ajl.com.bible.ui.verse_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ajl.com.bible.base.MyApplication;
import ajl.com.bible.photoeditor.ui.EditImageActivity;
import ajl.com.bible.ui.home.HomeActivity;
import ajl.com.bible.ui.intro.SplashActivity;
import ajl.com.bible.utility.custom.ScratchTextView;
import ajl.com.data.db.AppDatabase;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.ids.ViewIds;
import app.verse.factory.VerseBoxSheet;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The verse box: the card, scratching, refresh, share, edit, the books sheet and the banner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerseBoxTest {
    public static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void closeDatabase() {
        // backupInstance is a static field, so it outlives each test unless it is closed and
        // cleared here.
        if (AppDatabase.backupInstance != null) {
            AppDatabase.backupInstance.close();
            AppDatabase.backupInstance = null;
        }
    }

    @Test
    public void cardShowsAVerseOfThePreferredBooksAndSheetChangesThem() throws Exception {
        VerseBoxActivity box = openBox(0, 1);
        TextView card = box.findViewById(ViewIds.verseScratchText);
        // The card text must contain a newline, the English name of book 1 and two spaces.
        assertTrue(card.getText().toString(), card.getText().toString().contains("\n" + name(1, "book_eng_name") + "  "));
        box.findViewById(ViewIds.settingsCard).performClick();
        // With a condition that is never true, settleUntil simply runs three rounds, giving the
        // sheet time to appear.
        settleUntil(() -> false, 3);
        // The books sheet is taken as the box's first fragment.
        VerseBoxSheet sheet = (VerseBoxSheet) box.getSupportFragmentManager().getFragments().get(0);
        RecyclerView books = sheet.getView().findViewById(ViewIds.booksRecycler);
        waitFor(() -> books.getAdapter().getItemCount() == count("SELECT COUNT(*) FROM books"));
        books.measure(0, 0);
        books.layout(0, 0, 1000, 5000);
        View first = books.findViewHolderForAdapterPosition(0).itemView;
        View second = books.findViewHolderForAdapterPosition(1).itemView;
        // Only book 1 is preferred, so the first switch is on and the second is off.
        assertTrue(((SwitchMaterial) first.findViewById(ViewIds.bookSelectSwitch)).isChecked());
        assertFalse(((SwitchMaterial) second.findViewById(ViewIds.bookSelectSwitch)).isChecked());
        // Clicking the second row and then the first swaps them, so only the second book is chosen
        // when saving.
        second.findViewById(ViewIds.mainLayout).performClick();
        first.findViewById(ViewIds.mainLayout).performClick();
        sheet.getView().findViewById(ViewIds.tvSave).performClick();
        // count reads the first column of the first row, so this gives the second book's id rather
        // than a count.
        int second_id = count("SELECT _id FROM books ORDER BY _id LIMIT 1 OFFSET 1");
        // After saving, verse_preference holds just that id, and group_concat of one row is that
        // id on its own.
        waitFor(() -> count("SELECT group_concat(book_id) FROM verse_preference") == second_id);
        for (int i = 0; i < 3; i++) {
            // The card is emptied before each refresh so that waitFor can see new text arrive; all
            // three refreshes must come from the second book.
            card.setText("");
            box.findViewById(ViewIds.refreshCard).performClick();
            waitFor(() -> card.getText().length() > 0);
            assertTrue(card.getText().toString().contains(name(second_id, "book_eng_name")));
        }
    }

    @Test
    public void afrikaansCardAndCancelKeepsThePreferences() throws Exception {
        VerseBoxActivity box = openBox(1, 1);
        TextView card = box.findViewById(ViewIds.verseScratchText);
        // Language index 1 shows book_mal_name where index 0 shows book_eng_name.
        assertTrue(card.getText().toString().contains("\n" + name(1, "book_mal_name") + "  "));
        box.findViewById(ViewIds.settingsCard).performClick();
        settleUntil(() -> false, 3);
        VerseBoxSheet sheet = (VerseBoxSheet) box.getSupportFragmentManager().getFragments().get(0);
        RecyclerView books = sheet.getView().findViewById(ViewIds.booksRecycler);
        waitFor(() -> books.getAdapter().getItemCount() > 1);
        books.measure(0, 0);
        books.layout(0, 0, 1000, 5000);
        books.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.mainLayout).performClick();
        // Cancel discards the toggled row, so the single preference row stays.
        sheet.getView().findViewById(ViewIds.tvCancel).performClick();
        settleUntil(() -> false, 3);
        assertEquals(1, count("SELECT COUNT(*) FROM verse_preference"));
    }

    @Test
    public void scratchingRevealsAndRefreshCoversAgain() throws Exception {
        VerseBoxActivity box = openBox(0, 1);
        ScratchTextView card = box.findViewById(ViewIds.verseScratchText);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The touches sweep the card every 20 pixels of height, from the left edge to the right.
        for (int y = 0; y < card.getHeight(); y += 20) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, card.getWidth(), card.getHeight(), 0));
        waitFor(card::isRevealed);
        // After the sweep, revealPercent must have reached at least half.
        assertTrue(card.revealPercent >= 0.5f);
        box.findViewById(ViewIds.refreshCard).performClick();
        // Refresh covers the card again at once, without any settling.
        assertFalse(card.isRevealed());
    }

    @Test
    public void shareAndEditSendTheCardText() throws Exception {
        VerseBoxActivity box = openBox(0, 1);
        String text = ((TextView) box.findViewById(ViewIds.verseScratchText)).getText().toString();
        box.findViewById(ViewIds.shareCard).performClick();
        Intent share = shadowOf(box).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the card text, a newline and a space, the share string, then the
        // package name.
        assertEquals(text + "\n " + box.getString(ajl.com.afrikaans.R.string.app_share_text) + app().getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        box.findViewById(ViewIds.editCard).performClick();
        Intent edit = shadowOf(box).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(text, edit.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerReloadsOnItsTimer() throws Exception {
        openBox(0, 1);
        ShadowLog.clear();
        // Idles 21 seconds of looper time, within which exactly three logs tagged "repeat" must
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 + 9 + 9));
        assertEquals(3, ShadowLog.getLogsForTag("repeat").size());
    }

    /** First start in the language at index, only book bookId preferred, then Home's verse box button. */
    private VerseBoxActivity openBox(int language, int bookId) throws Exception {
        HomeActivity home = firstStart(language).get();
        SupportSQLiteDatabase db = db();
        db.execSQL("DELETE FROM verse_preference");
        db.execSQL("INSERT INTO verse_preference (book_id) VALUES (?)", new Object[]{bookId});
        home.findViewById(ViewIds.fabVerseBox).performClick();
        // Robolectric only records the activity Home starts, so the box is built from that
        // recorded intent.
        VerseBoxActivity box = Robolectric.buildActivity(VerseBoxActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) box.findViewById(ViewIds.verseScratchText)).getText().length() > 0);
        return box;
    }

    /** A new user's first start: picks the language at index in the question, then Home opens. */
    public static ActivityController<HomeActivity> firstStart(int index) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash asks for the language with a list dialog, which is the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // performItemClick is given a view the adapter builds for that index, as a real tap would
        // have.
        choices.performItemClick(choices.getAdapter().getView(index, null, choices), index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // Home is started only after the splash finishes its work, so this waits until a started
        // activity is recorded; the one-slot array carries it out of the lambda.
        waitFor(() -> (next[0] = shadowOf(app()).peekNextStartedActivity()) != null);
        // Removes the intent from the queue so that later getNextStartedActivity calls do not
        // return it again.
        shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
    }

    static SupportSQLiteDatabase db() {
        return MyApplication.getDatabase(app()).getOpenHelper().getWritableDatabase();
    }

    static String name(int bookId, String column) {
        // column is joined into the SQL text, so it must be a plain column name; only the id is
        // bound.
        try (Cursor cursor = db().query("SELECT " + column + " FROM books WHERE _id=?", new Object[]{bookId})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /**
     * Returns the int in the first column of the first row; it is used for counts, ids and
     * group_concat results.
     */
    public static int count(String sql) {
        try (Cursor cursor = db().query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds, then fails if the condition is still false.
        settleUntil(done, 100);
        assertTrue(done.getAsBoolean());
    }

    public static void settleUntil(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            // Each round idles 200 ms of looper time, then sleeps 30 ms of real time so other
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }
}
