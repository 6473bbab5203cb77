/*
 * Fills a RecyclerView with book cards, one per BookDisplayEntity. The adapter owns the entity
 * list and the click callback. onCreateViewHolder gives each BookViewHolder the adapter's language
 * string, and onBindViewHolder hands bind the entity at the row's position together with the
 * callback. bind writes the title and chapter range, sets the card's stroke colour and attaches a
 * BookClickListener, so a tap sends that row's entity to the callback. setBooks refills the list
 * and redraws all rows.
 */
package app.bible.ui.book;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookDisplayEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    /**
     * Backing list that getItemCount sizes and onBindViewHolder reads by index. setBooks refills
     * this same list in place rather than adopting the caller's list.
     */
    public List<BookDisplayEntity> books;
    public final Function1<BookDisplayEntity, Unit> clickListener;
    public final String language;

    /**
     * Inflates layout_book_item with the parent supplying layout params but attachToRoot false,
     * because RecyclerView attaches rows itself. Each holder gets the adapter's language, which
     * decides the title it shows.
     */
    public BookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflateLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_book_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "view");
        Object sContext = new BookViewHolder(inflateLayout, language);
        return (BookViewHolder) sContext;
    }

    public BookAdapter(String str, Function1<? super BookDisplayEntity, Unit> function1) {
        Intrinsics.checkNotNullParameter(str, "language");
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        this.language = str;
        this.clickListener = (Function1<BookDisplayEntity, Unit>) function1;
        this.books = new ArrayList<>();
    }

    /**
     * Position i is always below getItemCount, because both methods read the same books list.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BookViewHolder bookViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bookViewHolder, "holder");
        bookViewHolder.bind(this.books.get(i), this.clickListener);
    }

    /**
     * An empty list is ignored, so the current rows stay and no redraw happens. Otherwise the old
     * contents are cleared before the new ones are added, so rows from earlier calls are not kept,
     * and notifyDataSetChanged rebinds every row.
     */
    public final void setBooks(List<BookDisplayEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (!list.isEmpty()) {
            this.books.clear();
            this.books.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.books.size();
    }

    public static final class BookViewHolder extends RecyclerView.ViewHolder {
        public final String language;

        public final void bind(BookDisplayEntity bookDisplayEntity, Function1<? super BookDisplayEntity, Unit> function1) {
            Intrinsics.checkNotNullParameter(bookDisplayEntity, "bookDisplayEntity");
            Intrinsics.checkNotNullParameter(function1, "clickListener");
            View view = this.itemView;
            String bookMalName = bookDisplayEntity.getBookMalName();
            // Exact, case-sensitive match: only "English" selects getBookEngName. Any other value,
            // including "english", keeps the getBookMalName value.
            if (Intrinsics.areEqual(this.language, "English")) {
                bookMalName = bookDisplayEntity.getBookEngName();
            }
            TextView textView = (MaterialTextView) view.findViewById(ViewIds.heading);
            Intrinsics.checkNotNullExpressionValue(textView, "heading");
            textView.setText(bookMalName);
            // Shows the chapter range starting at 1; for example, a chapter count of 50 gives "(1
            // - 50)".
            String valueOf = String.valueOf(bookDisplayEntity.getChapterCount());
            TextView textView2 = (MaterialTextView) view.findViewById(ViewIds.chapterCount);
            Intrinsics.checkNotNullExpressionValue(textView2, "chapterCount");
            textView2.setText("(1 - " + valueOf + ')');
            MaterialCardView materialCardView = (MaterialCardView) view.findViewById(ViewIds.bookCard);
            Intrinsics.checkNotNullExpressionValue(materialCardView, "bookCard");
            // The stroke is reset to DarkSalmon on every bind, before the category check, because
            // holders are reused. Without the reset, a row that once showed a "NEW" book would
            // keep the green stroke.
            materialCardView.setStrokeColor(ContextCompat.getColor(view.getContext(), R.color.DarkSalmon));
            if (Intrinsics.areEqual(bookDisplayEntity.getBookCategory(), "NEW")) {
                MaterialCardView materialCardView2 = (MaterialCardView) view.findViewById(ViewIds.bookCard);
                Intrinsics.checkNotNullExpressionValue(materialCardView2, "bookCard");
                materialCardView2.setStrokeColor(ContextCompat.getColor(view.getContext(), R.color.DarkOliveGreen));
            }
            // Each bind sets a new BookClickListener in place of the old one, so a tap reports the
            // entity this holder most recently bound.
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            ((MaterialCardView) view2.findViewById(ViewIds.bookCard)).setOnClickListener(new BookClickListener(function1, bookDisplayEntity));
        }

        public BookViewHolder(View view, String str) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(str, "language");
            this.language = str;
        }
    }
}
