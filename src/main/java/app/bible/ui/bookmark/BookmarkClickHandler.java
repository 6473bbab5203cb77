/*
 * Card tap handler for a bookmark row. The entity and callback are fixed when the row is bound,
 * and each click calls the callback with that entity, whatever view is passed in.
 */
package app.bible.ui.bookmark;

import ajl.com.domain.entities.BookmarkDisplayEntity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookmarkClickHandler implements View.OnClickListener {
    public final BookmarkDisplayEntity entity;
    public final Function1<BookmarkDisplayEntity, Unit> clickListener;

    public BookmarkClickHandler(BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder, BookmarkDisplayEntity bookmarkDisplayEntity, Function1<? super BookmarkDisplayEntity, Unit> function) {
        this.entity = bookmarkDisplayEntity;
        this.clickListener = (Function1<BookmarkDisplayEntity, Unit>) function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.clickListener.invoke(this.entity);
    }
}
