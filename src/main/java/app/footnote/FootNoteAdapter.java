/*
 * RecyclerView adapter that lists footnotes. onCreateViewHolder inflates one item layout per row,
 * and onBindViewHolder hands the entity at that position and the shared click callback to the
 * holder. The holder fills in the reference and footnote text and attaches a
 * FootNoteClickListener. The entities list starts empty and has no setter, so callers change the
 * public field directly and must notify the adapter themselves.
 */
package app.footnote;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.FootNoteDisplayEntity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import k.util.text.BuilderUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is for showing the footnotes in a list
 */


public final class FootNoteAdapter extends RecyclerView.Adapter<FootNoteAdapter.FootNoteViewHolder> {

    public List<FootNoteDisplayEntity> entities;
    public final Function1<FootNoteDisplayEntity, Unit> clickListener;


    @Override
    public FootNoteViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Every row uses the same layout; the second parameter is the view type despite its name,
        // and it is not read.
        View inflate = BuilderUtils.inflate(parent, "parent", R.layout.layout_fote_note_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new FootNoteViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FootNoteViewHolder holder, int position) {
        holder.bindFootnoteData(entities.get(position), clickListener);

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public FootNoteAdapter(Function1<? super FootNoteDisplayEntity, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The wildcard type is narrowed by an unchecked cast, and because of erasure nothing is
        // checked at runtime here.
        this.clickListener = (Function1<FootNoteDisplayEntity, Unit>) clickListener;
        entities = new ArrayList<>();
    }


    public static final class FootNoteViewHolder extends RecyclerView.ViewHolder {

        public FootNoteViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

        }

        void bindFootnoteData(final FootNoteDisplayEntity footNoteDisplayEntity, Function1 clickListener) {
            Intrinsics.checkNotNullParameter(footNoteDisplayEntity, "footNoteDisplayEntity");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");

            View itemView = this.itemView;
            MaterialTextView materialTextView = itemView.findViewById(ViewIds.author);
            // The header reads book, space, chapter, colon, verse; for example, book "Genesis",
            // chapter 1 and verse 3 give "Genesis 1:3".
            materialTextView.setText(BuilderUtils.checkedStringBuilder(materialTextView, "author").append(footNoteDisplayEntity.getBook()).append(" ").append(footNoteDisplayEntity.getChapter_no()).append(":").append(footNoteDisplayEntity.getVerse_no()).toString());
            TextView textView = itemView.findViewById(ViewIds.verse);
            Intrinsics.checkNotNullExpressionValue(textView, "verse");
            textView.setText(footNoteDisplayEntity.getFootnote());

            // A new listener on every bind replaces the old one, so a recycled row reports the
            // footnote it is showing now.
            itemView.setOnClickListener(new FootNoteClickListener(clickListener, footNoteDisplayEntity));
        }

    }
}
