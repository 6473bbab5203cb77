/*
 * Delete-icon handler for a bookmark row, created in bind with the holder, the adapter's optional
 * listener and the row's entity. A tap forwards the entity and the holder's position to the
 * listener.
 */
package app.bible.ui.bookmark;

import ajl.com.domain.entities.BookmarkDisplayEntity;

import android.view.View;

public final class BookmarkDeleteClickListener implements View.OnClickListener {
    public final BookmarkAdapter.BookmarkViewHolder holder;
    public final BookmarkAdapter.BookmarkClickListener listener;
    public final BookmarkDisplayEntity entity;

    public BookmarkDeleteClickListener(BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder, BookmarkAdapter.BookmarkClickListener bookmarkClickListener, BookmarkDisplayEntity bookmarkDisplayEntity) {
        this.holder = bookmarkViewHolder;
        this.listener = bookmarkClickListener;
        this.entity = bookmarkDisplayEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookmarkAdapter.BookmarkClickListener bookmarkClickListener = this.listener;
        // A null listener makes the tap do nothing. The position is read when the click happens,
        // so it follows any moves since bind and may be RecyclerView.NO_POSITION.
        if (bookmarkClickListener != null) {
            bookmarkClickListener.onItemClick(this.entity, this.holder.getAdapterPosition());
        }
    }
}
