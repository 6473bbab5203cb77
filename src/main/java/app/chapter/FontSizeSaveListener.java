/*
 * On its dialog button, stores the holder's current value under PREFERENCE_FONT_SIZE, the key
 * FontSizeDialogListener reads back, then closes the dialog. Without preferences nothing is saved,
 * but the dialog still closes.
 */
package app.chapter;

import ajl.com.bible.ui.chapter.ChaptersPagerFragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FontSizeSaveListener implements DialogInterface.OnClickListener {
    public final ChaptersPagerFragment fragment;
    public final Ref.IntRef fontSizeHolder;

    public FontSizeSaveListener(ChaptersPagerFragment chaptersFragment, Ref.IntRef holder) {
        this.fragment = chaptersFragment;
        this.fontSizeHolder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putInt("PREFERENCE_FONT_SIZE", this.fontSizeHolder.element);
            // apply writes in the background; the value is readable from preferences right away.
            edit.apply();
        }
        dialogInterface.dismiss();
    }
}
