package app.bible.ui.bookmark;

/** Marker parameter type of the ActionBookmarkFolderToBookmarkItem constructor. */
public class BookmarkFolderPlaceholder {
}
