/*
 * Shared stateless listener that only closes whichever dialog it is attached to, so the single
 * instance can be reused for every dialog.
 */
package app.note.coroutine;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
