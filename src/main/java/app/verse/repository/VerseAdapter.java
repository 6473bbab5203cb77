/*
 * A RecyclerView adapter over the public verses list, which callers fill and then notify; the
 * adapter itself never changes the list. VerseViewHolder.bind draws each row using the adapter's
 * language and fontSize, and attaches click and long-click listeners that carry the verse, its
 * position, the listener function and the long-click callback. setFontSize rebinds every row.
 */
package app.verse.repository;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.VerseDisplayEntity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * The verses of a chapter with their headings and their bookmark, note, footnote and colour marks,
 * in the reading language and font size.
 */
public final class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly, so adapter positions are its
     * indexes.
     */
    public final ArrayList<VerseDisplayEntity> verses = new ArrayList<>();
    /**
     * Fixed at construction. Only the exact value "English" selects verseEng.
     */
    public final String language;
    public int fontSize;
    public final Function1<VerseDisplayEntity, Unit> listener;
    public final VerseItemCallback callback;

    public interface VerseItemCallback {
        void onVerseLongClicked(VerseDisplayEntity verse);
    }

    public VerseAdapter(String language, int fontSize, Function1<VerseDisplayEntity, Unit> listener, VerseItemCallback callback) {
        this.language = language;
        this.fontSize = fontSize;
        this.listener = listener;
        this.callback = callback;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // Rebinds all rows, because the size applies to every heading and every verse.
        notifyDataSetChanged();
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_verse_item, parent, false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, int position) {
        holder.bind(this.verses.get(position), position, this);
    }

    @Override
    public int getItemCount() {
        return this.verses.size();
    }

    public static final class VerseViewHolder extends RecyclerView.ViewHolder {
        public VerseViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(VerseDisplayEntity verse, int position, VerseAdapter adapter) {
            View view = this.itemView;
            TextView heading = view.findViewById(ViewIds.tvHeading);
            heading.setText(verse.getHeading());
            // An empty heading is hidden, so a verse without one takes no extra space.
            heading.setVisibility(verse.getHeading().isEmpty() ? View.GONE : View.VISIBLE);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, adapter.fontSize);
            String text = "English".equals(adapter.language) ? verse.getVerseEng() : verse.getVerse();
            TextView verseText = view.findViewById(ViewIds.verse);
            // The verse number is placed before the text, e.g. number 3 with text "X" shows "3.
            // X".
            verseText.setText(verse.getVerse_no() + ". " + text);
            verseText.setTextSize(TypedValue.COMPLEX_UNIT_SP, adapter.fontSize);
            view.findViewById(R.id.ivBookmark).setVisibility(verse.getVerseBookmark() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.ivNote).setVisibility(verse.getVerseNote() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.ivFootNote).setVisibility(verse.getVerseFootnote() ? View.VISIBLE : View.GONE);
            ImageView tag = view.findViewById(ViewIds.ivTag);
            Integer colour = verse.getColorTag();
            // A null colour hides the tag; otherwise the stored ARGB value tints the icon.
            tag.setVisibility(colour == null ? View.GONE : View.VISIBLE);
            if (colour != null) {
                tag.setColorFilter(colour);
            }
            // The background is set in both cases because recycled rows would otherwise keep the
            // previous verse's highlight.
            view.setBackgroundColor(verse.getSelected() || verse.isChecked()
                    ? ContextCompat.getColor(view.getContext(), R.color.verseHighlight) : Color.TRANSPARENT);
            // New listeners are made on every bind so they carry this row's verse and the position
            // it had when bound.
            view.setOnClickListener(new VerseClickListener(this, verse, position, adapter.listener, adapter.callback));
            view.setOnLongClickListener(new VerseLongClickListener(this, verse, position, adapter.listener, adapter.callback));
        }
    }
}
