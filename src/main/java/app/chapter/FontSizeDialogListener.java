/*
 * Runs when its dialog button is pressed. Reads the saved font size, or 20 if none is stored or
 * preferences are missing. It writes that value into the shared holder, refreshes the size label
 * and pushes it to the pager adapter, then closes the dialog. When given the same holder as
 * FontSizeSeekBarListener, this undoes any unsaved dragging.
 */
package app.chapter;

import ajl.com.bible.ui.chapter.ChaptersPagerFragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Restores the saved font size and closes the dialog.
 */
public final class FontSizeDialogListener implements DialogInterface.OnClickListener {
    public final ChaptersPagerFragment fragment;
    public final Ref.IntRef fontSizeHolder;
    public final View itemView;

    public FontSizeDialogListener(ChaptersPagerFragment chaptersFragment, Ref.IntRef holder, View view) {
        this.fragment = chaptersFragment;
        this.fontSizeHolder = holder;
        this.itemView = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        // 20 is used both when preferences are null and when the key was never saved.
        int fontSize = 20;
        if (sharedPreferences != null) {
            fontSize = sharedPreferences.getInt("PREFERENCE_FONT_SIZE", 20);
        }

        // The holder is set first, because the label and the adapter both read holder.element.
        this.fontSizeHolder.element = fontSize;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The label is looked up inside the dialog's item view; for a saved 20 it reads "font size
        // 20 sp".
        TextView textView = (TextView) view.findViewById(ViewIds.tvProgress);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvProgress");
        textView.setText("font size " + this.fontSizeHolder.element + " sp");
        ChaptersPagerAdapter chaptersPagerAdapter = this.fragment.chaptersPagerAdapter;
        // If the pager adapter is not built yet, only the label changes.
        if (chaptersPagerAdapter != null) {
            chaptersPagerAdapter.setFontSize(this.fontSizeHolder.element);
        }

        // Dismissed only after the label and pages are updated.
        dialogInterface.dismiss();
    }
}
