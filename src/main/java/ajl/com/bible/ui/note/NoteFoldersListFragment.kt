/*
 * Shows the note folders in a list and deletes a folder once the user confirms. onCreate builds
 * the NotesViewModel through a factory over the folder repository provider. onViewCreated wires
 * the adapter, observes foldersLiveData and only then launches the load, so the observer is
 * already in place when the first result arrives. Tapping a folder navigates to its notes. The
 * adapter's action callback opens a confirmation dialog whose OK listener calls deleteNoteFolder,
 * which starts the deletion in the view model's scope and drops the row from the adapter at once,
 * without waiting for it.
 */
package ajl.com.bible.ui.note

import ajl.com.afrikaans.R
import ajl.com.domain.entities.NoteFolderDisplayEntity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.note.coroutine.ActionNoteFolderToNotes
import app.note.coroutine.DeleteNoteFolderContinuation
import app.note.coroutine.DismissDialogListener
import app.note.coroutine.FolderDeleteDialogListener
import app.note.coroutine.GetNoteDisplayFoldersContinuation
import app.note.coroutine.NoteFolderRepositoryProvider
import app.note.coroutine.NoteFragmentHolder
import app.note.coroutine.NotesFoldersAdapter
import app.note.coroutine.NotesViewModel
import app.ui.base.ViewModelFactory
import kotlinx.coroutines.launch

/**
 * The note folders with their note counts; a tap opens the folder's notes, and a folder is deleted
 * with its notes after the user confirms.
 */
class NoteFoldersListFragment : Fragment(), NotesFoldersAdapter.FolderActionListener {
    /**
     * Set in onCreate, so every later callback can read it; it is scoped to this fragment and
     * survives configuration changes.
     */
    private lateinit var viewModel: NotesViewModel
    /**
     * Public and nullable because deleteNoteFolder reads it from the companion; it stays null
     * until onViewCreated, and then deleteNoteFolder deletes the data without touching any list.
     */
    @JvmField
    var adapter: NotesFoldersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(NoteFolderRepositoryProvider(NoteFragmentHolder(this)))).get(NotesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The trailing lambda is the tap handler; it passes null as the navigation action's second
        // argument.
        val foldersAdapter = NotesFoldersAdapter { folder ->
            NavHostFragment.findNavController(this).navigate(ActionNoteFolderToNotes(folder, null))
        }
        foldersAdapter.folderListener = this
        adapter = foldersAdapter
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerVersus)!!
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = foldersAdapter
        // Each emission replaces the whole list and redraws every row; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.foldersLiveData.observe(viewLifecycleOwner, Observer { folders ->
            foldersAdapter.folders = folders
            foldersAdapter.notifyDataSetChanged()
        })
        // The return value is not used, so the folders reach the screen only through
        // foldersLiveData.
        viewModel.viewModelScope.launch { GetNoteDisplayFoldersContinuation(viewModel).getNoteDisplayFolders() }
    }

    override fun onFolderAction(folder: NoteFolderDisplayEntity, position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_note_folder)
            .setPositiveButton(R.string.ok, FolderDeleteDialogListener(this, folder, position))
            .setNegativeButton(R.string.cancel, DismissDialogListener.instance)
            .show()
    }

    companion object {
        @JvmStatic
        fun deleteNoteFolder(fragment: NoteFoldersListFragment, entity: NoteFolderDisplayEntity, position: Int) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { DeleteNoteFolderContinuation(viewModel, entity._id).deleteNoteFolder() }
            val adapter = fragment.adapter ?: return
            adapter.folders.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
