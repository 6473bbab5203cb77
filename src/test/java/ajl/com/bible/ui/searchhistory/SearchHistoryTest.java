/*
 * Runs four searches from Home's search box, then checks the search history screen. Only searches
 * that found verses are listed, each with its hit count and date. A row can be deleted or
 * reopened, and a reopened search's verses can be saved to a text file. Setup adds three verses
 * with made-up words so that their counts are known. shownView, rows and row find whichever
 * fragment the nav host is showing and look up rows by keyword, so no test depends on list order.
 */
package ajl.com.bible.ui.searchhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ajl.com.bible.ui.ListScreenTestBase;

import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Past searches from Home: listed, deleted, opened again and saved to a text file. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest extends ListScreenTestBase {

    /** Two verses hold "lanternword", one "candleword"; "qqnothing" finds nothing; "Matth" starts a book's name. */
    @Before
    public void searchFromHome() throws Exception {
        // The counts of 2 for lanternword and 1 for candleword asserted later hold only while no
        // other verse contains these words.
        db.execSQL("INSERT INTO verses (testament, book, book_no, chapter, actual_chapter_no, verse_no, verse, heading, verse_en) VALUES "
                + "('OT', 'Genesis', 1, 4, 4, 5, 'Die lanternword een', '', 'The lanternword one'), "
                + "('OT', 'Genesis', 1, 4, 4, 6, 'Die lanternword twee', '', 'The lanternword two'), "
                + "('OT', 'Genesis', 1, 4, 4, 7, 'Die candleword', '', 'The candleword')");
        // Each search is typed, run and settled before the next one, so every result is stored
        // before the next search starts.
        for (String word : new String[] {"lanternword", "qqnothing", "candleword", "Matth"}) {
            ((TextView) home.findViewById(ViewIds.searchKeyword)).setText(word);
            home.findViewById(ViewIds.action_search).performClick();
            settle();
        }
        open(ViewIds.layoutSearchHistory);
    }

    private View shownView() {
        // The nav host's primary navigation fragment is whichever screen is current, so this one
        // helper serves both the history list and a reopened search.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown.getView();
    }

    private RecyclerView rows() {
        RecyclerView list = shownView().findViewById(ViewIds.searchRecycler);
        // Measuring and laying out into a 1000 by 3000 box makes the RecyclerView bind its rows;
        // otherwise findViewHolderForAdapterPosition could return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Returns the first row whose keyword text equals keyword exactly, or null when none matches.
     * The assertions use null to show that a search is absent.
     */
    private View row(String keyword) {
        RecyclerView list = rows();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(ViewIds.searchKeyword)).getText().toString().equals(keyword)) {
                return row;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsSearchesThatFoundVersesAndDeleteRemovesOne() throws Exception {
        assertEquals(3, rows().getAdapter().getItemCount());
        // qqnothing found no verse, so it is not listed: four searches give three rows.
        assertNull(row("qqnothing"));
        // The expected count for Matth is read from the database with this filter rather than
        // written as a fixed number.
        String matthew = String.valueOf(longQuery("SELECT COUNT(*) FROM verses WHERE book_no = 47 AND verse_no > 1"));
        assertEquals(matthew, text(row("Matth"), ViewIds.searchCount));
        View lantern = row("lanternword");
        assertEquals("2", text(lantern, ViewIds.searchCount));
        long date = longQuery("SELECT date FROM search_history WHERE search_keyword = 'lanternword'");
        // The shown date is the stored millisecond value formatted with this exact pattern.
        assertEquals(DateFormat.format("MMMM dd yyyy, h:mm aa", date).toString(), text(lantern, ViewIds.searchDate));
        assertEquals("1", text(row("candleword"), ViewIds.searchCount));

        // Deleting removes only that keyword's search_history row; lanternword's row stays.
        row("candleword").findViewById(ViewIds.ivDelete).performClick();
        settle();
        assertEquals(2, rows().getAdapter().getItemCount());
        assertNull(row("candleword"));
        assertEquals(0, longQuery("SELECT COUNT(*) FROM search_history WHERE search_keyword = 'candleword'"));
        assertEquals(1, longQuery("SELECT COUNT(*) FROM search_history WHERE search_keyword = 'lanternword'"));
        // Reopening Matth lists as many result rows as the count shown on its history row.
        row("Matth").findViewById(ViewIds.searchHistoryCard).performClick();
        settle();
        assertEquals(matthew, String.valueOf(rows().getAdapter().getItemCount()));
    }

    @Test
    public void openingOneShowsItsVersesAndSavingWritesThem() throws Exception {
        row("lanternword").findViewById(ViewIds.searchHistoryCard).performClick();
        settle();
        assertEquals("lanternword", text(shownView(), ViewIds.tvSearchKeyWord));
        assertEquals(View.GONE, shownView().findViewById(ViewIds.searchProgressLayout).getVisibility());
        RecyclerView verses = rows();
        assertEquals(2, verses.getAdapter().getItemCount());
        Map<String, String> shown = new HashMap<>();
        // Rows are keyed by reference because the order of the two verses is not asserted.
        for (int i = 0; i < 2; i++) {
            View row = verses.findViewHolderForAdapterPosition(i).itemView;
            shown.put(text(row, ViewIds.author), text(row, ViewIds.verse));
        }
        assertEquals("The lanternword one", shown.get("Genesis 4:5"));
        assertEquals("The lanternword two", shown.get("Genesis 4:6"));

        shownView().findViewById(ViewIds.downloadFAB).performClick();
        settle();
        // The file goes into a folder named after the app under external storage, and is named
        // after the keyword with ".txt" added.
        File file = new File(Environment.getExternalStorageDirectory(), home.getString(ajl.com.afrikaans.R.string.app_name) + "/lanternword.txt");
        String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
        // The first line is the keyword in upper case followed by ":-", then one line per verse,
        // so two verses make three lines.
        assertEquals("LANTERNWORD:-", lines[0]);
        assertEquals(3, lines.length);
        // Each verse line holds the reference, two dashes and the verse column, not verse_en;
        // verse 5 may be on either line.
        assertTrue(lines[1].equals(" Genesis 4:5-- Die lanternword een") || lines[2].equals(" Genesis 4:5-- Die lanternword een"));
        assertEquals("Search history saved to " + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingWhereNoFileCanBeMadeSaysNothing() throws Exception {
        // A plain file where the folder should be means neither the folder nor the text file
        // inside it can be created.
        File folder = new File(Environment.getExternalStorageDirectory(), home.getString(ajl.com.afrikaans.R.string.app_name));
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // This time the search is opened through keywordCard rather than searchHistoryCard, and it
        // still lists both verses.
        row("lanternword").findViewById(ViewIds.keywordCard).performClick();
        settle();
        assertEquals(2, rows().getAdapter().getItemCount());
        int toasts = ShadowToast.shownToastCount();
        shownView().findViewById(ViewIds.downloadFAB).performClick();
        settle();
        assertFalse(new File(folder, "lanternword.txt").exists());
        // The failure is silent: no file is written and the toast count does not change.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
