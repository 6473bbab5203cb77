/*
 * Shows books as RecyclerView rows, each with a title and a switch. The adapter owns its list and
 * replaces the contents only through updateBooks. Each bind picks the English name or the
 * getBookMalName title from the language the holder carries. It sets the switch from the entity's
 * selected flag and attaches a listener that toggles that flag and reports the row's position. The
 * switch itself is disabled, so selection changes only through the row's click listener.
 */
package app.verse.factory;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookDisplayEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookSelectAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty ArrayList and is refilled in place. ButtonClickListener reads this same
     * list on save, so its selected flags are the saved state.
     */
    public List<BookDisplayEntity> books;
    public final Function1<Integer, Unit> clickListener;
    public final String language;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookViewHolder bookViewHolder = (BookViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bookViewHolder, "holder");
        BookDisplayEntity bookDisplayEntity = this.books.get(i);
        Function1<Integer, Unit> listener = this.clickListener;
        Intrinsics.checkNotNullParameter(bookDisplayEntity, "bookDisplayEntity");
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        View itemView = bookViewHolder.itemView;
        ((SwitchMaterial) itemView.findViewById(ViewIds.bookSelectSwitch)).setEnabled(false);
        String title = bookDisplayEntity.getBookMalName();
        // This is an exact, case-sensitive match. Any other language value keeps the
        // getBookMalName title.
        if (Intrinsics.areEqual(bookViewHolder.language, "English")) {
            title = bookDisplayEntity.getBookEngName();
        }
        MaterialTextView tvBook = (MaterialTextView) itemView.findViewById(ViewIds.tvBook);
        Intrinsics.checkNotNullExpressionValue(tvBook, "tvBook");
        tvBook.setText(title);
        SwitchMaterial bookSelectSwitch = (SwitchMaterial) itemView.findViewById(ViewIds.bookSelectSwitch);
        Intrinsics.checkNotNullExpressionValue(bookSelectSwitch, "bookSelectSwitch");
        // The switch is reset before the flag is applied, because a recycled holder still shows
        // the previous row's switch state.
        bookSelectSwitch.setChecked(false);
        if (bookDisplayEntity.getSelected()) {
            SwitchMaterial bookSelectSwitch2 = (SwitchMaterial) itemView.findViewById(ViewIds.bookSelectSwitch);
            Intrinsics.checkNotNullExpressionValue(bookSelectSwitch2, "bookSelectSwitch");
            bookSelectSwitch2.setChecked(true);
        }
        LinearLayout mainLayout = (LinearLayout) itemView.findViewById(ViewIds.mainLayout);
        // A fresh listener is made on every bind and captures this entity, so a recycled holder
        // never toggles a book from its earlier binding.
        mainLayout.setOnClickListener(new BookRowClickListener(bookViewHolder, bookDisplayEntity, listener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_select_book_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BookViewHolder(view, this.language);
    }

    @Override
    public int getItemCount() {
        return this.books.size();
    }

    public final void updateBooks(List<BookDisplayEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list is ignored and the current rows stay on screen. A non-empty list replaces
        // every entry and redraws all rows.
        if (!list.isEmpty()) {
            this.books.clear();
            this.books.addAll(list);
            notifyDataSetChanged();
        }
    }

    public BookSelectAdapter(String language, Function1<? super Integer, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.language = language;
        this.clickListener = (Function1<Integer, Unit>) clickListener;
        this.books = new ArrayList<>();
    }

    /**
     * Holds the language copied from the adapter when the holder is created, so binding can choose
     * a title from the holder alone.
     */
    public static final class BookViewHolder extends RecyclerView.ViewHolder {
        public final String language;

        public BookViewHolder(View itemView, String language) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(language, "language");
            this.language = language;
        }
    }
}
