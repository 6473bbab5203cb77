/*
 * Drives the reader from Home through the book list and the first book's chapter list into its
 * second chapter, then checks the chapter pager. It checks the activity title, the last-read place
 * kept in shared preferences, the per-verse bookmark, note and tag marks, and the font-size
 * dialog. setUp seeds one bookmark, note and colour tag on verse 1 of chapter 2, so the first
 * shown row carries all three marks and the second carries none. Generated navigation argument
 * classes are also checked for equality, hash and printed form when chapter or verse is left out.
 * page finds whichever pager child is currently shown.
 */
package ajl.com.bible.ui.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ajl.com.afrikaans.R;
import ajl.com.bible.base.MyApplication;
import ajl.com.bible.ui.home.HomeActivity;
import ajl.com.bible.ui.intro.SplashActivity;
import ajl.com.bible.wallpaper.presentation.WallpaperFragmentDirections;
import ajl.com.data.db.AppDatabase;
import ajl.com.domain.entities.BookDisplayEntity;
import ajl.com.domain.entities.ChapterDisplayEntity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager.widget.ViewPager;

import app.chapter.ActionChapterToPager;
import app.chapter.ChaptersPagerFragmentArgs;
import app.ids.ViewIds;
import app.verse.repository.VerseFragmentArgs;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home -> books -> chapters -> the chapter pager, its title, last-read place and font size. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private MyApplication app;
    private SharedPreferences prefs;
    private HomeActivity home;
    /**
     * bookName, verseCount1 and verseCount2 come from the first book by id and its chapters 1 and
     * 2, as stored in the database.
     */
    private String bookName;
    private int verseCount1;
    private int verseCount2;

    @Before
    public void setUp() throws Exception {
        // Cleared before start-up so no database instance is carried over from an earlier test.
        AppDatabase.backupInstance = null;
        app = (MyApplication) RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE);
        prefs.edit().putString("PREFERENCE_BIBLE_LANGUAGE", "English").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        SupportSQLiteDatabase db = MyApplication.getDatabase(app).getOpenHelper().getWritableDatabase();
        try (Cursor book = db.query("SELECT _id, book_eng_name FROM books ORDER BY _id LIMIT 1")) {
            book.moveToFirst();
            bookName = book.getString(1);
            verseCount1 = count(db, "SELECT verse_count FROM book_chapter_dtls WHERE book_id = ? AND chapter_no = 1", book.getInt(0));
            verseCount2 = count(db, "SELECT verse_count FROM book_chapter_dtls WHERE book_id = ? AND chapter_no = 2", book.getInt(0));
            // count() returns the first column of the first row, so it reads this verse id as
            // well.
            int verse2 = count(db, "SELECT _id FROM verses WHERE book_no = ? AND chapter = 2 AND verse_no = 1", book.getInt(0));
            // Verse 1 of chapter 2 gets a bookmark, a note and an int colour tag, so the first row
            // of the opened chapter shows all three marks.
            db.execSQL("INSERT INTO bookmarks (verse_id, addedon, folder_id) VALUES (?, 1, 0)", new Object[]{verse2});
            db.execSQL("INSERT INTO notes (verse_id, note, folder_id) VALUES (?, 'n', 0)", new Object[]{verse2});
            db.execSQL("INSERT INTO tags (color_tag, verseid) VALUES (?, ?)", new Object[]{0xFFFF0000, verse2});
        }
        // Home -> books -> the first book -> its second chapter
        home.findViewById(ViewIds.bookCard).performClick();
        settle();
        RecyclerView books = home.findViewById(ViewIds.recyclerBooks);
        View firstBook = books.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(bookName, ((TextView) firstBook.findViewById(ViewIds.heading)).getText().toString());
        // The chapter count label starts at chapter 1, as in "(1 - 50)" for a 50-chapter book.
        assertTrue(((TextView) firstBook.findViewById(ViewIds.chapterCount)).getText().toString().startsWith("(1 - "));
        firstBook.findViewById(ViewIds.bookCard).performClick();
        settle();
        RecyclerView chapters = home.findViewById(ViewIds.recyclerChapters);
        // Position 1 is chapter 2, the chapter every test starts in.
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
    }

    @After
    public void tearDown() {
        AppDatabase.backupInstance = null;
    }

    @Test
    public void chapterOpensWithVersesMarksTitleAndPlace() throws Exception {
        // The title is book, chapter and verse range; chapter 2 with 25 verses would give "<book>
        // 2:1-25".
        assertEquals(bookName + " 2:1-" + verseCount2, home.getTitle().toString());
        // Opening a chapter stores it as the last-read place.
        assertEquals(2, prefs.getInt("PREFERENCE_LAST_READ_BIBLE_CHAPTER_NO", 0));
        assertEquals(bookName, prefs.getString("PREFERENCE_LAST_READ_BIBLE_BOOK", null));
        View first = page().findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) first.findViewById(ViewIds.verse)).getText().toString().startsWith("1. "));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivBookmark).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivNote).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.ivTag).getVisibility());
        View second = page().findViewHolderForAdapterPosition(1).itemView;
        // Verse 2 has no bookmark or tag, so both marks are GONE, not merely invisible.
        assertEquals(View.GONE, second.findViewById(R.id.ivBookmark).getVisibility());
        assertEquals(View.GONE, second.findViewById(ViewIds.ivTag).getVisibility());
        // Back goes first to the chapter list, titled with the book name, then to the book list,
        // titled "Books".
        home.onBackPressed();
        settle();
        assertEquals(bookName, home.getTitle().toString());
        home.onBackPressed();
        settle();
        assertEquals("Books", home.getTitle().toString());
    }

    @Test
    public void argumentsWithoutChapterOrVerseCompareHashAndPrint() {
        BookDisplayEntity book = new BookDisplayEntity(1, 50, "OT", bookName, bookName, "Gen");
        // With no chapter given, the printed form is expected to show the defaults chapter 1 and
        // verse 0.
        same(new ActionChapterToPager(book, null), new ActionChapterToPager(book, null), "selectedChapter=1, selectedVerse=0");
        Bundle bookOnly = new ActionChapterToPager(book, null).getArguments();
        same(ChaptersPagerFragmentArgs.fromBundle(bookOnly), ChaptersPagerFragmentArgs.fromBundle(bookOnly), "selectedChapter=1, selectedVerse=0");
        same(WallpaperFragmentDirections.actionChapterToPager(book), WallpaperFragmentDirections.actionChapterToPager(book), "selectedChapter=1, selectedVerse=0");
        Bundle chapterOnly = new Bundle();
        chapterOnly.putSerializable("chapter", new ChapterDisplayEntity(1, 1, "OT", bookName, bookName, 1, verseCount1, 1));
        same(VerseFragmentArgs.fromBundle(chapterOnly), VerseFragmentArgs.fromBundle(chapterOnly), "selectedVerse=0");
    }

    /**
     * Equal objects must also hash alike. The message on the last check is the whole toString, so
     * a mismatch shows what was actually printed.
     */
    private static void same(Object a, Object b, String printed) {
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertTrue(a.toString(), a.toString().contains(printed));
    }

    /**
     * Paging back to item 0 reaches chapter 1 through a page change rather than a fresh open, and
     * that change alone must update the title and stored place.
     */
    @Test
    public void pageChangeSetsTitleAndStoresPlace() throws Exception {
        ((ViewPager) home.findViewById(ViewIds.chaptersPager)).setCurrentItem(0);
        settle();
        assertEquals(bookName + " 1:1-" + verseCount1, home.getTitle().toString());
        assertEquals(1, prefs.getInt("PREFERENCE_LAST_READ_BIBLE_CHAPTER_NO", 0));
        // The stored last-read verse is expected to equal chapter 1's verse count.
        assertEquals(verseCount1, prefs.getInt("PREFERENCE_LAST_READ_BIBLE_VERSE_NO", 0));
        assertEquals(View.VISIBLE, page().findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.tvHeading).getVisibility());
        assertEquals(View.VISIBLE, page().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivFootNote).getVisibility());
    }

    @Test
    public void fontDialogPreviewsSavesAndCancels() throws Exception {
        // scaledDensity turns sp into pixels; the verse text starts at 20 sp.
        float density = app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * density, verseText().getTextSize(), 0.01);
        // Moving the seek bar previews the size on the shown verse at once, before anything is
        // saved.
        AlertDialog dialog = openFontDialog();
        ((SeekBar) dialog.findViewById(ViewIds.seekBar)).setProgress(30);
        settle();
        assertEquals("font size 30 sp", ((TextView) dialog.findViewById(ViewIds.tvProgress)).getText().toString());
        assertEquals(30 * density, verseText().getTextSize(), 0.01);
        // Only the positive button stores the size. The later negative click restores the saved 30
        // sp and leaves the preference at 30.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(30, prefs.getInt("PREFERENCE_FONT_SIZE", 0));

        dialog = openFontDialog();
        ((SeekBar) dialog.findViewById(ViewIds.seekBar)).setProgress(12);
        settle();
        assertEquals(12 * density, verseText().getTextSize(), 0.01);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(30 * density, verseText().getTextSize(), 0.01);
        assertEquals(30, prefs.getInt("PREFERENCE_FONT_SIZE", 0));
    }

    private AlertDialog openFontDialog() throws Exception {
        // Fails unless the activity handled the font-size menu item.
        assertTrue(shadowOf(home).clickMenuItem(ViewIds.action_font_size));
        settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The verse list of the page shown. */
    private RecyclerView page() {
        // The nav host's primary fragment is the chapter pager, and its child fragments are the
        // pages the ViewPager keeps alive.
        Fragment pager = home.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // Pager adapters mark only the current page as menu-visible, which sets the shown page
            // apart from its neighbours.
            if (page.isMenuVisible()) {
                return page.requireView().findViewById(ViewIds.recyclerVersus);
            }
        }
        throw new AssertionError("no page shown");
    }

    private TextView verseText() {
        return page().findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.verse);
    }

    /**
     * Binds one int argument and returns the first column of the first row as an int.
     */
    private static int count(SupportSQLiteDatabase db, String sql, int arg) {
        try (Cursor c = db.query(sql, new Object[]{arg})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Ten rounds of 300 ms looper time and 100 ms real sleep give 3 s of looper time and about 1 s
     * of waiting.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
        }
    }
}
