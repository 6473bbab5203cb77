package ajl.com.bible.base;

import ajl.com.data.db.AppDatabase;
import ajl.com.data.db.AppDatabase_Impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.bible.dao.BookmarkDao;
import app.bible.dao.BookmarkDaoImpl;
import app.bible.dao.DatabaseProvider;
import app.bible.data.dao.DatabaseProviderImpl;
import app.bible.dao.NoteDao;
import app.bible.data.dao.NoteDaoImpl;
import app.bible.dao.SearchHistoryDao;
import app.bible.dao.SearchHistoryDaoImpl;
import app.bible.dao.SearchHistoryQueries;
import app.bible.data.dao.SearchHistoryQueriesImpl;
import app.bible.ui.book.BookDaoHolder;
import app.bible.ui.bookmark.BookmarkDaoHolder;
import app.chapter.ChapterRepository;
import app.footnote.FootNoteRepository;
import app.home.HomeRepository;
import app.note.coroutine.NotesRepository;
import app.search.history.SearchRepository;
import app.verse.repository.VerseRepository;
import app.bible.ui.util.CursorUtil;

import h.a.a.f;
import h.a.c1;
import h.a.f1;
import h.a.t1;
import h.a.z;

import j.b.k.l_2;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Application that lazily creates the database and the repositories built on top of it.
 */
public final class MyApplication extends Application {

    /**
     * Passed to every AppDatabase.PopulateCallback this application creates, so work the callback
     * starts runs in this scope and not in the caller's.
     */
    public final z scope;
    public SharedPreferences sharedPreferences;

    /**
     * Each Lazy below builds its value on first getValue(), not here, so constructing the
     * application never opens the database.
     */
    public final Lazy database;

    public final Lazy dataSource;

    /**
     * Holds the SearchRepository from SearchRepositoryFactory, whatever the field name says.
     */
    public final Lazy verseDao;

    /**
     * Holds the BookmarkDaoHolder from BookmarkRepositoryFactory.
     */
    public final Lazy noteDao;

    /**
     * Holds the HomeRepository from HomeRepositoryFactory.
     */
    public final Lazy highlightRepository;

    /**
     * Holds the BookDaoHolder from BookDaoFactory.
     */
    public final Lazy chapterRepository;

    /**
     * Holds the NotesRepository from NotesRepositoryFactory.
     */
    public final Lazy bookmarkRepository;

    /**
     * Holds the ChapterRepository from ChapterRepositoryFactory.
     */
    public final Lazy searchRepository;

    /**
     * Holds the FootNoteRepository from FootNoteRepositoryFactory.
     */
    public final Lazy historyRepository;

    /**
     * Builds the database at most once per process, because the result is kept in the static
     * AppDatabase.backupInstance. Once that is set, every later call returns it and ignores this
     * application's settings.
     */
    final class DatabaseInitializer extends Lambda implements Function0<AppDatabase> {

        public DatabaseInitializer() {
            super(0);
        }

