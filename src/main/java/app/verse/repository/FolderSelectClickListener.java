/*
 * OK-button handler of the folder picker. It reads the index left in the shared IntRef and passes
 * that folder's id and name to NoteDialogFragment.onFolderSelected.
 */
package app.verse.repository;

import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.content.DialogInterface;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class FolderSelectClickListener implements DialogInterface.OnClickListener {
    public final NoteDialogFragment dialog;
    public final Ref.IntRef selection;
    /**
     * This must be the same list, in the same order, as the picker rows, because selection indexes
     * straight into it.
     */
    public final List folders;

    public FolderSelectClickListener(final NoteDialogFragment dialog, final Ref.IntRef selection, final List folders) {
        this.dialog = dialog;
        this.selection = selection;
        this.folders = folders;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // -1 means no row was tapped, so nothing is reported and get(-1) is never reached.
        if (this.selection.element == -1) {
            return;
        }
        dialogInterface.dismiss();
        NoteDialogFragment.onFolderSelected(this.dialog, ((NoteFolderDisplayEntity) this.folders.get(this.selection.element)).get_id(),
                ((NoteFolderDisplayEntity) this.folders.get(this.selection.element)).getFolderName());
    }
}
