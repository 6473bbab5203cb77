package app.chapter;

import ajl.com.bible.ui.verse.VerseFragment;
import ajl.com.domain.entities.ChapterDisplayEntity;

import j.n.d.q_2;
import j.n.d.x;

import java.util.List;

/**
 * Pager adapter over the chapters of a book; its pages are notified when the font size changes.
 */
public final class ChaptersPagerAdapter extends x {
    /**
     * Kept by reference, not copied, so the page count follows changes made to this list.
     */
    public final List<ChapterDisplayEntity> chapters;
    public VerseFragment.OnRecyclerScroller onRecyclerScroller;
    public VerseFragment.FontSizeChangeListener fontSizeChangeListener;
    public int fontSize;


    /**
     * The size is assigned before notifying, so pages rebuilt in response read the new value.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // notify the observers that the data set changed
        synchronized (this) {
            if (b != null) {
                b.onChanged();
            }
        }
        a_5.notifyChanged();
    }

    @Override
    public int c() {
        return this.chapters.size();
    }


    public ChaptersPagerAdapter(q_2 supportFragmentManager, List<ChapterDisplayEntity> chapters,
                                int fontSize, VerseFragment.OnRecyclerScroller onRecyclerScroller,
                                VerseFragment.FontSizeChangeListener fontSizeChangeListener) {
        // Java requires the super call first, so the calls below run after the superclass has
        // already received the manager.
        super(supportFragmentManager);
        n.p.b.j_2.e(supportFragmentManager, "supportFragmentManager");
        n.p.b.j_2.e(chapters, "chapters");
        n.p.b.j_2.e(onRecyclerScroller, "onRecyclerScroller");
        n.p.b.j_2.e(fontSizeChangeListener, "fontSizeChangeListener");
        this.chapters = chapters;
        this.fontSize = fontSize;
        this.onRecyclerScroller = onRecyclerScroller;
        this.fontSizeChangeListener = fontSizeChangeListener;
    }
}
