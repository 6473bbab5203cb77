package app.bible.dao;

import ajl.com.data.entity.BookmarkEntity;
import ajl.com.data.entity.BookmarkFolderEntity;
import ajl.com.data.entity.ColorTagEntity;
import ajl.com.data.entity.NoteEntity;
import ajl.com.data.entity.NotesFolderEntity;

/**
 * Holds the insertion adapters and one delete statement over a single database. The callables
 * reach them through these public fields.
 */
public final class BookmarkDaoImpl2 implements BookmarkDao2 {
    public final j.v.e<BookmarkEntity> bookmarkInsertionAdapter;
    public final j.v.e<BookmarkFolderEntity> bookmarkFolderInsertionAdapter;
    public final j.v.j_2 database;
    public final j.v.o_2 deleteBookmarksByVerseQuery;
    public final j.v.e<ColorTagEntity> colorTagInsertionAdapter;
    public final j.v.e<NoteEntity> noteInsertionAdapter;
    public final j.v.e<NotesFolderEntity> notesFolderInsertionAdapter;

    public BookmarkDaoImpl2(j.v.j_2 database) {
        this.database = database;
        this.bookmarkInsertionAdapter = new j.v.e(database) {
            @Override
            public void d(j.x.a.f.f statement, Object value) {
                BookmarkEntity entity = (BookmarkEntity) value;
                // Position 1 feeds nullif(?, 0). An id of 0 inserts with no explicit key; a
                // nonzero id such as 12 makes OR REPLACE overwrite row 12.
                statement.f.bindLong(1, entity.get_id());
                statement.f.bindLong(2, entity.getVerse_id());
                statement.f.bindLong(3, entity.getAddedon());
                statement.f.bindLong(4, entity.getFolder_id());
            }

            @Override
            public String b() {
                // OR REPLACE also deletes any existing row that clashes on a unique constraint,
                // not only on _id.
                return "INSERT OR REPLACE INTO `bookmarks` (`_id`,`verse_id`,`addedon`,`folder_id`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.bookmarkFolderInsertionAdapter = new j.v.e(database) {
            @Override
            public void d(j.x.a.f.f statement, Object value) {
                BookmarkFolderEntity entity = (BookmarkFolderEntity) value;
                statement.f.bindLong(1, entity.getId());
                // A null folder name must go through bindNull; bindString does not accept null.
                if (entity.getFoldername() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, entity.getFoldername());
                }
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `bookmark_folder` (`id`,`foldername`) VALUES (nullif(?, 0),?)";
            }
        };
        this.notesFolderInsertionAdapter = new j.v.e(database) {
            @Override
            public void d(j.x.a.f.f statement, Object value) {
                NotesFolderEntity entity = (NotesFolderEntity) value;
                statement.f.bindLong(1, entity.getId());
                if (entity.getFoldername() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, entity.getFoldername());
                }
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `notes_folder` (`id`,`foldername`) VALUES (nullif(?, 0),?)";
            }
        };
        this.noteInsertionAdapter = new j.v.e(database) {
            @Override
            public void d(j.x.a.f.f statement, Object value) {
                NoteEntity entity = (NoteEntity) value;
                // Bind positions match the column list: _id, verse_id, note, folder_id.
                statement.f.bindLong(1, entity.get_id());
                statement.f.bindLong(2, entity.getVerse_id());
                if (entity.getNote() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, entity.getNote());
                }
                statement.f.bindLong(4, entity.getFolder_id());
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `notes` (`_id`,`verse_id`,`note`,`folder_id`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.colorTagInsertionAdapter = new j.v.e(database) {
            @Override
            public void d(j.x.a.f.f statement, Object value) {
                ColorTagEntity entity = (ColorTagEntity) value;
                statement.f.bindLong(1, entity.get_id());
                // getColorTag fills color_tag and getVerseNo fills verseid; the entity names
                // differ from the columns.
                statement.f.bindLong(2, entity.getColorTag());
                statement.f.bindLong(3, entity.getVerseNo());
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `tags` (`_id`,`color_tag`,`verseid`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deleteBookmarksByVerseQuery = new j.v.o_2(database) {
            @Override
            public String b() {
                // Removes every bookmark of the verse, whatever its folder_id.
                return "DELETE FROM bookmarks WHERE verse_id = ?";
            }
        };
    }
}
