/*
 * One OnClickListener class serves the folder picker in two roles, and the kind decides how target
 * is cast: an IntRef for the single-choice list, the NoteDialogFragment for the new-folder button.
 */
package app.verse.repository;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

/**
 * The folder picker's two small handlers, told apart by kind: 0 records the checked row in the
 * shared selection holder, 1 closes the picker and opens the create-folder dialog.
 */
public final class FolderDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public FolderDialogListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Any kind other than 0 takes the create-folder path; a target of the wrong type for its
        // kind throws ClassCastException.
        if (this.kind == 0) {
            ((Ref.IntRef) this.target).element = which;
        } else {
            dialogInterface.dismiss();
            // False means the create-folder dialog shows no first-folder message.
            NoteDialogFragment.showCreateFolderDialog((NoteDialogFragment) this.target, false);
        }
    }
}
