/*
 * Builds a BooksViewModel from the app's bookRepository. It throws if the fragment has no
 * activity, because null can't be cast.
 */
package app.bible.ui.book

import ajl.com.bible.base.MyApplication

class BooksViewModelFactory(private val fragment: BooksFragment) : Function0<BooksViewModel> {
    override fun invoke(): BooksViewModel {
        val application: MyApplication = fragment.activity?.application as MyApplication
        val bookRepository: BookDaoHolder = application.bookRepository.value as BookDaoHolder
        return BooksViewModel(bookRepository)
    }
}
