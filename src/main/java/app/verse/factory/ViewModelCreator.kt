/*
 * Supplies the verse box sheet's books view model as a plain function, building a fresh one on
 * each call.
 */
package app.verse.factory

import ajl.com.bible.base.MyApplication
import app.bible.ui.book.BookDaoHolder
import app.bible.ui.book.BooksViewModel

/** Makes the verse box sheet's BooksViewModel on the application's books repository. */
class ViewModelCreator(private val sheet: VerseBoxSheet) : Function0<BooksViewModel> {
    override fun invoke(): BooksViewModel {
        val application = sheet.requireActivity().application as MyApplication
        // The repository's value is cast to BookDaoHolder, so any other type throws
        // ClassCastException here.
        return BooksViewModel(application.bookRepository.value as BookDaoHolder)
    }
}
