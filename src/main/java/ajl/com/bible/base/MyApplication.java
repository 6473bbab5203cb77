/*
 * Holds app-wide objects: a supervisor coroutine scope, the Room database and eight repository or
 * DAO-holder Lazy values, none of which is built until it is first read. Each factory lambda reads
 * the database through getDatabase, so whichever repository is requested first also builds the
 * database, and later ones reuse it. Factories that need a DAO take it from a field on
 * AppDatabase_Impl and create it under the database's monitor when that field is still null, so
 * the DAO is cached on the database object. onCreate runs after the constructor; it starts
 * Firebase, loads the shared preferences and applies the saved night-mode choice.
 */
package ajl.com.bible.base;

import ajl.com.data.db.AppDatabase;
import ajl.com.data.db.AppDatabase_Impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.bible.dao.BookmarkDao;
import app.bible.dao.BookmarkDaoImpl;
import app.bible.dao.DatabaseProvider;
import app.bible.dao.VersePreferenceDaoImpl;
import app.bible.dao.NoteDao;
import app.bible.dao.NoteDaoImpl;
import app.bible.dao.SearchHistoryDao;
import app.bible.dao.SearchHistoryDaoImpl;
import app.bible.dao.SearchHistoryQueries;
import app.bible.dao.SearchHistoryDeleteQueries;
import app.bible.ui.book.BookDaoHolder;
import app.bible.ui.bookmark.BookmarkDaoHolder;
import app.chapter.ChapterRepository;
import app.footnote.FootNoteRepository;
import app.home.HomeRepository;
import app.note.coroutine.NotesRepository;
import app.search.history.SearchRepository;
import app.verse.repository.VerseRepository;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.firebase.FirebaseApp;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Application that lazily creates the database and the repositories built on top of it.
 */
public final class MyApplication extends Application {

    /**
     * Backed by a SupervisorJob, so a failing child coroutine does not cancel its siblings or the
     * scope itself; DatabaseInitializer passes it to the populate callback.
     */
    public final CoroutineScope scope;
    /**
     * Assigned only in onCreate, so it is null until onCreate has run.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Holds the AppDatabase built by DatabaseInitializer; read it through getDatabase rather than
     * calling getValue directly.
     */
    public final Lazy database;

    /**
     * Holds the VerseRepository built on the verse DAO; read it through getDataSource.
     */
    public final Lazy dataSource;

    /**
     * Holds the SearchRepository from SearchRepositoryFactory.
     */
    public final Lazy searchRepository;

    /**
     * Holds a BookmarkDaoHolder wrapping the bookmark DAO cached on the database.
     */
    public final Lazy bookmarkRepository;

    /**
     * Holds a HomeRepository built on SearchHistoryDaoImpl, which is a different object from the
     * SearchHistoryDeleteQueries used by searchRepository.
     */
    public final Lazy homeRepository;

    /**
     * Holds a BookDaoHolder wrapping a VersePreferenceDaoImpl that is stored in the database's
     * databaseProvider field.
     */
    public final Lazy bookRepository;

    public final Lazy notesRepository;

    public final Lazy chapterRepository;

    public final Lazy footNoteRepository;

    /**
     * Builds the database on the first read of the database Lazy, unless
     * AppDatabase.backupInstance already holds one.
     */
    final class DatabaseInitializer extends Lambda<AppDatabase> implements Function0<AppDatabase> {

        public DatabaseInitializer() {
            super(0);
        }

