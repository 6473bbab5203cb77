/*
 * Creates, opens and empties the app's SQLite schema and hands out one shared access object per
 * kind. createOpenHelper wires a RoomOpenHelper whose delegate builds every table at version 7,
 * drops them all on destructive migration and forwards create, open and destructive-migration
 * events to the registered callbacks. TABLES is the one list that dropping, clearing and change
 * tracking all walk, so it must match the tables created. The three accessors create their objects
 * lazily and share them across threads.
 */
package ajl.com.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bible.dao.BookmarkDao;
import app.bible.dao.DatabaseHolder;
import app.bible.dao.DatabaseProvider;
import app.bible.dao.NoteDao;
import app.bible.dao.SearchDatabaseHolder;
import app.bible.dao.SearchHistoryDao;
import app.bible.dao.SearchHistoryQueries;
import app.bible.dao.VerseDao;
import app.bible.dao.VerseDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * The database in the form Room generates for AppDatabase, version 7. The public DAO fields are
 * created on first use by MyApplication's factories.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Adding a table to createAllTables without adding it here leaves it undropped on destructive
     * migration, uncleared by clearAllTables and unseen by the invalidation tracker.
     */
    private static final String[] TABLES = {"books", "book_chapter_dtls", "verses", "bookmarks", "bookmark_folder",
            "notes", "notes_folder", "footnotes", "tags", "search_history", "verse_preference"};

    public volatile SearchHistoryQueries searchHistoryQueries;
    public volatile BookmarkDao bookmarkDao;
    public volatile SearchHistoryDao searchHistoryDao;
    public volatile DatabaseProvider databaseProvider;
    public volatile NoteDao noteDaoInstance;

    /**
     * volatile lets the unsynchronized first check in the accessors see a fully built object.
     */
    private volatile DatabaseHolder _databaseHolder;
    private volatile VerseDao _verseDao;
    private volatile SearchDatabaseHolder _searchDatabaseHolder;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(7) carries the schema version; the same identity hash is passed as both current
        // and legacy hash, and createAllTables records it in the master table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`_id` INTEGER PRIMARY KEY, `chapter_count` INTEGER NOT NULL, `book_cat` TEXT, `book_eng_name` TEXT, `book_mal_name` TEXT, `book_short_name` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book_chapter_dtls` (`_id` INTEGER PRIMARY KEY, `book_id` INTEGER NOT NULL, `chapter_no` INTEGER NOT NULL, `verse_count` INTEGER NOT NULL, `actual_chapter_no` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `verses` (`_id` INTEGER PRIMARY KEY, `testament` TEXT, `book` TEXT, `book_no` INTEGER, `chapter` INTEGER, `actual_chapter_no` INTEGER, `verse_no` INTEGER, `verse` TEXT, `heading` TEXT, `verse_en` TEXT)");
                // verse_id is UNIQUE, so a verse holds at most one bookmark; folder_id defaults to
                // 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `verse_id` INTEGER NOT NULL UNIQUE, `addedon` INTEGER, `folder_id` INTEGER NOT NULL DEFAULT 0)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `foldername` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `verse_id` INTEGER NOT NULL, `note` TEXT, `folder_id` INTEGER NOT NULL DEFAULT 0)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notes_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `foldername` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `footnotes` (`_id` INTEGER NOT NULL, `testament` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_id` INTEGER NOT NULL, `chapter_no` INTEGER NOT NULL, `verse_number` INTEGER NOT NULL, `verse_id` INTEGER NOT NULL, `footnote` TEXT, PRIMARY KEY(`_id` AUTOINCREMENT))");
                // verseid is UNIQUE: one colour tag per verse.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `color_tag` INTEGER NOT NULL, `verseid` INTEGER NOT NULL UNIQUE)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `search_keyword` TEXT, `date` INTEGER NOT NULL, `result_count` INTEGER NOT NULL)");
                // The unique index lets a keyword appear only once in search_history.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_search_keyword` ON `search_history` (`search_keyword`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `verse_preference` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `book_id` INTEGER NOT NULL UNIQUE)");
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Records IDENTITY_HASH so later opens can compare it against the hash passed to
                // RoomOpenHelper.
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops in TABLES order; the search_history index goes with its table.
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // Callbacks hear of the destructive migration only after every table is gone.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker starts and before callbacks run, so both see
                // the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Accepts the on-disk schema as it is; no table is checked against the definitions
                // above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    private static final String IDENTITY_HASH = "a1b2c3d4e5f60718293a4b5c6d7e8f90";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; the tracker watches exactly the names in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All deletes share one transaction: if any fails, endTransaction rolls back every table.
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead log pages into the main file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an
            // outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DatabaseHolder chapterDao() {
        // Double-checked locking: the fast path skips the lock once built, and the second check
        // inside it stops two threads each creating a holder.
        if (_databaseHolder != null) {
            return _databaseHolder;
        }
        synchronized (this) {
            if (_databaseHolder == null) {
                _databaseHolder = new DatabaseHolder(this);
            }
            return _databaseHolder;
        }
    }

    @Override
    public VerseDao verseDao() {
        if (_verseDao != null) {
            return _verseDao;
        }
        synchronized (this) {
            // Same locking as chapterDao; all three accessors lock on this database.
            if (_verseDao == null) {
                _verseDao = new VerseDaoImpl(this);
            }
            return _verseDao;
        }
    }

    @Override
    public SearchDatabaseHolder footnoteDao() {
        if (_searchDatabaseHolder != null) {
            return _searchDatabaseHolder;
        }
        synchronized (this) {
            if (_searchDatabaseHolder == null) {
                _searchDatabaseHolder = new SearchDatabaseHolder(this);
            }
            return _searchDatabaseHolder;
        }
    }
}
