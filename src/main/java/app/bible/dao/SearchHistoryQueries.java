/*
 * Declares the DAO contract for verse search and search history; the two methods that take a
 * Continuation follow the Kotlin suspend convention and return either a result or a suspension
 * marker.
 */
package app.bible.dao;

import ajl.com.data.entity.SearchHistoryEntity;
import ajl.com.data.entity.VerseBookmarkEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Verse search and the search history list; SearchHistoryDeleteQueries implements it.
 */
public interface SearchHistoryQueries {
    Object searchVerse(String text, Continuation<? super List<VerseBookmarkEntity>> continuation);

    Flow<List<SearchHistoryEntity>> getValidSearchHistoryCoroutine();

    Object deleteHistoryByIdCoroutine(int id, Continuation<? super Unit> continuation);
}
