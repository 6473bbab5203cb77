/*
 * Defines the app's Room database, which exposes three DAO accessors. A nested builder opens
 * "bible.db", seeding it from a prebuilt file under the app's files directory, and registers one
 * schema migration from version 6 to 7. That migration adds a column and a unique index, and
 * rebuilds the footnotes table with an autoincrement key. It also removes chapters 13 and 14 of
 * book 34 and sets that book's chapter count to 12.
 */
package ajl.com.data.db;

import android.content.Context;
import android.util.Log;

import app.bible.dao.DatabaseHolder;
import app.bible.dao.SearchDatabaseHolder;
import app.bible.dao.VerseDao;

import androidx.room.Room;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;
    public static volatile AppDatabase backupInstance;
    public static final Companion companion = new Companion(null);

    /**
     * Room runs these statements in order when it opens a database stored at version 6 with the
     * version 7 schema.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            Log.e("DB","MIGRATING FROM SQLITE TO ROOM 6-->7");
            database.execSQL("ALTER TABLE 'book_chapter_dtls' ADD COLUMN 'actual_chapter_no' INTEGER");
            Log.e("DB","MIGRATING ALTER TABLE book_chapter_dtls ADD COLUMN actual_chapter_no INTEGER");
            // After this index exists, inserting a second row with the same search_keyword fails.
            // If search_history already holds duplicate keywords, this statement and so the whole
            // migration fail.
            database.execSQL("CREATE UNIQUE INDEX 'index_search_history_search_keyword' ON 'search_history' ('search_keyword')");
            Log.e("DB","CREATE UNIQUE INDEX index_search_history_search_keyword ON search_history (search_keyword)");
            // The primary key of footnotes can't be changed in place. So the table is rebuilt:
            // create the new shape, copy every row with its _id, drop the old table, then rename
            // the new one. The rename has to come after the drop, because the name footnotes is
            // taken until then.
            database.execSQL("CREATE TABLE \"footnotes_new\" (\n" +
                    "\t\"_id\"\tINTEGER NOT NULL,\n" +
                    "\t\"testament\"\tTEXT NOT NULL,\n" +
                    "\t\"book_name\"\tTEXT NOT NULL,\n" +
                    "\t\"book_id\"\tINTEGER NOT NULL,\n" +
                    "\t\"chapter_no\"\tINTEGER NOT NULL,\n" +
                    "\t\"verse_number\"\tINTEGER NOT NULL,\n" +
                    "\t\"verse_id\"\tINTEGER NOT NULL,\n" +
                    "\t\"footnote\"\tTEXT,\n" +
                    "\tPRIMARY KEY(\"_id\" AUTOINCREMENT)\n" +
                    ")");
            database.execSQL("INSERT INTO footnotes_new (_id, testament, book_name, book_id, chapter_no, verse_number,verse_id,footnote) SELECT _id, testament, book_name, book_id, chapter_no, verse_number,verse_id,footnote FROM footnotes");
            database.execSQL("DROP TABLE footnotes");
            database.execSQL("ALTER TABLE footnotes_new RENAME TO footnotes");
            Log.e("DB","ALTER TABLE footnotes_new RENAME TO footnotes");
            // Chapters 13 and 14 of book 34 are deleted from both the chapter details and the
            // verses. The book's chapter_count is then set to 12 so the count agrees with the
            // stored chapters.
            database.execSQL("delete from book_chapter_dtls where book_id=34 and chapter_no =13");
            database.execSQL("delete from book_chapter_dtls where book_id=34 and chapter_no =14");
            database.execSQL("delete from verses where book_no=34 and chapter =14");
            database.execSQL("delete from verses where book_no=34 and chapter =13");
            database.execSQL("UPDATE books SET chapter_count=12 WHERE _id=34");
        }
    };

    public static final Object lock = new Object();

    // ROOM DB
    abstract public DatabaseHolder chapterDao();

    abstract public VerseDao verseDao();
    abstract public SearchDatabaseHolder footnoteDao();

    /**
     * Both the constructor and onCreate only null-check their arguments. The scope is not stored.
     */
    public static final class PopulateCallback extends Callback {

        public PopulateCallback(CoroutineScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
        }

    }

    public static final class Companion  {
        public Companion(DefaultConstructorMarker marker) {
        }
        /**
         * Room copies the file at filesDir/bible/bible.db only when no database named bible.db
         * exists yet. An existing version 6 database goes through MIGRATION_6_7 instead. Each call
         * builds a new instance.
         */
        public final AppDatabase buildDatabase(Context context) {
            RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "bible.db");
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            File filesDir = applicationContext.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "context.applicationContext.filesDir");
            String path = filesDir.getAbsolutePath() + "/bible/bible.db";
            File file = new File(path);
            databaseBuilder.createFromFile(file);

            databaseBuilder.addMigrations(new Migration[]{MIGRATION_6_7});

            AppDatabase database = databaseBuilder.build();

            Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(\n  …6_7)\n            .build()");
            return database;
        }
    }
}
