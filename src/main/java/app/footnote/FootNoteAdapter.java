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

import n.p.a.l_2;
import n.p.b.j_2;

/**
 * This is for showing the footnotes in a list
 */


public final class FootNoteAdapter extends RecyclerView.Adapter<FootNoteAdapter.FootNoteViewHolder> {

    /**
     * Starts empty, so the list shows no rows at first. After replacing it, the adapter must be
     * notified before the list redraws.
     */
    public List<FootNoteDisplayEntity> entities;
    public final l_2<FootNoteDisplayEntity, n.l_2> clickListener;


    /**
     * The second argument is the view type, not a position. Every row uses the same layout.
     */
    @Override
    public FootNoteViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View inflate = BuilderUtils.inflateLayout(parent, "parent", R.layout.layout_fote_note_item, parent, false);
        j_2.d(inflate, "view");
        return new FootNoteViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FootNoteViewHolder holder, int position) {
        // position stays below getItemCount(), which is always entities.size().
        holder.bindFootnoteData(entities.get(position), clickListener);

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public FootNoteAdapter(l_2<? super FootNoteDisplayEntity, n.l_2> clickListener) {
        j_2.e(clickListener, "clickListener");
        this.clickListener = (l_2<FootNoteDisplayEntity, n.l_2>) clickListener;
        entities = new ArrayList<>();
    }


    public static final class FootNoteViewHolder extends RecyclerView.ViewHolder {

        public FootNoteViewHolder(View itemView) {
            super(itemView);
            j_2.e(itemView, "itemView");

        }

        /**
         * The header reads as book, chapter and verse. For example, chapter 3 and verse 16 show as
         * "book 3:16". Tapping anywhere on the row reports this footnote.
         */
        void bindFootnoteData(final FootNoteDisplayEntity footNoteDisplayEntity, l_2 clickListener) {
            j_2.e(footNoteDisplayEntity, "footNoteDisplayEntity");
            j_2.e(clickListener, "clickListener");

            View itemView = this.itemView;
            MaterialTextView materialTextView = itemView.findViewById(ViewIds.author);
            materialTextView.setText(BuilderUtils.newBuilderForView(materialTextView, "author").append(footNoteDisplayEntity.getBook()).append(" ").append(footNoteDisplayEntity.getChapter_no()).append(":").append(footNoteDisplayEntity.getVerse_no()).toString());
            TextView textView = itemView.findViewById(ViewIds.verse);
            j_2.d(textView, "verse");
            textView.setText(footNoteDisplayEntity.getFootnote());

            itemView.setOnClickListener(new FootNoteClickListener(clickListener, footNoteDisplayEntity));
        }

    }
}
