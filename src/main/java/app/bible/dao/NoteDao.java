/*
 * Reads note folders with counts and one folder's notes, and deletes a folder row or all notes of
 * a folder, each by folder id.
 */
package app.bible.dao;

import ajl.com.data.entity.VerseNoteEntity;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import java.util.List;

/**
 * Note folders and their notes; NoteDaoImpl implements it. The calls block, so callers run
 * them off the main thread.
 */
public interface NoteDao {
    List<NoteFolderDisplayEntity> getAllNoteFolderQuery();

    List<VerseNoteEntity> getAllNotesByFolderQuery(int folderId);

    void deleteNotesFolderQuery(int folderId);

    void deleteNotesByFolderQuery(int folderId);
}
