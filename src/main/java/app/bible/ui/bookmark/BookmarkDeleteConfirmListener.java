/*
 * Button handler for a bookmark delete dialog, built with the fragment, the bookmark and its list
 * position.
 */
package app.bible.ui.bookmark;

import ajl.com.bible.ui.bookmark.BookmarkListFragment;
import ajl.com.domain.entities.BookmarkDisplayEntity;

import android.content.DialogInterface;

public final class BookmarkDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BookmarkListFragment fragment;
    public final BookmarkDisplayEntity entity;
    public final int position;

    public BookmarkDeleteConfirmListener(BookmarkListFragment bookmarkListFragment, BookmarkDisplayEntity bookmarkDisplayEntity, int i) {
        this.fragment = bookmarkListFragment;
        this.entity = bookmarkDisplayEntity;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Closes the dialog first, then calls the fragment's static deleteBookmark. It passes the
        // entity and position captured when this listener was built, not values read at click
        // time.
        dialogInterface.dismiss();
        BookmarkListFragment.deleteBookmark(this.fragment, this.entity, this.position);
    }
}
