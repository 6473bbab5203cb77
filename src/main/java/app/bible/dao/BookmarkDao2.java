package app.bible.dao;

import ajl.com.data.entity.ColorTagEntity;
import ajl.com.data.entity.NoteEntity;
import ajl.com.data.entity.NotesFolderEntity;
import ajl.com.data.entity.VerseBookEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The verse actions' writes and the random verse; BookmarkDaoImpl2 implements it.
 */
public interface BookmarkDao2 {
    Object deleteByVerse(int verseId, Continuation<? super Unit> continuation);

    long insertNote(NoteEntity note);

    long insertColorTag(ColorTagEntity colorTag);

    long insertNotesFolder(NotesFolderEntity notesFolder);

    Object getBookmarkAsync(Continuation<? super VerseBookEntity> continuation);
}
