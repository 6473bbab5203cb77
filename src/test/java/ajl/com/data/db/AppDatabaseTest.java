/*
 * Checks, under Robolectric, the database that SplashActivity unzips on a fresh install, and the
 * DAO calls the app's repositories make on it. Each test starts by unzipping the database, then
 * reaches the DAOs through MyApplication and its repositories. After each test,
 * AppDatabase.backupInstance is closed and cleared, so no open database carries over into the next
 * test. The io, suspend and first helpers let Java code call blocking DAO methods, Kotlin suspend
 * functions and Flows, and wait for their results.
 */
package ajl.com.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ajl.com.bible.base.MyApplication;
import ajl.com.bible.ui.intro.SplashActivity;
import ajl.com.data.entity.BookmarkEntity;
import ajl.com.data.entity.ColorTagEntity;
import ajl.com.data.entity.NoteEntity;
import ajl.com.data.entity.NotesFolderEntity;
import ajl.com.data.entity.SearchHistoryEntity;
import ajl.com.data.entity.VerseBookEntity;
import ajl.com.data.entity.VerseBookmarkEntity;
import ajl.com.data.entity.VerseNoteEntity;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.bible.dao.InsertBookmarkCallable;
import app.bible.dao.NoteDao;
import app.bible.dao.SearchHistoryDaoImpl;
import app.bible.dao.SearchHistoryInsertCallable;
import app.bible.dao.SearchHistoryQueries;
import app.bible.dao.VerseDao;
import app.bible.dao.VerseDaoImpl;
import app.bible.ui.bookmark.BookmarkDaoHolder;
import app.home.HomeRepository;
import app.note.coroutine.NotesRepository;
import app.search.history.SearchRepository;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipped database on a fresh install, and the DAO calls the jobs make on it. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * The Robolectric application cast to MyApplication; its repositories are reached through
     * getValue().
     */
    private MyApplication app;

    @Before
    public void unzipShippedDatabase() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The activity is only built, not taken through onCreate. The unzip must report success,
        // because every test reads the unzipped file.
        assertTrue(SplashActivity.unzipDatabase(Robolectric.buildActivity(SplashActivity.class).get()));
    }

    @After
    public void closeDatabase() {
        AppDatabase.backupInstance.close();
        AppDatabase.backupInstance = null;
    }

    @Test
    public void freshStartOpensVersion7ThroughMigration() {
        // Opening the writable database is what brings it to the expected schema. Each query then
        // checks one part of that schema or one part of the sample data.
        SupportSQLiteDatabase db = MyApplication.getDatabase(app).getOpenHelper().getWritableDatabase();
        assertEquals(7, db.getVersion());
        assertEquals(1, number(db, "SELECT COUNT(*) FROM pragma_table_info('book_chapter_dtls') WHERE name='actual_chapter_no'"));
        assertEquals(1, number(db, "SELECT COUNT(*) FROM sqlite_master WHERE type='index' AND name='index_search_history_search_keyword'"));
        assertEquals(1, number(db, "SELECT COUNT(*) FROM sqlite_master WHERE name='footnotes' AND sql LIKE '%AUTOINCREMENT%'"));
        assertEquals(5, number(db, "SELECT COUNT(*) FROM footnotes"));
        // For book 34 the chapter rows, the chapter_count in books and the highest verse chapter
        // must all agree on 12.
        assertEquals(12, number(db, "SELECT COUNT(*) FROM book_chapter_dtls WHERE book_id=34"));
        assertEquals(12, number(db, "SELECT chapter_count FROM books WHERE _id=34"));
        assertEquals(0, number(db, "SELECT COUNT(*) FROM verses WHERE book_no=34 AND chapter>12"));
    }

    @Test
    public void searchFindsSampleVersesAndHistoryKeepsOnlySearchesWithResults() throws Exception {
        SearchHistoryQueries queries = ((SearchRepository) app.searchRepository.getValue()).searchHistoryDao;
        // The keyword is upper case, yet every hit contains "Hope", so matching ignores case;
        // every hit also has a verse number above 1 and a book name joined in.
        List<VerseBookmarkEntity> found = suspend(c -> queries.searchVerse("HOPE", c));
        assertTrue(found.size() > 0);
        for (VerseBookmarkEntity verse : found) {
            assertTrue(verse.getVerse_en().contains("Hope") && verse.getVerse_no() > 1 && verse.getBook_eng_name() != null);
        }
        SearchHistoryDaoImpl history = (SearchHistoryDaoImpl) ((HomeRepository) app.homeRepository.getValue()).homeDao;
        // Two history rows are saved: "HOPE" with its real hit count, and "NOTHING" with 0 as its
        // last argument; only the first may come back as valid.
        io(new SearchHistoryInsertCallable(history, new SearchHistoryEntity("HOPE", 2L, found.size())));
        io(new SearchHistoryInsertCallable(history, new SearchHistoryEntity("NOTHING", 3L, 0)));
        List<SearchHistoryEntity> valid = first(queries.getValidSearchHistoryCoroutine());
        assertEquals(1, valid.size());
        assertEquals("HOPE", valid.get(0).getKeyword());
    }

    @Test
    public void notesOfAFolderAreListedAndDeletedWithTheFolder() throws Exception {
        VerseDao verseDao = app.getDataSource().getVerseDao();
        NoteDao noteDao = ((NotesRepository) app.notesRepository.getValue()).noteDao;
        // The new folder's long row id is cast to int and used as the note's folder.
        int folderId = io(() -> (int) verseDao.insertNotesFolder(new NotesFolderEntity(0, "Study")));
        io(() -> verseDao.insertNote(new NoteEntity(0, 2, "A note", folderId)));
        List<NoteFolderDisplayEntity> folders = io(noteDao::getAllNoteFolderQuery);
        // The display row counts the folder's notes, which here is 1. It is the first row, so the
        // fresh database holds no other folder.
        assertEquals(new NoteFolderDisplayEntity(folderId, "Study", 1), folders.get(0));
        VerseNoteEntity note = io(() -> noteDao.getAllNotesByFolderQuery(folderId)).get(0);
        assertEquals("A note", note.getNote());
        // The note's verse text and book name come from the verse it refers to, so the query joins
        // notes to verses and books.
        assertEquals("The morning is bright and the road is long.", note.getVerse_en());
        assertEquals("Genesis", note.getBook_eng_name());
        // The folder and its notes are deleted in one background call; afterwards both queries
        // must come back empty.
        io(() -> { noteDao.deleteNotesFolderQuery(folderId); noteDao.deleteNotesByFolderQuery(folderId); return null; });
        assertTrue(io(noteDao::getAllNoteFolderQuery).isEmpty());
        assertTrue(io(() -> noteDao.getAllNotesByFolderQuery(folderId)).isEmpty());
    }

    @Test
    public void bookmarksColourTagsAndRandomVerse() throws Exception {
        VerseDaoImpl verseDao = (VerseDaoImpl) app.getDataSource().getVerseDao();
        io(new InsertBookmarkCallable(verseDao, new BookmarkEntity(0, 3, 5L, 0)));
        Flow<List<VerseBookmarkEntity>> bookmarks = ((BookmarkDaoHolder) app.bookmarkRepository.getValue()).bookmarkDao.getBookmarks();
        // Each call to first collects the Flow anew and reruns its query, so the same Flow object
        // also shows the deletion made below.
        assertEquals("Kind words make a heavy heart lighter.", first(bookmarks).get(0).getVerse_en());
        suspend(c -> verseDao.deleteByVerse(3, c));
        assertTrue(first(bookmarks).isEmpty());
        // A second colour for the same verse replaces the first.
        io(() -> verseDao.insertColorTag(new ColorTagEntity(0, 1, 4)));
        io(() -> verseDao.insertColorTag(new ColorTagEntity(0, 2, 4)));
        SupportSQLiteDatabase db = MyApplication.getDatabase(app).getOpenHelper().getWritableDatabase();
        // After colours 1 and then 2 are saved for verse 4, tags holds a single row, and it
        // carries the later colour.
        assertEquals(2, number(db, "SELECT color_tag FROM tags WHERE verseid=4"));
        assertEquals(1, number(db, "SELECT COUNT(*) FROM tags"));
        VerseBookEntity random = suspend(verseDao::getRandomVerse);
        assertTrue(random.getVerse() != null && random.getBook_eng_name() != null);
    }

    /**
     * Reads the first column of the first row as an int, for example 2 for the colour_tag query
     * above; a query that returns no rows leaves nothing to read.
     */
    private static int number(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Room refuses queries on the main thread, as the app does, so the calls run on another. */
    private static <T> T io(Callable<T> call) throws Exception {
        // Blocks until the call ends; an exception thrown inside it comes back wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T suspend(Function1<kotlin.coroutines.Continuation<T>, Object> call) throws Exception {
        // The Java lambda is the runBlocking block. It passes the block's continuation to call, so
        // a suspend DAO method either returns its value at once or suspends and later resumes the
        // block on Dispatchers.IO.
        return (T) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> call.invoke((kotlin.coroutines.Continuation<T>) c));
    }

    private static <T> T first(Flow<T> flow) throws Exception {
        // Waits for the Flow's first emission, which for a Room query is its current result.
        return suspend(c -> FlowKt.first(flow, c));
    }
}
