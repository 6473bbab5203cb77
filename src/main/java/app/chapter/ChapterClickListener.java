/*
 * On each click, passes the holder's adapter position, read at click time, to the supplied
 * function. That position follows the item if rows move, but RecyclerView may report -1
 * (NO_POSITION) while a layout is pending.
 */
package app.chapter;

import ajl.com.domain.entities.ChapterDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChaptersAdapter.ChapterViewHolder holder;
    public final Function1 listener;

    public ChapterClickListener(ChaptersAdapter.ChapterViewHolder holder, ChapterDisplayEntity chapterDisplayEntity, Function1 listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.listener.invoke(this.holder.getAdapterPosition());
    }
}
