package app.chapter;

import ajl.com.bible.ui.chapter.ChaptersPagerFragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ids.ViewIds;

/**
 * Previews font size changes live. It saves nothing; FontSizeSaveListener stores the holder's
 * value.
 */
public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChaptersPagerFragment fragment;
    public final n.p.b.m_2 fontSizeHolder;
    public final View itemView;

    public FontSizeSeekBarListener(ChaptersPagerFragment chaptersFragment, n.p.b.m_2 holder, View view) {
        this.fragment = chaptersFragment;
        this.fontSizeHolder = holder;
        this.itemView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        n.p.b.j_2.e(seekBar, "seekBar");
        this.fontSizeHolder.f = progress;
        View view = this.itemView;
        n.p.b.j_2.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.tvProgress);
        n.p.b.j_2.d(textView, "itemView.tvProgress");
        textView.setText("font size " + this.fontSizeHolder.f + " sp");
        ChaptersPagerAdapter chaptersPagerAdapter = this.fragment.chaptersPagerAdapter;
        if (chaptersPagerAdapter != null) {
            chaptersPagerAdapter.setFontSize(this.fontSizeHolder.f);
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        n.p.b.j_2.e(seekBar, "arg0");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        n.p.b.j_2.e(seekBar, "seekBar");
    }
}
