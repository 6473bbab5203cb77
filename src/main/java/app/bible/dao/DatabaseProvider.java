/*
 * Declares removing one book's verse preference by its book id.
 */
package app.bible.dao;

/**
 * The verse preference table's access; VersePreferenceDaoImpl implements it.
 */
public interface DatabaseProvider {
    void deleteVersePreferenceEntity(int bookId);
}
