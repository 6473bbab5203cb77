/*
 * Delete-icon handler for a folder row that forwards the folder and the holder's current adapter
 * position to the adapter's FolderActionListener, if one was set when the row was bound.
 */
package app.note.coroutine;

import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.view.View;

public final class FolderDeleteListener implements View.OnClickListener {
    public final NotesFoldersAdapter.FolderActionListener listener;
    public final NotesFoldersAdapter.FolderViewHolder holder;
    public final NoteFolderDisplayEntity entity;

    public FolderDeleteListener(final NotesFoldersAdapter.FolderViewHolder holder, final NotesFoldersAdapter.FolderActionListener listener, final NoteFolderDisplayEntity entity) {
        this.holder = holder;
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public final void onClick(final View v) {
        final NotesFoldersAdapter.FolderActionListener listener = this.listener;
        // The listener is null when none was assigned before binding; the tap is then ignored.
        if(listener != null) {
            listener.onFolderAction(this.entity, this.holder.getAdapterPosition());
        }
    }
}
