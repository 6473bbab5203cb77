/*
 * Delete-icon handler for a folder row, holding the view holder, the adapter's optional
 * FolderClickListener and the folder. A tap passes the folder and the holder's position to that
 * listener.
 */
package app.bible.ui.bookmark;

import ajl.com.domain.entities.BookmarkFolderDisplayEntity;

import android.view.View;

public final class FolderDeleteClickListener implements View.OnClickListener {
    public final BookmarkFolderAdapter.FolderViewHolder holder;
    public final BookmarkFolderAdapter.FolderClickListener listener;
    public final BookmarkFolderDisplayEntity entity;

    public FolderDeleteClickListener(BookmarkFolderAdapter.FolderViewHolder folderViewHolder, BookmarkFolderAdapter.FolderClickListener folderClickListener, BookmarkFolderDisplayEntity bookmarkFolderDisplayEntity) {
        this.holder = folderViewHolder;
        this.listener = folderClickListener;
        this.entity = bookmarkFolderDisplayEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookmarkFolderAdapter.FolderClickListener folderClickListener = this.listener;
        // With no listener the tap is ignored. The position is taken when the click happens, so it
        // reflects moves after bind and can be RecyclerView.NO_POSITION.
        if (folderClickListener != null) {
            folderClickListener.onItemClick(this.entity, this.holder.getAdapterPosition());
        }
    }
}
