/*
 * Card tap handler for a folder row. It keeps the folder entity and callback from bind time and
 * calls the callback with that folder on every click.
 */
package app.bible.ui.bookmark;

import ajl.com.domain.entities.BookmarkFolderDisplayEntity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderClickHandler implements View.OnClickListener {
    public final BookmarkFolderDisplayEntity entity;
    public final Function1<BookmarkFolderDisplayEntity, Unit> clickListener;

    public FolderClickHandler(BookmarkFolderDisplayEntity bookmarkFolderDisplayEntity, Function1<? super BookmarkFolderDisplayEntity, Unit> function) {
        this.entity = bookmarkFolderDisplayEntity;
        this.clickListener = (Function1<BookmarkFolderDisplayEntity, Unit>) function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.clickListener.invoke(this.entity);
    }
}
