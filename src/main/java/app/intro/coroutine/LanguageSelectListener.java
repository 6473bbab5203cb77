/*
 * Records which item the user taps in the language dialog by writing its index into the IntRef
 * shared with LanguageConfirmListener, which reads it on confirm.
 */
package app.intro.coroutine;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef dialogState;

    public LanguageSelectListener(final Ref.IntRef dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.dialogState.element = which;
    }
}