        @Override
        public AppDatabase invoke() {
            AppDatabase.Companion companion = AppDatabase.companion;

            MyApplication context = MyApplication.this;

            z scope = context.scope;

            // The lock is taken only while no instance exists yet.
            AppDatabase instance = AppDatabase.backupInstance;
            if (instance == null) {
                // Locks on the companion object, so only one thread runs this builder block at a
                // time.
                synchronized (companion) {

                    j.v.j_2.a builder = CursorUtil.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            "bible.db"
                    );

                    Context applicationContext = context.getApplicationContext();

                    File filesDir = applicationContext.getFilesDir();

                    String absolutePath = filesDir.getAbsolutePath();
                    // The database file sits under the app's private files directory, e.g.
                    // <filesDir>/bible/bible.db, not in the default database folder.
                    File file = new File(absolutePath + "/bible/bible.db");
                    builder.n = file;

                    // The migration, the file and the callback must all be set before b(), which
                    // produces the instance.
                    builder.a(AppDatabase.MIGRATION_6_7);

                    AppDatabase.PopulateCallback aThis = new AppDatabase.PopulateCallback(scope);
                    // The callback list starts out null, so it is created here before the first
                    // add.
                    if (builder.d == null) {
                        builder.d = new ArrayList<>();
                    }
                    builder.d.add(aThis);

                    j.v.j_2 b = builder.b();

                    instance = (AppDatabase) b;
                    // Published inside the lock so the next caller skips the whole builder block.
                    AppDatabase.backupInstance = instance;
                }
            }
            return instance;
        }
    }

    final class VerseRepositoryFactory extends Lambda implements Function0<VerseRepository> {

        public VerseRepositoryFactory() {
            super(0);
        }

        @Override
        public VerseRepository invoke() {
            AppDatabase database = MyApplication.getDatabase(MyApplication.this);

            return new VerseRepository(database.noteDao());
        }
    }

    /**
     * The DAO factories below share one pattern: the DAO is cached on the database object, and
     * creation locks on that same object. Racing callers therefore always end up with one DAO
     * instance per database.
     */
    final class SearchRepositoryFactory extends Lambda implements Function0<SearchRepository> {

        public SearchRepositoryFactory() {
            super(0);
        }

        @Override
        public SearchRepository invoke() {
            AppDatabase_Impl database = (AppDatabase_Impl) MyApplication.getDatabase(MyApplication.this);

            SearchHistoryQueries verseDao;
            if (database.searchHistoryQueries != null) {
                verseDao = database.searchHistoryQueries;
            } else {
                synchronized (database) {
                    // Checked again under the lock, because another thread may have created the
                    // DAO after the first check.
                    if (database.searchHistoryQueries == null) {
                        database.searchHistoryQueries = new SearchHistoryQueriesImpl(database);
                    }
                    verseDao = database.searchHistoryQueries;
                }
            }
            return new SearchRepository(verseDao);
        }
    }

    final class BookmarkRepositoryFactory extends Lambda implements Function0<BookmarkDaoHolder> {

        public BookmarkRepositoryFactory() {
            super(0);
        }

        @Override
        public BookmarkDaoHolder invoke() {
            AppDatabase_Impl database = (AppDatabase_Impl) MyApplication.getDatabase(MyApplication.this);

            BookmarkDao bookDao;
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

    final class HomeRepositoryFactory extends Lambda implements Function0<HomeRepository> {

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
                    if (database.databaseProvider == null) {
                        database.databaseProvider = new DatabaseProviderImpl(database);
                    }
                    databaseProvider = database.databaseProvider;
                }
            }
            return new BookDaoHolder(databaseProvider);
        }
    }

    final class NotesRepositoryFactory extends Lambda implements Function0<NotesRepository> {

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

    final class ChapterRepositoryFactory extends Lambda implements Function0<ChapterRepository> {

        public ChapterRepositoryFactory() {
            super(0);
        }

        @Override
        public ChapterRepository invoke() {
            AppDatabase database = MyApplication.getDatabase(MyApplication.this);

            return new ChapterRepository(database.getBookDao());
        }
    }

    final class FootNoteRepositoryFactory extends Lambda implements Function0<FootNoteRepository> {

        public FootNoteRepositoryFactory() {
            super(0);
        }

        @Override
        public FootNoteRepository invoke() {
            AppDatabase database = MyApplication.getDatabase(MyApplication.this);

            return new FootNoteRepository(database.verseDao());
        }
    }

    public MyApplication() {
        t1 job = new t1(null);
        // Adds a job to the context only when it does not already carry one
        this.scope = new f(n.n.f.a.a_2.b(job, c1.d) == null ? n.n.f.a.a_2.d(job, new f1(null)) : job);

        DatabaseInitializer initializer = new DatabaseInitializer();
        Lazy lazyDatabase = k.d.c.e.a.b_2.Z(initializer);
        this.database = lazyDatabase;

        VerseRepositoryFactory factory = new VerseRepositoryFactory();
        Lazy lazyDataSource = k.d.c.e.a.b_2.Z(factory);
        this.dataSource = lazyDataSource;

        SearchRepositoryFactory factory1 = new SearchRepositoryFactory();
        Lazy lazyVerseDao = k.d.c.e.a.b_2.Z(factory1);
        this.verseDao = lazyVerseDao;

        BookmarkRepositoryFactory factory2 = new BookmarkRepositoryFactory();
        Lazy lazyNoteDao = k.d.c.e.a.b_2.Z(factory2);
        this.noteDao = lazyNoteDao;

        HomeRepositoryFactory factory3 = new HomeRepositoryFactory();
        Lazy lazyHighlightRepository = k.d.c.e.a.b_2.Z(factory3);
        this.highlightRepository = lazyHighlightRepository;

        BookDaoFactory factory4 = new BookDaoFactory();
        Lazy lazyChapterRepository = k.d.c.e.a.b_2.Z(factory4);
        this.chapterRepository = lazyChapterRepository;

        NotesRepositoryFactory factory5 = new NotesRepositoryFactory();
        Lazy lazyBookmarkRepository = k.d.c.e.a.b_2.Z(factory5);
        this.bookmarkRepository = lazyBookmarkRepository;

        ChapterRepositoryFactory factory6 = new ChapterRepositoryFactory();
        Lazy lazySearchRepository = k.d.c.e.a.b_2.Z(factory6);
        this.searchRepository = lazySearchRepository;

        FootNoteRepositoryFactory factory7 = new FootNoteRepositoryFactory();
        Lazy lazyHistoryRepository = k.d.c.e.a.b_2.Z(factory7);
        this.historyRepository = lazyHistoryRepository;
    }

    /**
     * Every factory goes through this, so the first repository requested also builds the database.
     */
    public static final AppDatabase getDatabase(MyApplication application) {
        Lazy lazy = application.database;
        return (AppDatabase) lazy.getValue();

    }


    public final VerseRepository getDataSource() {
        Lazy lazy = this.dataSource;
        return (VerseRepository) lazy.getValue();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        k.d.d.c.e(this);
        // sharedPreferences stays null until this runs, so it must not be read before onCreate.
        SharedPreferences sharedPreferences = this.getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;
        // True gives 2. False or a missing key gives 3.
        int i = sharedPreferences.getBoolean("PREFERENCE_DARK_THEME_ENABLED", false) ? 2 : 3;
        l_2.p(i);
    }
}
