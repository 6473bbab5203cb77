/*
 * Click handler that only dismisses the dialog it is attached to; it holds no state, so the single
 * shared INSTANCE can be reused.
 */
package app.verse.repository;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
