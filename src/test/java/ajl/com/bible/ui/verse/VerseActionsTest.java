/*
 * Opens Genesis chapter 1 in the reader through the books and chapters lists, then long-presses
 * verses to bring up their actions dialog. It checks each action: bookmarks into folders, colour
 * tags, notes, footnotes, speech, image editing and sharing. sheet reaches the dialog through the
 * pager page that is on screen, and tap, type, answer and message drive the dialogs in the order a
 * user would. Results are checked both in the bookmarks, tags and notes tables and in the icons on
 * the verse rows.
 */
package ajl.com.bible.ui.verse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ajl.com.afrikaans.R;
import ajl.com.bible.photoeditor.ui.EditImageActivity;
import ajl.com.bible.ui.ListScreenTestBase;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** A long press on a verse of Genesis 1 (verse 2 has a footnote) and the actions of its dialog. */
@RunWith(RobolectricTestRunner.class)
public class VerseActionsTest extends ListScreenTestBase {
    /**
     * Database ids of Genesis 1:1 and 1:2, looked up rather than assumed, so queries can filter by
     * verse_id.
     */
    private int verse1;
    private int verse2;

    @Before
    public void openGenesisOne() throws Exception {
        // Clears tags so that every tag icon starts hidden.
        db.execSQL("DELETE FROM tags");
        verse1 = (int) longQuery("SELECT _id FROM verses WHERE book_no = 1 AND chapter = 1 AND verse_no = 1");
        verse2 = (int) longQuery("SELECT _id FROM verses WHERE book_no = 1 AND chapter = 1 AND verse_no = 2");
        // Opens the books screen, then clicks the first book row and the first chapter row, which
        // the assertions below take to be Genesis 1.
        open(R.id.bookCard);
        ((RecyclerView) home.findViewById(R.id.recyclerBooks)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.bookCard).performClick();
        settle();
        ((RecyclerView) home.findViewById(R.id.recyclerChapters)).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
    }

