/*
 * RecyclerView adapter for verse search results. setVerses replaces the backing list and refreshes
 * it, and onCreateViewHolder builds holders that carry the display language. onBindViewHolder asks
 * each holder to fill in the reference and verse text in that language and to attach a
 * VerseClickListener to the card. The language string is fixed at construction and shared by every
 * holder.
 */
package app.home;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.VerseDisplayEntity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import k.util.text.BuilderUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is for showing the found verses in a list
 */

public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    public List<VerseDisplayEntity> verses;
    public final Function1<VerseDisplayEntity, Unit> clickListener;
    public final String language;


    public final void setVerses(List<VerseDisplayEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list is ignored, so the earlier results stay on screen; an empty search result
        // never clears the list.
        if (!list.isEmpty()) {
            // The elements are copied into the adapter's own list, so later changes to the
            // caller's list do not affect the adapter.
            verses.clear();
            verses.addAll(list);
            // Every row is redrawn because no per-item difference is computed.
            notifyDataSetChanged();
        }
    }


    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = BuilderUtils.inflate(parent, "parent", R.layout.layout_search_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        // Each holder gets the adapter's language once, at creation.
        return new SearchViewHolder(inflate, language);
    }

    @Override
    public int getItemCount() {
        return verses.size();
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.bindVerseData(verses.get(position), clickListener);
    }

    /**
     * Both arguments must be non-null; the list starts empty, so getItemCount is 0 until setVerses
     * receives a non-empty list.
     */
    public SearchAdapter(String language, Function1<? super VerseDisplayEntity, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.language = language;
        this.clickListener = (Function1<VerseDisplayEntity, Unit>) clickListener;
        verses = new ArrayList<>();
    }


    public static final class SearchViewHolder extends RecyclerView.ViewHolder {

        public final String language;

        public SearchViewHolder(View itemView, String language) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(language, "language");
            this.language = language;
        }

        void bindVerseData(final VerseDisplayEntity verse, Function1 clickListener) {
            Intrinsics.checkNotNullParameter(verse, "verseDisplayEntity");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");

            View itemView = this.itemView;
            MaterialTextView materialTextView = itemView.findViewById(ViewIds.author);
            // The English reference and text are written first as a default, so any language other
            // than the two matched below still shows the English fields.
            materialTextView.setText(BuilderUtils.checkedStringBuilder(materialTextView, "author").append(verse.getBookNameEng()).append(" ").append(verse.getChapter()).append(":").append(verse.getVerse_no()).toString());
            TextView textView = itemView.findViewById(ViewIds.verse);
            Intrinsics.checkNotNullExpressionValue(textView, "verse");
            textView.setText(verse.getVerseEng());

            // The match is exact and case-sensitive, so "english" falls through to the default
            // above; the English branch rewrites the same values.
            if (Intrinsics.areEqual(language, "English")) {
                MaterialTextView materialTextView2 = itemView.findViewById(ViewIds.author);
                materialTextView2.setText(BuilderUtils.checkedStringBuilder(materialTextView2, "author").append(verse.getBookNameEng()).append(" ").append(verse.getChapter()).append(":").append(verse.getVerse_no()).toString());
                TextView textView2 = itemView.findViewById(ViewIds.verse);
                Intrinsics.checkNotNullExpressionValue(textView2, "verse");
                textView2.setText(verse.getVerseEng());
            } else if (Intrinsics.areEqual(language, "Afrikaans")) {
                MaterialTextView materialTextView3 = itemView.findViewById(ViewIds.author);
                materialTextView3.setText(BuilderUtils.checkedStringBuilder(materialTextView3, "author").append(verse.getBook()).append(" ").append(verse.getChapter()).append(":").append(verse.getVerse_no()).toString());
                TextView textView3 = itemView.findViewById(ViewIds.verse);
                Intrinsics.checkNotNullExpressionValue(textView3, "verse");
                textView3.setText(verse.getVerse());
            }

            ((MaterialCardView) itemView.findViewById(ViewIds.searchCard)).setOnClickListener(new VerseClickListener(this, verse, clickListener));
        }
    }
}
