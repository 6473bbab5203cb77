/*
 * Serves both footer buttons of VerseBoxSheet, with the behaviour chosen by an action code fixed
 * at construction. On save, it first dismisses the sheet and then walks the adapter's book list.
 * For each book it launches a coroutine in the view model's scope: a selected book gets a verse
 * preference inserted for its id, and an unselected one has its preference deleted. Finally it
 * asks the view model to reload the preference books.
 */
package app.verse.factory;

import ajl.com.data.entity.VersePreferenceEntity;
import ajl.com.domain.entities.BookDisplayEntity;

import android.view.View;

import app.bible.ui.book.BooksViewModel;
import app.bible.ui.book.DeleteVersePreferenceContinuation;
import app.bible.ui.book.InsertVersePreferenceAction;

import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ButtonClickListener implements View.OnClickListener {

    // Action 0 cancels the sheet, action 1 saves the book selection
    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The sheet is stored as Object, so a different type passed to the constructor fails
            // here with a ClassCastException.
            VerseBoxSheet sheet = (VerseBoxSheet) this.sheet;
            sheet.dismiss();
            List<BookDisplayEntity> books;
            BookSelectAdapter bookAdapter = sheet.bookAdapter;
            if (bookAdapter != null) {
                books = bookAdapter.books;
            } else {
                books = null;
            }
            // With no adapter yet (it is created in onViewCreated) nothing is written, but the
            // reload request below still runs.
            if (books != null) {
                Iterator<BookDisplayEntity> it = books.iterator();
                while (it.hasNext()) {
                    BookDisplayEntity book = it.next();
                    if (book.getSelected()) {
                        VersePreferenceEntity versePreferenceEntity = new VersePreferenceEntity(book.get_id());
                        BooksViewModel viewModel = sheet.getViewModel();
                        Intrinsics.checkNotNullParameter(versePreferenceEntity, "versePreferenceEntity");
                        // Each book starts its own coroutine. The loop does not wait for any of
                        // them to finish before moving on or before the reload call below.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertVersePreferenceAction(viewModel, versePreferenceEntity));
                    } else {
                        BooksViewModel viewModel = sheet.getViewModel();
                        int bookId = book.get_id();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteVersePreferenceContinuation(viewModel, bookId));
                    }
                }
            }
            sheet.getViewModel().getPreferenceBooks();
            return;
        }
        ((VerseBoxSheet) this.sheet).dismiss();
    }

    public final int action;
    public final Object sheet;

    public ButtonClickListener(int i, Object obj) {
        this.action = i;
        this.sheet = obj;
    }
}
