/*
 * Declares no members; SearchHistoryDaoImpl implements it.
 */
package app.bible.dao;

public interface SearchHistoryDao {

}
