/*
 * Lists the notes of one folder, opens a note's verse on tap, and edits or deletes notes through
 * dialogs. onCreate builds the NotesViewModel over the note repository provider. onViewCreated
 * reads the folder from the navigation arguments, builds the adapter with the saved Bible
 * language, observes notesLiveData and then launches the load for that folder's id. The adapter's
 * edit and delete callbacks open dialogs whose listeners receive this fragment, the note and its
 * position. The delete path ends in deleteNote, and the companion's getViewModel gives those
 * listeners the private view model.
 */
package ajl.com.bible.ui.note

import ajl.com.afrikaans.R
import ajl.com.bible.ui.home.HomeActivity
import ajl.com.domain.entities.NoteDisplayEntity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.note.coroutine.DeleteNoteContinuation
import app.note.coroutine.DismissNotesDialogListener
import app.note.coroutine.DismissNotesFragmentListener
import app.note.coroutine.GetAllNotesContinuation
import app.note.coroutine.NoteDeleteListener
import app.note.coroutine.NoteEditListener
import app.note.coroutine.NoteFragmentHolder
import app.note.coroutine.NoteRepositoryProvider
import app.note.coroutine.NotesAdapter
import app.note.coroutine.NotesListFragmentArgs
import app.note.coroutine.NotesViewModel
import app.ui.base.ViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

/**
 * The notes of one folder; a note is edited in a dialog, and deleted after the user confirms.
 */
class NotesListFragment : Fragment(), NotesAdapter.NoteActionListener {
    private lateinit var viewModel: NotesViewModel
    /**
     * Public so the companion and the dialog listeners can reach it; null until onViewCreated.
     */
    @JvmField
    var adapter: NotesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(NoteRepositoryProvider(NoteFragmentHolder(this)))).get(NotesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // noteFolderName holds the whole folder entity; only its _id is used, for the load below.
        val folder = NotesListFragmentArgs.fromBundle(requireArguments()).noteFolderName
        // With the preference unset the language is an empty string, and the adapter receives it
        // as is.
        val language = requireActivity().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
            .getString("PREFERENCE_BIBLE_LANGUAGE", "") ?: ""
        // A tap opens the note's verse in HomeActivity; under any other activity the as? cast
        // yields null and the tap does nothing.
        val notesAdapter = NotesAdapter(language) { note ->
            (activity as? HomeActivity)?.openVerse(note.book_no, note.actual_chapter_no, note.verse_no)
        }
        notesAdapter.noteListener = this
        adapter = notesAdapter
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerVersus)!!
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = notesAdapter
        // Replaces the whole list on each emission and redraws all rows.
        viewModel.notesLiveData.observe(viewLifecycleOwner, Observer { notes ->
            notesAdapter.notes = notes
            notesAdapter.notifyDataSetChanged()
        })
        // The loaded notes reach the adapter only through notesLiveData, not through this call's
        // result.
        viewModel.viewModelScope.launch { GetAllNotesContinuation(viewModel, folder._id).getAllNotes() }
    }

    override fun onNoteEdit(note: NoteDisplayEntity, position: Int) {
        // Inflated without a parent because the dialog gives it one; the field is prefilled with
        // the current text so the user edits it rather than retyping it.
        val dialogView = layoutInflater.inflate(R.layout.layout_edit_note, null)
        dialogView.findViewById<TextInputEditText>(R.id.etNote)!!.setText(note.note)
        AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setPositiveButton(R.string.save, NoteEditListener(this, dialogView, note, position))
            .setNegativeButton(R.string.cancel, DismissNotesDialogListener.instance)
            .show()
    }

    override fun onNoteDelete(note: NoteDisplayEntity, position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_note)
            .setPositiveButton(R.string.ok, NoteDeleteListener(this, note, position))
            .setNegativeButton(R.string.cancel, DismissNotesFragmentListener.instance)
            .show()
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: NotesListFragment): NotesViewModel = fragment.viewModel

        @JvmStatic
        fun deleteNote(fragment: NotesListFragment, entity: NoteDisplayEntity, position: Int) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { DeleteNoteContinuation(viewModel, entity.note_id).deleteNote() }
            val adapter = fragment.adapter ?: return
            adapter.notes.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
