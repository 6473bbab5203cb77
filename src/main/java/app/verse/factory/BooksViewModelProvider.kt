/*
 * Builds a BooksViewModel from the application's bookRepository, as BooksViewModelFactory does. A
 * detached fragment gives a null application, and the cast then throws.
 */
package app.verse.factory

import ajl.com.bible.base.MyApplication
import android.app.Application
import app.bible.ui.book.BookDaoHolder
import app.bible.ui.book.BooksFragment
import app.bible.ui.book.BooksViewModel

class BooksViewModelProvider(private val activity: BooksFragment) : Function0<BooksViewModel> {
    override fun invoke(): BooksViewModel {
        val application: Application? = activity.getActivity()?.application
        return BooksViewModel((application as MyApplication).bookRepository.value as BookDaoHolder)
    }
}
