package app.chapter;

import ajl.com.bible.ui.chapter.ChaptersPagerFragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

/**
 * Restores the saved font size and closes the dialog.
 */
public final class FontSizeDialogListener implements DialogInterface.OnClickListener {
    /**
     * The dialog restores the size to the saved value, undoing seek bar previews.
     */
    public final ChaptersPagerFragment fragment;
    public final n.p.b.m_2 fontSizeHolder;
    public final View itemView;

    public FontSizeDialogListener(ChaptersPagerFragment chaptersFragment, n.p.b.m_2 holder, View view) {
        this.fragment = chaptersFragment;
        this.fontSizeHolder = holder;
        this.itemView = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        n.p.b.m_2 holder = this.fontSizeHolder;
        SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        // The default is 20 sp, used when there are no preferences or the key is missing.
        int fontSize = 20;
        if (sharedPreferences != null) {
            fontSize = sharedPreferences.getInt("PREFERENCE_FONT_SIZE", 20);
        }

        // The holder is set first, because the label and the adapter both read holder.f.
        holder.f = fontSize;
        View view = this.itemView;
        n.p.b.j_2.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.tvProgress);
        n.p.b.j_2.d(textView, "itemView.tvProgress");
        textView.setText("font size " + this.fontSizeHolder.f + " sp");
        ChaptersPagerAdapter chaptersPagerAdapter = this.fragment.chaptersPagerAdapter;
        if (chaptersPagerAdapter != null) {
            chaptersPagerAdapter.setFontSize(this.fontSizeHolder.f);
        }

        dialogInterface.dismiss();
    }
}
