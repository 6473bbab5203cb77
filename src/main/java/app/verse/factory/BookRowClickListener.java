/*
 * Handles a tap on one book row. It flips the selected flag on the bound entity, then passes the
 * holder's adapter position to the callback, which in VerseBoxSheet redraws that row.
 */
package app.verse.factory;

import ajl.com.domain.entities.BookDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BookRowClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        BookDisplayEntity entity = this.entity;
        entity.setSelected(!entity.getSelected());
        // The position is read when the tap happens, not when the row was bound, so it still
        // matches if the row has moved.
        this.clickListener.invoke(this.holder.getAdapterPosition());
    }

    public final BookSelectAdapter.BookViewHolder holder;
    public final BookDisplayEntity entity;
    public final Function1 clickListener;

    public BookRowClickListener(BookSelectAdapter.BookViewHolder bookViewHolder, BookDisplayEntity bookDisplayEntity, Function1 listener) {
        this.holder = bookViewHolder;
        this.entity = bookDisplayEntity;
        this.clickListener = listener;
    }
}