    @Test
    public void bookmarkGoesIntoAFolderAndOff() throws Exception {
        View sheet = sheet(0);
        assertEquals("Bookmark", text(sheet, R.id.tvBookmark));
        tap(sheet, R.id.tvBookmark);
        // No bookmark folder yet: the create-folder dialog comes first, then the bookmark goes into it.
        assertEquals("Create a folder for your bookmarks first.", message());
        type(R.id.etFolderName, "Evening");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivBookmark).getVisibility());
        // Now the folder is offered, beside a way to create another.
        tap(sheet(1), R.id.tvBookmark);
        // With one folder made, the pick-a-folder list holds exactly that folder.
        assertEquals(1, dialog().getListView().getCount());
        // The negative button here leads to the create-folder dialog, which is then filled in for
        // a second folder, Morning.
        answer(DialogInterface.BUTTON_NEGATIVE);
        type(R.id.etFolderName, "Morning");
        answer(DialogInterface.BUTTON_POSITIVE);
        tap(sheet(2), R.id.tvBookmark);
        // Picks the first listed folder, Evening, and confirms.
        dialog().getListView().performItemClick(null, 0, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        long evening = longQuery("SELECT id FROM bookmark_folder WHERE foldername = 'Evening'");
        long morning = longQuery("SELECT id FROM bookmark_folder WHERE foldername = 'Morning'");
        // Bookmarks in insertion order are rows 0, 1 and 2 in Evening, Morning and Evening;
        // group_concat joins their folder ids with commas.
        assertEquals(evening + "," + morning + "," + evening, stringQuery("SELECT group_concat(folder_id) FROM (SELECT folder_id FROM bookmarks ORDER BY _id)"));

        sheet = sheet(0);
        // A bookmarked verse offers "Remove bookmark", and tapping it deletes the bookmark row and
        // hides the row's icon.
        assertEquals("Remove bookmark", text(sheet, R.id.tvBookmark));
        tap(sheet, R.id.tvBookmark);
        assertEquals(0, longQuery("SELECT COUNT(*) FROM bookmarks WHERE verse_id = ?", verse1));
        assertEquals(View.GONE, row(0).findViewById(R.id.ivBookmark).getVisibility());
    }

    @Test
    public void colourTagIsStoredAndShown() throws Exception {
        View sheet = sheet(1);
        // The colour dots stay hidden until Tag is tapped.
        assertEquals(View.GONE, sheet.findViewById(R.id.redView).getVisibility());
        tap(sheet, R.id.tvTag);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.blueView).getVisibility());
        tap(sheet, R.id.blueView);
        // The long from the query is cast to int to match the literal, which Java reads as a
        // negative int.
        assertEquals(0xFF1E88E5, (int) longQuery("SELECT color_tag FROM tags WHERE verseid = ?", verse2));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ivTag).getVisibility());
        // Only verse 2's row shows the tag icon.
        assertEquals(View.GONE, row(0).findViewById(R.id.ivTag).getVisibility());
    }

    @Test
    public void noteAsksForAFolderFirstThenOffersTheFolders() throws Exception {
        tap(sheet(0), R.id.tvAddNote);
        // No folder yet: the create-folder dialog comes first, then the note goes into it.
        assertEquals("Create a folder for your notes first.", message());
        type(R.id.etFolderName, "Prayers");
        answer(DialogInterface.BUTTON_POSITIVE);
        // Once the folder exists, the note dialog carries the folder's name as its title.
        assertEquals("Prayers", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        // Spaces around the note are trimmed, so " Light first " is stored as "Light first".
        type(R.id.etNote, " Light first ");
        answer(DialogInterface.BUTTON_POSITIVE);
        int folder = (int) longQuery("SELECT id FROM notes_folder WHERE foldername = 'Prayers'");
        assertEquals("Light first", stringQuery("SELECT note FROM notes WHERE verse_id = ? AND folder_id = ?", verse1, folder));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivNote).getVisibility());

        // Now the folder is offered.
        tap(sheet(1), R.id.tvAddNote);
        assertEquals(1, dialog().getListView().getCount());
        // Choosing the listed folder and confirming leads on to the note dialog for verse 2.
        dialog().getListView().performItemClick(null, 0, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        type(R.id.etNote, "Second");
        answer(DialogInterface.BUTTON_POSITIVE);
        // The second note, on verse 2, goes into the same folder.
        assertEquals(folder, longQuery("SELECT folder_id FROM notes WHERE verse_id = ?", verse2));
    }

    @Test
    public void emptyNoteStoresNothing() throws Exception {
        tap(sheet(0), R.id.tvAddNote);
        type(R.id.etFolderName, "Empty");
        answer(DialogInterface.BUTTON_POSITIVE);
        type(R.id.etNote, "   ");
        // A whitespace-only note is refused with a toast, and no notes row is written.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Nothing was added", ShadowToast.getTextOfLatestToast());
        assertEquals(0, longQuery("SELECT COUNT(*) FROM notes"));
        // The folder holds no note yet and is offered the next time.
        tap(sheet(0), R.id.tvAddNote);
        // The folder made in this test still has no note, yet it is listed the next time.
        assertEquals(1, dialog().getListView().getCount());
    }

    @Test
    public void footnoteOnlyOnTheVerseThatHasOne() throws Exception {
        // The footnote action shows only on a verse that has a row in footnotes.
        assertEquals(View.GONE, sheet(0).findViewById(R.id.tvFootNote).getVisibility());
        View sheet = sheet(1);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvFootNote).getVisibility());
        tap(sheet, R.id.tvFootNote);
        // The footnote dialog's message is the stored footnote text.
        assertEquals(stringQuery("SELECT footnote FROM footnotes WHERE book_id = 1 AND chapter_no = 1 AND verse_number = 2"), message());
    }

    @Test
    public void speakEditAndShareUseTheVerseText() throws Exception {
        String english = stringQuery("SELECT verse_en FROM verses WHERE _id = ?", verse1);
        tap(sheet(0), R.id.tvPlay);
        // The engine answers that it is ready, as a device's engine would.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text is the verse_en column, which is also what edit and share send.
        assertEquals(english, engine.getLastSpokenText());

        tap(sheet(0), R.id.tvEditVerse);
        // Edit starts EditImageActivity with the English verse text as EXTRA_TEXT.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(english, edit.getStringExtra(Intent.EXTRA_TEXT));

        tap(sheet(0), R.id.tvShare);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share goes through a chooser, and the real send intent is carried inside it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(english, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void footnotesScreenListsFootnotesAndOpensTheirVerse() throws Exception {
        open(R.id.navigation_foot_notes);
        RecyclerView list = home.findViewById(R.id.footNotesRecycler);
        // The list has one row per row of the footnotes table.
        assertEquals(longQuery("SELECT COUNT(*) FROM footnotes"), list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Genesis 1:2", ((TextView) first.findViewById(R.id.author)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.verse)).getText().toString().startsWith("Voetnoot"));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Psalms 2:3", ((TextView) second.findViewById(R.id.author)).getText().toString());
        second.performClick();
        settle();
        // Tapping a footnote opens its verse's chapter, whose title starts with the book name and
        // chapter.
        assertTrue(home.getTitle().toString().startsWith("Psalms 2:"));
    }

    /** Long-presses the verse at this position and returns the actions dialog's view. */
    private View sheet(int position) throws InterruptedException {
        row(position).performLongClick();
        settle();
        // The dialog is a fragment tagged "verse" in the page's child fragment manager, not the
        // activity's.
        return page().getChildFragmentManager().findFragmentByTag("verse").requireView();
    }

    private Fragment page() {
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The pager holds several page fragments, and only the page on screen has its menu
        // visible, so that check picks it.
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page.isMenuVisible()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String text(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private static void tap(View sheet, int id) throws InterruptedException {
        sheet.findViewById(id).performClick();
        settle();
    }

    /**
     * Sets the text of a field in the latest dialog without pressing any button.
     */
    private void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    private String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }
}
