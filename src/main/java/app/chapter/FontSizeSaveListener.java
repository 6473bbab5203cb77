package app.chapter;

import ajl.com.bible.ui.chapter.ChaptersPagerFragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Dialog button that stores the current font size.
 */
public final class FontSizeSaveListener implements DialogInterface.OnClickListener {
    public final ChaptersPagerFragment fragment;
    public final n.p.b.m_2 fontSizeHolder;

    public FontSizeSaveListener(ChaptersPagerFragment chaptersFragment, n.p.b.m_2 holder) {
        this.fragment = chaptersFragment;
        this.fontSizeHolder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        // Without preferences the size is not stored, but the dialog is still dismissed.
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            n.p.b.j_2.b(edit, "editor");
            edit.putInt("PREFERENCE_FONT_SIZE", this.fontSizeHolder.f);
            edit.apply();
        }
        dialogInterface.dismiss();
    }
}
