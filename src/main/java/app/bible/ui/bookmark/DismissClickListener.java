/*
 * Dialog button handler that only dismisses the dialog. It holds no state, so the single INSTANCE
 * can serve every dialog.
 */
package app.bible.ui.bookmark;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
