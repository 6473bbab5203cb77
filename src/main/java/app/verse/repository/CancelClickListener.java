/*
 * Closes the alert that was clicked and then the NoteDialogFragment given at construction, so
 * cancelling removes both from the screen.
 */
package app.verse.repository;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final NoteDialogFragment dialog;

    public CancelClickListener(final NoteDialogFragment noteDialogFragment) {
        this.dialog = noteDialogFragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        this.dialog.dismiss();
    }
}
