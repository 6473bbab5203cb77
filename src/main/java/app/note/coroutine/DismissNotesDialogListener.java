/*
 * Stateless dialog button handler that only dismisses its dialog, exposed as one shared instance
 * since it holds no state.
 */
package app.note.coroutine;

import android.content.DialogInterface;

public final class DismissNotesDialogListener implements DialogInterface.OnClickListener {

    public static final DismissNotesDialogListener instance = new DismissNotesDialogListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
