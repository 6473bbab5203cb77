package app.bible.dao;

import ajl.com.data.entity.VerseBookmarkEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The bookmark list's default order; BookmarkDaoImpl implements it.
 */
public interface BookmarkDao {
    Flow<List<VerseBookmarkEntity>> getBookmarks();
}
