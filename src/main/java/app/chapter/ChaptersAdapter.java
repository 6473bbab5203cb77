/*
 * Shows a book's chapters as cards that carry the chapter number. setChapters replaces the whole
 * list and redraws it. Each bind sets the number text and attaches a ChapterClickListener that
 * holds the holder, the chapter and the adapter's click listener.
 */
package app.chapter;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.ChapterDisplayEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of a book as numbered cards; a tap hands the chapter's position to the listener.
 */
public final class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ChapterViewHolder> {
    /**
     * The adapter owns this list. setChapters copies entries into it rather than keeping the
     * caller's list.
     */
    public final List<ChapterDisplayEntity> chapters = new ArrayList<>();
    public final Function1<Integer, Unit> clickListener;

    public ChaptersAdapter(Function1<Integer, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears and copies, so later changes to the given list do not show. Any list, even an empty
     * one, redraws every row.
     */
    public final void setChapters(List<ChapterDisplayEntity> list) {
        this.chapters.clear();
        this.chapters.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chapter_item, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // The position must be below getItemCount. RecyclerView only binds positions within the
        // size of the chapters list.
        holder.bind(this.chapters.get(position), this.clickListener);
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public ChapterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The views are looked up again on each bind, and the click listener is replaced each
         * time, so a recycled card always carries its current chapter.
         */
        public final void bind(ChapterDisplayEntity chapter, Function1<Integer, Unit> listener) {
            TextView number = this.itemView.findViewById(ViewIds.tvChapters);
            number.setText(String.valueOf(chapter.getChapterNo()));
            this.itemView.findViewById(ViewIds.chapterCard).setOnClickListener(new ChapterClickListener(this, chapter, listener));
        }
    }
}
