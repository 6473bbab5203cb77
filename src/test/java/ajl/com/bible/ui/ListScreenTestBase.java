/*
 * Gives list-screen tests a Home activity reached through the real splash start, a writable handle
 * on the app database, and small helpers that click, wait and read list rows. Every helper that
 * clicks ends in settle(), so posted and background work can finish before the caller reads the
 * screen. The row readers depend on the recycler having bound the position asked for. The database
 * helpers depend on startHome having opened db, and closeDatabase drops the shared instance after
 * each test.
 */
package ajl.com.bible.ui;

import static org.robolectric.Shadows.shadowOf;

import ajl.com.afrikaans.R;
import ajl.com.bible.base.MyApplication;
import ajl.com.bible.ui.home.HomeActivity;
import ajl.com.bible.ui.intro.SplashActivity;
import ajl.com.data.db.AppDatabase;

import app.ids.ViewIds;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app to Home in English on a fresh install, with empty bookmark and note tables. */
public abstract class ListScreenTestBase {
    protected HomeActivity home;
    protected SupportSQLiteDatabase db;

    @Before
    public void startHome() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The language is stored before SplashActivity runs, so that start finds a language
        // already chosen.
        app.getSharedPreferences("HOLY_BIBLE_PREFERENCE", 0).edit().putString("PREFERENCE_BIBLE_LANGUAGE", "English").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        // Home is built from the very intent the splash start launched, so it gets whatever extras
        // that start put in.
        Intent next = shadowOf(app).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        db = MyApplication.getDatabase(app).getOpenHelper().getWritableDatabase();
        // Emptied so every test begins with zero bookmarks, notes and folders and sees only the
        // rows it inserts itself.
        for (String table : new String[] {"bookmarks", "bookmark_folder", "notes", "notes_folder"}) {
            db.execSQL("DELETE FROM " + table);
        }
    }

    @After
    public void closeDatabase() {
        // The static instance is closed and cleared so the next test's start opens its own
        // database.
        AppDatabase.backupInstance.close();
        AppDatabase.backupInstance = null;
    }

    /**
     * Eight rounds each advance the main looper by 300 ms and sleep 60 ms of real time. That is
     * about 2.4 s of looper time in all, so work done off the main thread can post its results
     * back.
     */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(60);
        }
    }

    /**
     * Returns the id at zero-based place n among verses that have no footnote, in id order; n = 0
     * gives the smallest such id.
     */
    protected int verseId(int n) {
        return (int) longQuery("SELECT _id FROM verses WHERE _id NOT IN (SELECT verse_id FROM footnotes) ORDER BY _id LIMIT 1 OFFSET " + n);
    }

    /**
     * Reads the first column of the first row, so the query must return at least one row.
     */
    protected long longQuery(String sql, Object... args) {
        try (Cursor cursor = db.query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    protected String stringQuery(String sql, Object... args) {
        try (Cursor cursor = db.query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    protected void open(int homeViewId) throws InterruptedException {
        home.findViewById(homeViewId).performClick();
        settle();
    }

    protected RecyclerView list() {
        return home.findViewById(R.id.recyclerVersus);
    }

    /**
     * Only a position the recycler has bound has a view holder; any other position gives null
     * here.
     */
    protected View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    protected String text(int position, int viewId) {
        return ((TextView) row(position).findViewById(viewId)).getText().toString();
    }

    protected void click(int position, int viewId) throws InterruptedException {
        row(position).findViewById(viewId).performClick();
        settle();
    }

    protected NavHostFragment navHost() {
        return (NavHostFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
    }

    protected int screen() {
        return navHost().getNavController().getCurrentDestination().getId();
    }

    protected AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected void answer(int button) throws InterruptedException {
        dialog().getButton(button).performClick();
        settle();
    }
}
