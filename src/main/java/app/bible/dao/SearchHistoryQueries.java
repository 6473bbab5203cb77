package app.bible.dao;

/**
 * Declares no members; SearchHistoryDeleteQueries implements it.
 */
public interface SearchHistoryQueries {
}
