/*
 * Shows bookmarks through a LiveData in BookmarkViewModel. getAllBookmarks starts a collection job
 * that feeds viewModel.bookmarks, and the observer set in onViewCreated copies each emission into
 * the adapter. Every reload, on the first view and after each sort choice, goes through
 * loadBookmarks, which passes the current sortOrder and the folder id. deleteBookmark sits in the
 * companion and takes the fragment as a parameter, so code outside the class can reach the private
 * viewModel and the adapter.
 */
package ajl.com.bible.ui.bookmark

import ajl.com.afrikaans.R
import ajl.com.bible.ui.home.HomeActivity
import ajl.com.domain.entities.BookmarkDisplayEntity
import ajl.com.domain.entities.BookmarkFolderDisplayEntity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.ui.bookmark.BookmarkAdapter
import app.bible.ui.bookmark.BookmarkDeleteConfirmListener
import app.bible.ui.bookmark.BookmarkViewModel
import app.bible.ui.bookmark.BookmarkViewModelProvider
import app.bible.ui.bookmark.DismissClickListener
import app.bible.ui.bookmark.deleteBookmarkAction
import app.ui.base.ViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The bookmarked verses in the chosen sort order, those of one folder when opened from the
 * bookmark folders; a bookmark is deleted after the user confirms.
 */
class BookmarkListFragment : Fragment() {
    private lateinit var viewModel: BookmarkViewModel
    @JvmField
    var adapter: BookmarkAdapter? = null
    private var bookmarksJob: Job? = null
    /**
     * Starts at 2, the first entry of SORT_ORDERS, so the first load matches the sort menu's first
     * row.
     */
    private var sortOrder = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this, ViewModelFactory(BookmarkViewModelProvider(this))).get(BookmarkViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unset language becomes an empty string rather than null before it reaches
        // BookmarkAdapter.
        val language = requireActivity().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
            .getString("PREFERENCE_BIBLE_LANGUAGE", "") ?: ""
        // Tapping a bookmark opens its verse only when the host activity is HomeActivity; in any
        // other activity the tap does nothing.
        val bookmarkAdapter = BookmarkAdapter(language) { bookmark ->
            (activity as? HomeActivity)?.openVerse(bookmark.book_no, bookmark.chapter_no, bookmark.verse_no)
        }
        bookmarkAdapter.listener = BookmarkAdapter.BookmarkClickListener { entity, position -> confirmDelete(entity, position) }
        adapter = bookmarkAdapter
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerVersus)!!
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = bookmarkAdapter
        // Each emission replaces the adapter's whole list. Observing with viewLifecycleOwner stops
        // updates once the view is destroyed, even while the fragment lives on.
        viewModel.bookmarks.observe(viewLifecycleOwner, Observer { bookmarks ->
            bookmarkAdapter.bookmarks = bookmarks
            bookmarkAdapter.notifyDataSetChanged()
        })
        loadBookmarks()
    }

    /** Only the newest collection writes the list, so the previous one is cancelled first. */
    private fun loadBookmarks() {
        bookmarksJob?.cancel()
        val folder = arguments?.getSerializable("bookmarkFolderName") as BookmarkFolderDisplayEntity?
        bookmarksJob = viewModel.getAllBookmarks(sortOrder, folder?.id ?: 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bookmark_sort, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_sort) {
            return super.onOptionsItemSelected(item)
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sort_bookmarks)
            .setItems(R.array.bookmark_sort_orders) { dialog, which ->
                dialog.dismiss()
                // The dialog row index is mapped through SORT_ORDERS: the third row (which = 2)
                // gives order 3, and the list reloads with it.
                sortOrder = SORT_ORDERS[which]
                loadBookmarks()
            }
            .show()
        return true
    }

    private fun confirmDelete(entity: BookmarkDisplayEntity, position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_bookmark)
            .setPositiveButton(R.string.ok, BookmarkDeleteConfirmListener(this, entity, position))
            .setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE)
            .show()
    }

    companion object {
        /** The sort menu's rows in order: newest first (the DAO's default), then orders 1, 3 and 4. */
        private val SORT_ORDERS = intArrayOf(2, 1, 3, 4)

        @JvmStatic
        fun deleteBookmark(fragment: BookmarkListFragment, entity: BookmarkDisplayEntity, position: Int) {
            val viewModel = fragment.viewModel
            // The database delete runs in the view model scope while the row is removed at once.
            // If the adapter is not set yet, only the database delete happens.
            viewModel.viewModelScope.launch { viewModel.deleteBookmarkAction(entity.bookmark_id) }
            val adapter = fragment.adapter ?: return
            adapter.bookmarks.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
