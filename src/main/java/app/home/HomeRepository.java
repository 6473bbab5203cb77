/*
 * Keeps a non-null SearchHistoryDao for home-screen data; the constructor throws on null, and no
 * operations are defined here.
 */
package app.home;

import app.bible.dao.SearchHistoryDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is for handling the database operation
 */
public final class HomeRepository {
    public final SearchHistoryDao homeDao;

    public HomeRepository(SearchHistoryDao homeDao) {
        Intrinsics.checkNotNullParameter(homeDao, "homeDao");
        this.homeDao = homeDao;
    }
}
