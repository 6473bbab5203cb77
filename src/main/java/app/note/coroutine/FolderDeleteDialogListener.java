/*
 * Confirm action for deleting a note folder: it closes the dialog first and then asks the
 * fragment's static deleteNoteFolder to remove the folder, passing the entity and the list
 * position captured when the dialog was built.
 */
package app.note.coroutine;

import ajl.com.bible.ui.note.NoteFoldersListFragment;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.content.DialogInterface;

public final class FolderDeleteDialogListener implements DialogInterface.OnClickListener {
    public final NoteFoldersListFragment fragment;
    public final NoteFolderDisplayEntity entity;
    public final int position;

    public FolderDeleteDialogListener(final NoteFoldersListFragment fragment, final NoteFolderDisplayEntity entity, final int position) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        NoteFoldersListFragment.deleteNoteFolder(this.fragment, this.entity, this.position);
    }
}
