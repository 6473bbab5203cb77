/*
 * Applies each seek-bar move at once: progress becomes the font size in the holder, the label and
 * the pager adapter are updated, and nothing is saved here. Progress is used directly as sp, so
 * progress 18 shows "font size 18 sp". The touch callbacks only check for null.
 */
package app.chapter;

import ajl.com.bible.ui.chapter.ChaptersPagerFragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChaptersPagerFragment fragment;
    public final Ref.IntRef fontSizeHolder;
    public final View itemView;

    public FontSizeSeekBarListener(ChaptersPagerFragment chaptersFragment, Ref.IntRef holder, View view) {
        this.fragment = chaptersFragment;
        this.fontSizeHolder = holder;
        this.itemView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // fromUser is not checked, so a setProgress call from code updates the label and pages as
        // well.
        this.fontSizeHolder.element = progress;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.tvProgress);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvProgress");
        textView.setText("font size " + this.fontSizeHolder.element + " sp");
        ChaptersPagerAdapter chaptersPagerAdapter = this.fragment.chaptersPagerAdapter;
        if (chaptersPagerAdapter != null) {
            // setFontSize calls notifyDataSetChanged on every change, so each live page is resized
            // while the thumb moves.
            chaptersPagerAdapter.setFontSize(this.fontSizeHolder.element);
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "arg0");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
