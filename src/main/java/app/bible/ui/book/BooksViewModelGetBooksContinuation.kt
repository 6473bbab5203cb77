/*
 * Loads all books through getBooks and publishes them to the view model's books value.
 */
package app.bible.ui.book

import ajl.com.domain.entities.BookDisplayEntity

suspend fun loadBooks(booksViewModel: BooksViewModel) {
    var display: ArrayList<BookDisplayEntity>
    display = getBooks(booksViewModel.repository)
    val output1: ArrayList<BookDisplayEntity> = display
    booksViewModel.books.value = output1
}
