/*
 * Click handler for a book card. It keeps the entity and callback captured when the row was bound,
 * and on each tap it passes that same entity to the callback, whichever view reports the click.
 */
package app.bible.ui.book;

import ajl.com.domain.entities.BookDisplayEntity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookClickListener implements View.OnClickListener {
    public final Function1<BookDisplayEntity, Unit> clickListener;
    public final BookDisplayEntity entity;

    public BookClickListener(Function1<? super BookDisplayEntity, Unit> function, BookDisplayEntity bookDisplayEntity) {
        this.clickListener = (Function1<BookDisplayEntity, Unit>) function;
        this.entity = bookDisplayEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.clickListener.invoke(this.entity);
    }
}
