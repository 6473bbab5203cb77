/*
 * Declares blocking inserts that return the new row id, plus two Kotlin suspend functions, seen
 * from Java with a Continuation argument, that delete a verse's bookmarks and read a random verse.
 */
package app.bible.dao;

import ajl.com.data.entity.ColorTagEntity;
import ajl.com.data.entity.NoteEntity;
import ajl.com.data.entity.NotesFolderEntity;
import ajl.com.data.entity.VerseBookEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The verse actions' writes and the random verse; VerseDaoImpl implements it.
 */
public interface VerseDao {
    Object deleteByVerse(int verseId, Continuation<? super Unit> continuation);

    long insertNote(NoteEntity note);

    long insertColorTag(ColorTagEntity colorTag);

    long insertNotesFolder(NotesFolderEntity notesFolder);

    Object getRandomVerse(Continuation<? super VerseBookEntity> continuation);
}
