package app.bible.dao;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Four fixed statements over one database. Values bind by position, so callers must bind in the
 * order the placeholders appear.
 */
public final class NoteDeleteQueries implements NoteDao {
    public final j.v.j_2 database;
    public final j.v.o_2 deleteNoteQuery;
    public final j.v.o_2 deleteNotesByFolderQuery;
    public final j.v.o_2 deleteNotesFolderQuery;
    public final j.v.o_2 updateNoteQuery;

    public NoteDeleteQueries(j.v.j_2 database) {
        this.database = database;
        // Allocated and discarded.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteNoteQuery = new j.v.o_2(database) {
            @Override
            public String b() {
                return "DELETE FROM notes WHERE _id = ?";
            }
        };
        // The new note text binds first and the row id second, unlike the single id of the delete
        // statements.
        this.updateNoteQuery = new j.v.o_2(database) {
            @Override
            public String b() {
                return "UPDATE notes SET note= ? WHERE _id = ?";
            }
        };
        this.deleteNotesByFolderQuery = new j.v.o_2(database) {
            @Override
            public String b() {
                return "DELETE FROM notes WHERE folder_id = ?";
            }
        };
        this.deleteNotesFolderQuery = new j.v.o_2(database) {
            @Override
            public String b() {
                // Removes only the folder row; its notes remain unless deleteNotesByFolderQuery
                // runs with the same id.
                return "DELETE FROM notes_folder WHERE id = ?";
            }
        };
    }
}
