package app.chapter;

import ajl.com.domain.entities.ChapterDisplayEntity;

import android.view.View;

/**
 * Click handler for one chapter row in the list.
 */
public final class ChapterClickListener implements View.OnClickListener {
    public final ChaptersAdapter.ChapterViewHolder holder;
    public final n.p.a.l_2 listener;

    public ChapterClickListener(ChaptersAdapter.ChapterViewHolder holder, ChapterDisplayEntity chapterDisplayEntity, n.p.a.l_2 listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.listener.e(this.holder.getAdapterPosition());
    }
}
