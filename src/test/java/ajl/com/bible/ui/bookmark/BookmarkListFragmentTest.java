/*
 * Checks the bookmark list and bookmark folder screens against rows put straight into the
 * database. It covers what a row shows, how each sort choice orders rows, that deleting asks
 * first, and that a folder opens only its own bookmarks. bookmarkThree records the verse ids it
 * used in verses. shownOrder maps each shown reference back to its bookmark number, so an order is
 * checked as a string such as "321".
 */
package ajl.com.bible.ui.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ajl.com.afrikaans.R;
import ajl.com.bible.ui.ListScreenTestBase;

import android.content.DialogInterface;

import app.ids.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkListFragmentTest extends ListScreenTestBase {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Filled by bookmarkThree; shownOrder reads it, so it holds meaningful ids only after
     * bookmarkThree has run.
     */
    private final int[] verses = new int[3];

    /**
     * Bookmarks 1, 2, 3 on verses 0, 1, 2, added 1, 3 and 2 days ago (bookmark 1 the latest);
     * bookmarks 1 and 3 in folder 5, bookmark 2 in folder 6.
     */
    private void bookmarkThree() {
        long now = System.currentTimeMillis();
        long[] ago = {DAY, 3 * DAY, 2 * DAY};
        for (int i = 0; i < 3; i++) {
            verses[i] = verseId(i);
            // Folder is 5 + i % 2: i = 0 and i = 2 go to folder 5, and i = 1 goes to folder 6.
            db.execSQL("INSERT INTO bookmarks (_id, verse_id, addedon, folder_id) VALUES (?, ?, ?, ?)", new Object[] {i + 1, verses[i], now - ago[i], 5 + i % 2});
        }
    }

    private String reference(int verse) {
        // Builds the text the list shows for a verse: book name, a space, chapter, a colon and
        // verse number.
        return stringQuery("SELECT bk.book_eng_name || ' ' || v.chapter || ':' || v.verse_no FROM verses v JOIN books bk ON v.book_no = bk._id WHERE v._id = ?", verse);
    }

    /**
     * For each row, appends the number of the bookmark whose reference matches. Since the three
     * verses differ, each row adds one digit.
     */
    private String shownOrder() {
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            for (int v = 0; v < 3; v++) {
                if (text(i, ViewIds.author).equals(reference(verses[v]))) {
                    order.append(v + 1);
                }
            }
        }
        return order.toString();
    }

    @Test
    public void listShowsReferenceVerseAndDateAndOpensTheVerse() throws Exception {
        long now = System.currentTimeMillis();
        int verse = verseId(0);
        db.execSQL("INSERT INTO bookmarks (verse_id, addedon, folder_id) VALUES (?, ?, 0)", new Object[] {verse, now});
        open(ViewIds.layoutBookmarks);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(reference(verse), text(0, ViewIds.author));
        assertEquals(stringQuery("SELECT verse_en FROM verses WHERE _id = ?", verse), text(0, ViewIds.verse));
        // The bookmark was added just now, so its date label starts with "Today ".
        assertTrue(text(0, ViewIds.folderName).startsWith("Today "));
        click(0, ViewIds.bookmarkCard);
        assertEquals(ViewIds.navigation_pager_chapters, screen());
    }

    @Test
    public void eachSortOrderPutsBookmarksInItsOrder() throws Exception {
        bookmarkThree();
        open(ViewIds.layoutBookmarks);
        // Ages are 1, 3 and 2 days for bookmarks 1, 2 and 3. So "321" and "123" are id order down
        // and up, "231" is oldest first and "132" is newest first; the default matches sort row 0.
        assertEquals("321", shownOrder());
        String[] expected = {"321", "123", "231", "132"};
        for (int choice = 0; choice < 4; choice++) {
            shadowOf(home).clickMenuItem(R.id.action_sort);
            // Clicks row choice of the sort dialog that the menu item just opened.
            dialog().getListView().performItemClick(null, choice, choice);
            settle();
            assertEquals("sort row " + choice, expected[choice], shownOrder());
        }
    }

    @Test
    public void deleteAsksFirstThenRemovesRowAndRecord() throws Exception {
        bookmarkThree();
        open(ViewIds.layoutBookmarks);
        // Row 0 is bookmark 3 in the default order. The negative button keeps all three, and the
        // positive one removes bookmark 3 from both list and table, leaving "21".
        click(0, ViewIds.ivDelete);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(3, longQuery("SELECT COUNT(*) FROM bookmarks"));
        click(0, ViewIds.ivDelete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("21", shownOrder());
        assertEquals(0, longQuery("SELECT COUNT(*) FROM bookmarks WHERE _id = 3"));
        assertEquals(2, longQuery("SELECT COUNT(*) FROM bookmarks"));
    }

    @Test
    public void folderListOpensTheFoldersBookmarks() throws Exception {
        bookmarkThree();
        // Folder 5 holds bookmarks 1 and 3, and folder 6 holds bookmark 2.
        db.execSQL("INSERT INTO bookmark_folder (id, foldername) VALUES (5, 'Evening'), (6, 'Psalms to keep')");
        open(ViewIds.navigation_bookmark_folder_list);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Evening", text(0, ViewIds.folderName));
        click(0, ViewIds.bookmarkCard);
        assertEquals(ViewIds.navigation_bookmark_list, screen());
        assertTrue(navHost().getChildFragmentManager().getPrimaryNavigationFragment() instanceof BookmarkListFragment);
        // Within folder 5 the default order is id down, "31", and sort row 1 turns it to "13".
        assertEquals("31", shownOrder());
        shadowOf(home).clickMenuItem(R.id.action_sort);
        dialog().getListView().performItemClick(null, 1, 1);
        settle();
        assertEquals("13", shownOrder());

        // Back on the folder list, row 1 is folder 6, which holds only bookmark 2.
        navHost().getNavController().popBackStack();
        settle();
        click(1, ViewIds.bookmarkCard);
        assertEquals("2", shownOrder());
    }

    @Test
    public void folderDeleteAsksFirstThenRemovesTheFolder() throws Exception {
        db.execSQL("INSERT INTO bookmark_folder (id, foldername) VALUES (5, 'Keep'), (6, 'Drop')");
        open(ViewIds.navigation_bookmark_folder_list);
        // Row 0 must be 'Drop', since deleting it leaves 'Keep'. The folder list is expected in
        // name order, just as 'Evening' came before 'Psalms to keep' in the test above.
        click(0, ViewIds.ivDeleteBookMark);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list().getAdapter().getItemCount());
        click(0, ViewIds.ivDeleteBookMark);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Keep", text(0, ViewIds.folderName));
        assertEquals(0, longQuery("SELECT COUNT(*) FROM bookmark_folder WHERE id = 6"));
    }
}
