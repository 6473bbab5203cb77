/*
 * Runs full starts through VerseBoxTest.firstStart and then works Home like a user. It types into
 * the search box, presses search, clicks home items, and pauses and resumes to refresh the counts.
 * Searches run against two verses inserted by addVerses, whose English and Afrikaans texts differ,
 * so the chosen language decides which word matches and which text shows. waitFor covers
 * conditions that background work settles later, while settleUntil(() -> false, n) runs a fixed n
 * rounds. Each test ends by closing the static database instance, so every test must start the
 * app.
 */
package ajl.com.bible.ui.home;

import static ajl.com.bible.ui.verse_box.VerseBoxTest.count;
import static ajl.com.bible.ui.verse_box.VerseBoxTest.firstStart;
import static ajl.com.bible.ui.verse_box.VerseBoxTest.settleUntil;
import static ajl.com.bible.ui.verse_box.VerseBoxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ajl.com.bible.base.MyApplication;
import ajl.com.bible.ui.intro.SplashActivity;
import ajl.com.bible.ui.verse_box.VerseBoxActivity;
import ajl.com.data.db.AppDatabase;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.ids.ViewIds;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start (language question, unzip, Home), Home's counts, verse search and ways to the screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        AppDatabase.backupInstance.close();
        AppDatabase.backupInstance = null;
    }

    @Test
    public void firstStartInEnglishSearchesAndRecords() throws Exception {
        HomeActivity home = firstStart(0).get();
        assertEquals("English", home.sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", ""));
        // The first start unpacks the database under files/bible/bible.db.
        assertTrue(new File(app.getFilesDir(), "bible/bible.db").length() > 0);
        addVerses();
        // In English, "sebrawoord" appears only in the Afrikaans column of the two added verses,
        // yet two results show their English text. So the search is expected to match either
        // column and show the chosen language's text.
        search(home, "sebrawoord");
        RecyclerView list = home.findViewById(ViewIds.searchRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The zebra word one", verseText(list, 0));
        waitFor(() -> count("SELECT COUNT(*) FROM search_history WHERE search_keyword='sebrawoord' AND result_count=2") == 1);
        // The Home search counter is expected to equal the number of history rows that had
        // results.
        waitFor(() -> text(home, ViewIds.searchCount).equals(String.valueOf(count("SELECT COUNT(*) FROM search_history WHERE result_count>0"))));
    }

    @Test
    public void firstStartInAfrikaansShowsAfrikaansVerses() throws Exception {
        HomeActivity home = firstStart(1).get();
        assertEquals("Afrikaans", home.sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", ""));
        assertEquals("af", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        addVerses();
        search(home, "zebra");
        RecyclerView list = home.findViewById(ViewIds.searchRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // In Afrikaans the English word "zebra" finds the same two verses, shown in Afrikaans.
        assertEquals("Die sebrawoord een", verseText(list, 0));
    }

    @Test
    public void searchWithoutResultIsRecordedButNotCounted() throws Exception {
        HomeActivity home = firstStart(0).get();
        waitFor(() -> text(home, ViewIds.searchCount).equals("0"));
        // A word found nowhere is stored with result_count 0, shows the no-results layout and
        // leaves the counter at "0".
        search(home, "qqxyzzy");
        waitFor(() -> count("SELECT COUNT(*) FROM search_history WHERE search_keyword='qqxyzzy' AND result_count=0") == 1);
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.noResultsLayout).getVisibility());
        assertEquals("0", text(home, ViewIds.searchCount));
    }

    @Test
    public void countsEqualRowsAndShow99PlusAbove99() throws Exception {
        ActivityController<HomeActivity> controller = firstStart(0);
        HomeActivity home = controller.get();
        SupportSQLiteDatabase db = MyApplication.getDatabase(app).getOpenHelper().getWritableDatabase();
        // This adds 3 bookmarks, 2 notes and 100 history rows with one result each. Pausing and
        // resuming Home makes it read the counts again, and 100 shows as "99+".
        db.execSQL("INSERT INTO bookmarks (verse_id, addedon, folder_id) SELECT _id, 0, 0 FROM verses LIMIT 3");
        db.execSQL("INSERT INTO notes (verse_id, note, folder_id) SELECT _id, 'n', 0 FROM verses LIMIT 2");
        for (int i = 0; i < 100; i++) {
            db.execSQL("INSERT INTO search_history (search_keyword, date, result_count) VALUES ('w" + i + "', 0, 1)");
        }
        controller.pause().resume();
        waitFor(() -> text(home, ViewIds.searchCount).equals("99+"));
        assertEquals(String.valueOf(count("SELECT COUNT(verse_id) FROM bookmarks")), text(home, ViewIds.bookMarkCount));
        assertEquals(String.valueOf(count("SELECT COUNT(verse_id) FROM notes")), text(home, ViewIds.noteCount));
    }

    @Test
    public void secondStartSkipsTheQuestionAndKeepsTheDatabase() throws Exception {
        firstStart(1);
        File file = new File(app.getFilesDir(), "bible/bible.db");
        // A fixed modification time shows whether the second start rewrites the database file; it
        // must stay 1000000.
        file.setLastModified(1000000L);
        // Reset so any dialog found afterwards came from this second start.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settleUntil(() -> false, 10);
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1000000L, file.lastModified());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> text(home, ViewIds.bookMarkCount).equals(String.valueOf(count("SELECT COUNT(verse_id) FROM bookmarks"))));
        addVerses();
        search(home, "sebrawoord");
        assertEquals(2, ((RecyclerView) home.findViewById(ViewIds.searchRecycler)).getAdapter().getItemCount());
        // Only this search had results, so the counter reads "1".
        waitFor(() -> text(home, ViewIds.searchCount).equals("1"));
    }

    @Test
    public void homeItemsOpenEveryScreenAndBackReturnsHome() throws Exception {
        HomeActivity home = firstStart(0).get();
        // Each pair is the Home view to click and the destination id it must reach; the title must
        // then equal that destination's label.
        int[][] ways = {{ViewIds.bookCard, ViewIds.navigation_book}, {ViewIds.layoutBookmarks, ViewIds.navigation_bookmark_list},
                {ViewIds.navigation_bookmark_folder_list, ViewIds.navigation_bookmark_folder_list}, {ViewIds.layoutNotes, ViewIds.navigation_note},
                {ViewIds.layoutSearchHistory, ViewIds.navigation_search_history_fragment}, {ViewIds.navigation_foot_notes, ViewIds.navigation_foot_notes},
                {ViewIds.layoutWallpapers, ViewIds.navigation_wallpaper}};
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        for (int[] way : ways) {
            home.findViewById(way[0]).performClick();
            settleUntil(() -> false, 2);
            assertEquals(way[1], host.getNavController().getCurrentDestination().getId());
            assertEquals(host.getNavController().getCurrentDestination().getLabel().toString(), home.getTitle().toString());
            // Home's main layout hides while another screen is shown and returns on back.
            assertEquals(View.GONE, home.findViewById(ViewIds.mainLayout).getVisibility());
            home.onBackPressed();
            assertEquals(View.VISIBLE, home.findViewById(ViewIds.mainLayout).getVisibility());
        }
        // The floating button leaves the nav graph and starts VerseBoxActivity.
        home.findViewById(ViewIds.fabVerseBox).performClick();
        assertEquals(VerseBoxActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyVerseExtrasOpenThatVerse() throws Exception {
        firstStart(0);
        // Extras shaped like a daily verse tap; Home is expected to open the chapter pager with
        // selectedVerse 2.
        Intent intent = new Intent(app, HomeActivity.class).putExtra("book", "Genesis").putExtra("bookNo", 1)
                .putExtra("verseNo", 2).putExtra("actualChapter", 1).putExtra("notification", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        // Waits until the nav controller has any destination before checking which one it is.
        waitFor(() -> host.getNavController().getCurrentDestination() != null);
        assertEquals(ViewIds.navigation_pager_chapters, host.getNavController().getCurrentDestination().getId());
        assertEquals(2, host.getNavController().getCurrentBackStackEntry().getArguments().getInt("selectedVerse"));
    }

    private void addVerses() {
        SupportSQLiteDatabase db = MyApplication.getDatabase(app).getOpenHelper().getWritableDatabase();
        // Adds verses 8 and 9 of Genesis 1, each with different Afrikaans and English text.
        db.execSQL("INSERT INTO verses (testament, book, book_no, chapter, actual_chapter_no, verse_no, verse, heading, verse_en) VALUES "
                + "('OT', 'Genesis', 1, 1, 1, 8, 'Die sebrawoord een', '', 'The zebra word one'), ('OT', 'Genesis', 1, 1, 1, 9, 'Die sebrawoord twee', '', 'The zebra word two')");
    }

    private void search(HomeActivity home, String word) throws Exception {
        ((TextView) home.findViewById(ViewIds.searchKeyword)).setText(word);
        home.findViewById(ViewIds.action_search).performClick();
        // A search ends either with results shown or with the no-results layout, so either one
        // ends the wait.
        waitFor(() -> home.findViewById(ViewIds.searchRecycler).getVisibility() == View.VISIBLE
                || home.findViewById(ViewIds.noResultsLayout).getVisibility() == View.VISIBLE);
    }

    private static String verseText(RecyclerView list, int position) {
        // Measuring and laying out at 1000 by 2000 pixels binds the rows, so the view holder at
        // position is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.verse)).getText().toString();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
