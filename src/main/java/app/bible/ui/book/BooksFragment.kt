/*
 * Shows the books in a two-column grid. It reads the saved Bible language so the adapter can label
 * each book in that language. The view model's books LiveData feeds the adapter. loading is
 * started in the view model's coroutine scope, and a tap on a book navigates to the chapters
 * screen with that book as the "book" argument.
 */
package app.bible.ui.book

import ajl.com.afrikaans.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.base.ViewModelFactory
import kotlinx.coroutines.launch

/** The books of the Bible; a book opens its chapters. */
class BooksFragment : Fragment() {
    /**
     * Built on first access through a factory that is given this fragment. ViewModelProvider then
     * returns the same instance for as long as the fragment's store lives.
     */
    val viewModel: BooksViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(BooksViewModelFactory(this))).get(BooksViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_books, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString can return null, so the elvis falls back to "English". The adapter therefore
        // always receives a non-null language.
        val language = requireContext().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
            .getString("PREFERENCE_BIBLE_LANGUAGE", "English") ?: "English"
        // The chapters destination reads the book from the Bundle under the key "book", so the
        // book type must be Serializable.
        val bookAdapter = BookAdapter(language) { book ->
            val arguments = Bundle()
            arguments.putSerializable("book", book)
            NavHostFragment.findNavController(this).navigate(R.id.action_book_to_chapters, arguments)
        }
        val recyclerView = view.requireViewById<RecyclerView>(ViewIds.recyclerBooks)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = bookAdapter
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // A new observer is added each time the view is recreated.
        viewModel.books.observe(viewLifecycleOwner, Observer { bookAdapter.setBooks(it) })
        // The load runs in viewModelScope. It is cancelled only when the view model is cleared,
        // not when this view is destroyed.
        viewModel.viewModelScope.launch { loadBooks(viewModel) }
    }
}
