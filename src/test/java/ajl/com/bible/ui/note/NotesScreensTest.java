/*
 * Checks the notes screens through Robolectric: the folder list, a folder's notes, editing and
 * deleting a note, and deleting a folder. Each test starts from the rows addNotes writes straight
 * into the tables, then navigates with the base class's open and click helpers. It checks both the
 * text on screen and the stored rows, so a passing test shows that the screen and the database
 * agree.
 */
package ajl.com.bible.ui.note;

import static org.junit.Assert.assertEquals;

import ajl.com.bible.ui.ListScreenTestBase;

import android.content.DialogInterface;
import android.widget.TextView;

import app.ids.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest extends ListScreenTestBase {
    /**
     * Id of the verse that note 2 points at. The verse-card assertions use it to look up that
     * verse's reference and English text.
     */
    private int firstVerse;

    /** Folder 1 "Prayer" holds notes 1 and 2 (2, the newest, is listed first), folder 2 "Study" holds note 3. */
    @Before
    public void addNotes() {
        db.execSQL("INSERT INTO notes_folder (id, foldername) VALUES (1, 'Prayer'), (2, 'Study')");
        firstVerse = verseId(0);
        // Each row fills the four placeholders in order: _id, verse_id, note text and folder_id.
        // Notes 1 and 2 share folder 1, so Prayer's count is 2.
        Object[][] notes = {{1, verseId(1), "Ask why", 1}, {2, firstVerse, "Read slowly", 1}, {3, verseId(2), "Compare", 2}};
        for (Object[] note : notes) {
            db.execSQL("INSERT INTO notes (_id, verse_id, note, folder_id) VALUES (?, ?, ?, ?)", note);
        }
    }

    private void openPrayerFolder() throws InterruptedException {
        open(ViewIds.layoutNotes);
        // Row 0 of the folder list is Prayer, as folderListShowsEachFolderWithItsCount asserts.
        click(0, ViewIds.bookmarkCard);
    }

    private String noteText(int id) {
        return stringQuery("SELECT note FROM notes WHERE _id = ?", id);
    }

    @Test
    public void folderListShowsEachFolderWithItsCount() throws Exception {
        open(ViewIds.layoutNotes);
        // Two folders give two rows, each showing its number of notes: 2 for Prayer and 1 for
        // Study.
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Prayer", text(0, ViewIds.folderName));
        assertEquals("2", text(0, ViewIds.noteCount));
        assertEquals("Study", text(1, ViewIds.folderName));
        assertEquals("1", text(1, ViewIds.noteCount));
    }

    @Test
    public void folderOpensItsNotesAndANoteOpensItsVerse() throws Exception {
        openPrayerFolder();
        assertEquals(2, list().getAdapter().getItemCount());
        // The expected reference comes from the same verses-books join, formatted as book name,
        // space, chapter, colon, verse number.
        assertEquals(stringQuery("SELECT bk.book_eng_name || ' ' || v.chapter || ':' || v.verse_no FROM verses v JOIN books bk ON v.book_no = bk._id WHERE v._id = ?", firstVerse), text(0, ViewIds.author));
        assertEquals(stringQuery("SELECT verse_en FROM verses WHERE _id = ?", firstVerse), text(0, ViewIds.verse));
        assertEquals("Read slowly", text(0, ViewIds.note));
        assertEquals("Prayer", text(0, ViewIds.folderName));
        // Tapping a note card leaves the list and lands on the chapters pager.
        click(0, ViewIds.noteCard);
        assertEquals(ViewIds.navigation_pager_chapters, screen());
    }

    /**
     * Always edits row 0, which in the Prayer folder is note 2.
     */
    private void edit(String newText) throws InterruptedException {
        click(0, ViewIds.ivEdit);
        ((TextView) dialog().findViewById(ViewIds.etNote)).setText(newText);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void editSavesTextAndEmptyEditIsRefused() throws Exception {
        openPrayerFolder();
        // Spaces around the text are trimmed before saving, so "  Read again  " is stored and
        // shown as "Read again".
        edit("  Read again  ");
        assertEquals("Read again", noteText(2));
        assertEquals("Read again", text(0, ViewIds.note));
        // Whitespace-only text trims to nothing and is refused, so the stored and shown text keep
        // the previous value.
        edit("   ");
        assertEquals("Read again", noteText(2));
        assertEquals("Read again", text(0, ViewIds.note));
    }

    @Test
    public void deleteNoteRemovesIt() throws Exception {
        openPrayerFolder();
        // Deleting row 0 removes note 2, and note 1, "Ask why", moves up to the first row.
        click(0, ViewIds.ivDelete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Ask why", text(0, ViewIds.note));
        assertEquals(0, longQuery("SELECT COUNT(*) FROM notes WHERE _id = 2"));
    }

    @Test
    public void deleteFolderRemovesItAndItsNotes() throws Exception {
        open(ViewIds.layoutNotes);
        click(0, ViewIds.ivDeleteBookMark);
        // The negative answer cancels, and both folders stay.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list().getAdapter().getItemCount());
        click(0, ViewIds.ivDeleteBookMark);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Study", text(0, ViewIds.folderName));
        assertEquals(0, longQuery("SELECT COUNT(*) FROM notes_folder WHERE id = 1"));
        // Deleting a folder also deletes its notes, leaving only Study's note 3 in the table.
        assertEquals(0, longQuery("SELECT COUNT(*) FROM notes WHERE folder_id = 1"));
        assertEquals(1, longQuery("SELECT COUNT(*) FROM notes"));
    }
}
