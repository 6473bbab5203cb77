/*
 * Lists bookmark folders from BookmarkViewModel and routes the adapter's two callbacks. The
 * constructor lambda navigates to the bookmarks of the tapped folder, and the FolderClickListener,
 * which is this fragment, handles deletion. The view model is created in onCreate so it exists
 * before onViewCreated launches the folder fetch in its scope. Deletion updates the database and
 * the adapter's own list separately, so the screen does not reload after a delete.
 */
package ajl.com.bible.ui.bookmark

import ajl.com.afrikaans.R
import ajl.com.domain.entities.BookmarkFolderDisplayEntity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.ui.bookmark.ActionBookmarkFolderToBookmarkItem
import app.bible.ui.bookmark.BookmarkFolderAdapter
import app.bible.ui.bookmark.BookmarkViewModel
import app.bible.ui.bookmark.BookmarkViewModelProvider
import app.bible.ui.bookmark.deleteBookmarkFolder
import app.bible.ui.bookmark.fetchBookmarkFolders
import app.ui.base.ViewModelFactory
import kotlinx.coroutines.launch

/**
 * The bookmark folders; a tap opens the bookmark list, the delete icon deletes the folder after asking.
 */
class BookmarkFolderListFragment : Fragment(), BookmarkFolderAdapter.FolderClickListener {
    private lateinit var folderAdapter: BookmarkFolderAdapter
    private lateinit var viewModel: BookmarkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(BookmarkViewModelProvider(this))).get(BookmarkViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the folder is passed on; the second navigation argument is null here.
        folderAdapter = BookmarkFolderAdapter { folder ->
            NavHostFragment.findNavController(this).navigate(ActionBookmarkFolderToBookmarkItem(folder, null))
        }
        folderAdapter.folderListener = this
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerVersus)!!
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = folderAdapter
        // The list is fetched once per view creation, and the adapter is refreshed only after the
        // suspend call returns.
        viewModel.viewModelScope.launch {
            folderAdapter.folders = viewModel.fetchBookmarkFolders()
            folderAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(bookmarkFolderDisplayEntity: BookmarkFolderDisplayEntity, position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_bookmark_folder)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.viewModelScope.launch { viewModel.deleteBookmarkFolder(bookmarkFolderDisplayEntity.id) }
                folderAdapter.folders.removeAt(position)
                folderAdapter.notifyItemRemoved(position)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