        @Override
        public AppDatabase invoke() {
            AppDatabase.Companion companion = AppDatabase.companion;

            MyApplication context = MyApplication.this;

            CoroutineScope scope = context.scope;

            // When the static instance is already set, it is returned as is, and the builder,
            // file, migration and callback setup are all skipped.
            AppDatabase instance = AppDatabase.backupInstance;
            if (instance == null) {
                // The builder runs while holding the companion object's monitor.
                synchronized (companion) {

                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            "bible.db"
                    );

                    Context applicationContext = context.getApplicationContext();

                    File filesDir = applicationContext.getFilesDir();

                    String absolutePath = filesDir.getAbsolutePath();
                    // Room uses this prepackaged file under filesDir/bible/ as the starting
                    // contents when it first opens a bible.db that does not exist yet, so the file
                    // must already be in place at that point.
                    File file = new File(absolutePath + "/bible/bible.db");
                    builder.createFromFile(file);

                    // The migration, the file and the callback must all be set before build(), which
                    // produces the instance.
                    builder.addMigrations(AppDatabase.MIGRATION_6_7);

                    // The callback receives the application-wide scope defined above.
                    AppDatabase.PopulateCallback callback = new AppDatabase.PopulateCallback(scope);
                    builder.addCallback(callback);

                    instance = builder.build();
                    // Storing the result in the static field lets later calls, and any other
                    // reader of backupInstance, reuse this instance.
                    AppDatabase.backupInstance = instance;
                }
            }
            return instance;
        }
    }

    final class VerseRepositoryFactory extends Lambda<VerseRepository> implements Function0<VerseRepository> {

        public VerseRepositoryFactory() {
            super(0);
        }

        @Override
        public VerseRepository invoke() {
            // Reading the database here makes DatabaseInitializer run if no other repository has
            // read it yet.
            AppDatabase database = MyApplication.getDatabase(MyApplication.this);

            return new VerseRepository(database.verseDao());
        }
    }

    final class SearchRepositoryFactory extends Lambda<SearchRepository> implements Function0<SearchRepository> {

        public SearchRepositoryFactory() {
            super(0);
        }

        @Override
        public SearchRepository invoke() {
            // The cast to AppDatabase_Impl gives access to its DAO cache fields and throws
            // ClassCastException if the database is any other subclass.
            AppDatabase_Impl database = (AppDatabase_Impl) MyApplication.getDatabase(MyApplication.this);

            SearchHistoryQueries verseDao;
            // Double-checked creation: an unlocked read comes first, then a second null check
            // while holding the database's monitor, so two concurrent first calls end up with the
            // same SearchHistoryDeleteQueries.
            if (database.searchHistoryQueries != null) {
                verseDao = database.searchHistoryQueries;
            } else {
                synchronized (database) {
                    if (database.searchHistoryQueries == null) {
                        database.searchHistoryQueries = new SearchHistoryDeleteQueries(database);
                    }
                    verseDao = database.searchHistoryQueries;
                }
            }
            return new SearchRepository(verseDao);
        }
    }

    final class BookmarkRepositoryFactory extends Lambda<BookmarkDaoHolder> implements Function0<BookmarkDaoHolder> {

        public BookmarkRepositoryFactory() {
            super(0);
        }

        @Override
        public BookmarkDaoHolder invoke() {
            AppDatabase_Impl database = (AppDatabase_Impl) MyApplication.getDatabase(MyApplication.this);

            BookmarkDao bookDao;
            // This is the same create-once pattern under the database's lock, applied here to the
            // bookmark DAO field.
            if (database.bookmarkDao != null) {
                bookDao = database.bookmarkDao;
            } else {
                synchronized (database) {
                    if (database.bookmarkDao == null) {
                        database.bookmarkDao = new BookmarkDaoImpl(database);
                    }
                    bookDao = database.bookmarkDao;
                }
            }
            return new BookmarkDaoHolder(bookDao);
        }
    }

    final class HomeRepositoryFactory extends Lambda<HomeRepository> implements Function0<HomeRepository> {

        public HomeRepositoryFactory() {
            super(0);
        }

        @Override
        public HomeRepository invoke() {
            AppDatabase_Impl database = (AppDatabase_Impl) MyApplication.getDatabase(MyApplication.this);

            SearchHistoryDao searchHistoryDao;
            if (database.searchHistoryDao != null) {
                searchHistoryDao = database.searchHistoryDao;
            } else {
                synchronized (database) {
                    if (database.searchHistoryDao == null) {
                        database.searchHistoryDao = new SearchHistoryDaoImpl(database);
                    }
                    searchHistoryDao = database.searchHistoryDao;
                }
            }
            return new HomeRepository(searchHistoryDao);
        }
    }

    final class BookDaoFactory extends Lambda<BookDaoHolder> implements Function0<BookDaoHolder> {

        public BookDaoFactory() {
            super(0);
        }

        @Override
        public final BookDaoHolder invoke() {
            AppDatabase_Impl database = (AppDatabase_Impl) MyApplication.getDatabase(MyApplication.this);

            DatabaseProvider databaseProvider;
            if (database.databaseProvider != null) {
                databaseProvider = database.databaseProvider;
            } else {
                synchronized (database) {
                    // The field's type is DatabaseProvider, but it is filled with a
                    // VersePreferenceDaoImpl, and BookDaoHolder receives it under that interface.
                    if (database.databaseProvider == null) {
                        database.databaseProvider = new VersePreferenceDaoImpl(database);
                    }
                    databaseProvider = database.databaseProvider;
                }
            }
            return new BookDaoHolder(databaseProvider);
        }
    }

    final class NotesRepositoryFactory extends Lambda<NotesRepository> implements Function0<NotesRepository> {

        public NotesRepositoryFactory() {
            super(0);
        }

        @Override
        public NotesRepository invoke() {
            AppDatabase_Impl database = (AppDatabase_Impl) MyApplication.getDatabase(MyApplication.this);

            NoteDao noteDao;
            if (database.noteDaoInstance != null) {
                noteDao = database.noteDaoInstance;
            } else {
                synchronized (database) {
                    if (database.noteDaoInstance == null) {
                        database.noteDaoInstance = new NoteDaoImpl(database);
                    }
                    noteDao = database.noteDaoInstance;
                }
            }
            return new NotesRepository(noteDao);
        }
    }

    final class ChapterRepositoryFactory extends Lambda<ChapterRepository> implements Function0<ChapterRepository> {

        public ChapterRepositoryFactory() {
            super(0);
        }

        @Override
        public ChapterRepository invoke() {
            AppDatabase database = MyApplication.getDatabase(MyApplication.this);

            return new ChapterRepository(database.chapterDao());
        }
    }

    final class FootNoteRepositoryFactory extends Lambda<FootNoteRepository> implements Function0<FootNoteRepository> {

        public FootNoteRepositoryFactory() {
            super(0);
        }

        @Override
        public FootNoteRepository invoke() {
            AppDatabase database = MyApplication.getDatabase(MyApplication.this);

            return new FootNoteRepository(database.footnoteDao());
        }
    }

    public MyApplication() {
        // The supervisor job has no parent, and nothing in this class cancels it.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Adds a job to the context only when it does not already carry one
        this.scope = CoroutineScopeKt.CoroutineScope(job);

        DatabaseInitializer initializer = new DatabaseInitializer();
        // LazyKt.lazy with no mode argument uses synchronized initialization, so concurrent first
        // reads run the initializer only once.
        Lazy lazyDatabase = LazyKt.lazy(initializer);
        this.database = lazyDatabase;

        // Each remaining Lazy only captures its factory, so the constructor does no database or
        // disk work.
        VerseRepositoryFactory factory = new VerseRepositoryFactory();
        Lazy lazyDataSource = LazyKt.lazy(factory);
        this.dataSource = lazyDataSource;

        SearchRepositoryFactory factory1 = new SearchRepositoryFactory();
        Lazy lazySearchRepository = LazyKt.lazy(factory1);
        this.searchRepository = lazySearchRepository;

        BookmarkRepositoryFactory factory2 = new BookmarkRepositoryFactory();
        Lazy lazyBookmarkRepository = LazyKt.lazy(factory2);
        this.bookmarkRepository = lazyBookmarkRepository;

        HomeRepositoryFactory factory3 = new HomeRepositoryFactory();
        Lazy lazyHomeRepository = LazyKt.lazy(factory3);
        this.homeRepository = lazyHomeRepository;

        BookDaoFactory factory4 = new BookDaoFactory();
        Lazy lazyBookRepository = LazyKt.lazy(factory4);
        this.bookRepository = lazyBookRepository;

        NotesRepositoryFactory factory5 = new NotesRepositoryFactory();
        Lazy lazyNotesRepository = LazyKt.lazy(factory5);
        this.notesRepository = lazyNotesRepository;

        ChapterRepositoryFactory factory6 = new ChapterRepositoryFactory();
        Lazy lazyChapterRepository = LazyKt.lazy(factory6);
        this.chapterRepository = lazyChapterRepository;

        FootNoteRepositoryFactory factory7 = new FootNoteRepositoryFactory();
        Lazy lazyFootNoteRepository = LazyKt.lazy(factory7);
        this.footNoteRepository = lazyFootNoteRepository;
    }

    /**
     * Static accessor used by every factory lambda; the first call builds the database, and the
     * cast relies on DatabaseInitializer returning an AppDatabase.
     */
    public static final AppDatabase getDatabase(MyApplication application) {
        Lazy lazy = application.database;
        return (AppDatabase) lazy.getValue();

    }


    /**
     * The first call creates the VerseRepository and, if needed, the database; later calls return
     * the same object.
     */
    public final VerseRepository getDataSource() {
        Lazy lazy = this.dataSource;
        return (VerseRepository) lazy.getValue();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // The preferences are private to the app and kept in a field so that other components read
        // the same object.
        SharedPreferences sharedPreferences = this.getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;
        // False or a missing key leaves the night mode to the battery saver.
        AppCompatDelegate.setDefaultNightMode(sharedPreferences.getBoolean("PREFERENCE_DARK_THEME_ENABLED", false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
    }
}
