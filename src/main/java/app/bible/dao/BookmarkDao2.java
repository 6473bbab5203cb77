package app.bible.dao;

/**
 * Declares no members; BookmarkDaoImpl2 implements it.
 */
public interface BookmarkDao2 {
}
