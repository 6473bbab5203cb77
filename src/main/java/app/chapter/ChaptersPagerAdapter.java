package app.chapter;

import ajl.com.bible.ui.verse.VerseFragment;
import ajl.com.domain.entities.ChapterDisplayEntity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter over the chapters of a book; its pages are notified when the font size changes.
 */
public final class ChaptersPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, not copied, so the page count follows changes made to this list.
     */
    public final List<ChapterDisplayEntity> chapters;
    public VerseFragment.OnRecyclerScroller onRecyclerScroller;
    public VerseFragment.FontSizeChangeListener fontSizeChangeListener;
    public int fontSize;
    /** The page that opens at selectedVerse; -1 when none was asked for. */
    public int selectedChapter = -1;
    public int selectedVerse;


    /**
     * The size is assigned before notifying, so pages rebuilt in response read the new value.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // notify the observers that the data set changed
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.chapters.size();
    }

    @Override
    public Fragment getItem(int position) {
        return VerseFragment.newInstance(this.chapters.get(position), position == this.selectedChapter ? this.selectedVerse : 0,
                this.fontSize, this.onRecyclerScroller, this.fontSizeChangeListener);
    }

    /**
     * Called for every live page on notifyDataSetChanged: the page takes the current font size and
     * stays where it is.
     */
    @Override
    public int getItemPosition(Object object) {
        this.fontSizeChangeListener.onFontSizeChanged((VerseFragment) object, this.fontSize);
        return POSITION_UNCHANGED;
    }


    public ChaptersPagerAdapter(FragmentManager supportFragmentManager, List<ChapterDisplayEntity> chapters,
                                int fontSize, VerseFragment.OnRecyclerScroller onRecyclerScroller,
                                VerseFragment.FontSizeChangeListener fontSizeChangeListener) {
        // Java requires the super call first, so the calls below run after the superclass has
        // already received the manager.
        super(supportFragmentManager);
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        Intrinsics.checkNotNullParameter(onRecyclerScroller, "onRecyclerScroller");
        Intrinsics.checkNotNullParameter(fontSizeChangeListener, "fontSizeChangeListener");
        this.chapters = chapters;
        this.fontSize = fontSize;
        this.onRecyclerScroller = onRecyclerScroller;
        this.fontSizeChangeListener = fontSizeChangeListener;
    }
}
