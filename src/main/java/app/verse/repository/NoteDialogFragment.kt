/*
 * A bottom sheet whose clicks start repository work in the VerseViewModel's scope and then report
 * back through VerseActionListener. Bookmarking and adding a note share one folder-picking path: a
 * LiveData of folder rows is observed by FolderListObserver, pickingBookmarkFolder records which
 * of the two flows is running, and the companion's showCreateFolderDialog and onFolderSelected
 * finish the flow. Stored changes go through afterChange, which waits for the job, notifies the
 * listener and then dismisses. Speak, edit image, share and multi-select hand off at once and
 * close the sheet.
 */
package app.verse.repository

import ajl.com.afrikaans.R
import ajl.com.data.entity.BookmarkFolderEntity
import ajl.com.data.entity.ColorTagEntity
import ajl.com.data.entity.FootnoteVerseEntity
import ajl.com.data.entity.NotesFolderEntity
import ajl.com.domain.entities.NoteFolderDisplayEntity
import ajl.com.domain.entities.VerseDisplayEntity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bible.ui.bookmark.BookmarkViewModel
import app.bible.ui.bookmark.BookmarkViewModelProvider
import app.bible.ui.bookmark.fetchBookmarkFolders
import app.ui.base.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The actions on one verse, opened by a long press on it: bookmark it or take the bookmark off,
 * colour-tag it, add a note in a notes folder, read its footnote, speak it, edit it onto an image,
 * share it and start a multi-verse selection. The listener (the verse page) refreshes after a
 * change.
 */
class NoteDialogFragment(val verse: VerseDisplayEntity, @JvmField var actionListener: VerseActionListener?) :
    BottomSheetDialogFragment() {

    /**
     * The host page implements this interface. Every call goes through ?., so when actionListener
     * is null the callback is skipped but the sheet is still dismissed.
     */
    interface VerseActionListener {
        fun onSelectionStarted()
        fun onSpeak()
        fun onEditImage(verseText: String)
        fun onVerseChanged()
        fun onVerseRefreshed()
        fun onNoteAdded()
    }

    /**
     * Set in onAttach from the attaching context and null until then.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    /** True while the folder picker is for the bookmark, false while it is for a note. */
    @JvmField
    var pickingBookmarkFolder = false

    /**
     * Lazy, so the ViewModelProvider lookup happens on first use. The provider keys the view model
     * to this fragment, so onViewCreated and the companion functions share one instance.
     */
    val viewModel: VerseViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(VerseDialogViewModelFactory(this))).get(VerseViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_verse_actions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every coroutine here runs in the view model's scope rather than the view's, so it is
        // cancelled only when the view model is cleared.
        val scope = viewModel.viewModelScope
        // The !! calls turn a view id missing from dialog_verse_actions into an immediate
        // NullPointerException.
        val tvBookmark = view.findViewById<TextView>(R.id.tvBookmark)!!
        // The label reflects verse.verseBookmark as it was when the sheet opened.
        tvBookmark.setText(if (verse.verseBookmark) R.string.label_remove_bookmark else R.string.label_bookmark)
        tvBookmark.setOnClickListener {
            // An existing bookmark is removed at once. The delete job goes to afterChange, so the
            // listener hears onVerseChanged only after the delete has finished.
            if (verse.verseBookmark) afterChange(DeleteBookmarkCoroutine(scope, viewModel, verse.verseId)()) { it.onVerseChanged() }
            else {
                // The folder picker reads notes-folder rows, so each bookmark folder is given as one.
                pickingBookmarkFolder = true
                val folders = MutableLiveData<List<NoteFolderDisplayEntity>>()
                // The observer is tied to the fragment's lifecycle and receives the list once the
                // launch below sets it.
                folders.observe(this, FolderListObserver<Any>(this))
                // This BookmarkViewModel is fetched only to read the bookmark folders.
                val bookmarkViewModel = ViewModelProvider(this, ViewModelFactory(BookmarkViewModelProvider(this))).get(BookmarkViewModel::class.java)
                // Each bookmark folder becomes a row carrying its id and name, with 0 as the third
                // field. Setting value directly is allowed because viewModelScope runs on the main
                // dispatcher.
                scope.launch { folders.value = bookmarkViewModel.fetchBookmarkFolders().map { NoteFolderDisplayEntity(it.id, it.folderName, 0) } }
            }
        }
        // Each colour view stores its colour as the verse's tag; tvTag shows the colours.
        val colours = mapOf(R.id.redView to R.color.tag_red, R.id.blueView to R.color.tag_blue,
            R.id.greenView to R.color.tag_green, R.id.yellowView to R.color.tag_yellow)
        view.findViewById<View>(R.id.tvTag)!!.setOnClickListener {
            for (id in colours.keys) view.findViewById<View>(id)!!.visibility = View.VISIBLE
        }
        for ((id, colour) in colours) {
            view.findViewById<View>(id)!!.setOnClickListener {
                // ContextCompat.getColor resolves the resource to an ARGB int, so the colour value
                // is stored, not the resource id.
                val tag = ColorTagEntity(0, ContextCompat.getColor(requireContext(), colour), verse.verseId)
                // The insert's result goes into a fresh MutableLiveData that nothing observes;
                // completion is tracked through the launched Job instead.
                afterChange(scope.launch { viewModel.repository.insertColorTag(tag, MutableLiveData()) }) { it.onVerseRefreshed() }
            }
        }
        view.findViewById<View>(R.id.tvAddNote)!!.setOnClickListener {
            // Reset here so that a later folder choice or new folder stores a note, not a
            // bookmark.
            pickingBookmarkFolder = false
            val folders = MutableLiveData<List<NoteFolderDisplayEntity>>()
            folders.observe(this, FolderListObserver<Any>(this))
            // The coroutine fills folders, and the observer attached above receives the list.
            GetAllNotesFolderCoroutine(scope, viewModel, folders)()
        }
        val tvFootNote = view.findViewById<View>(R.id.tvFootNote)!!
        // The footnote action is offered only when verse.verseFootnote is true.
        tvFootNote.visibility = if (verse.verseFootnote) View.VISIBLE else View.GONE
        tvFootNote.setOnClickListener {
            val footnote = MutableLiveData<Any>()
            footnote.observe(this, Observer {
                // A null result or null footnote text returns from the observer without showing a
                // dialog.
                val text = (it as FootnoteVerseEntity?)?.footnote ?: return@Observer
                MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.label_foot_note).setMessage(text)
                    .setPositiveButton(R.string.ok, DismissClickListener.INSTANCE).show()
            })
            // The footnote is looked up by book, chapter and verse number, not by verseId.
            GetFootnoteFromVerseCoroutine(scope, viewModel, footnote, verse.bookNo, verse.actualChapterNo, verse.verse_no)()
        }
        view.findViewById<View>(R.id.tvPlay)!!.setOnClickListener {
            actionListener?.onSpeak()
            dismiss()
        }
        view.findViewById<View>(R.id.tvEditVerse)!!.setOnClickListener {
            actionListener?.onEditImage(verseText())
            dismiss()
        }
        view.findViewById<View>(R.id.tvShare)!!.setOnClickListener {
            // Shares the same text that verseText picks for the image editor, sent as plain text
            // through the system chooser.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, verseText())
            startActivity(Intent.createChooser(send, getString(R.string.label_share)))
            dismiss()
        }
        view.findViewById<View>(R.id.tvSelectMulti)!!.setOnClickListener {
            actionListener?.onSelectionStarted()
            dismiss()
        }
    }

    /** The verse in the reading language the user chose. */
    private fun verseText(): String {
        val language = requireContext().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE).getString("PREFERENCE_BIBLE_LANGUAGE", "")
        // An unset preference yields "", which is not "English", so the plain verse is used. With
        // "English" chosen and verseEng null, the text falls back to verse.
        return if (language == "English") verse.verseEng ?: verse.verse else verse.verse
    }

    /** Once the change is stored, the listener refreshes the page and the dialog closes. */
    private fun afterChange(job: Job, notify: (VerseActionListener) -> Unit) {
        // Launched in the view model's scope, so the wait does not depend on the view. join
        // returns once the job ends, whether it failed, was cancelled or succeeded, so the
        // listener is told and the sheet dismissed in every case.
        viewModel.viewModelScope.launch {
            job.join()
            actionListener?.let(notify)
            dismiss()
        }
    }

    companion object {
        /** Asks for a new notes (or bookmark) folder's name, stores the folder and goes on to the note (or bookmark). */
        @JvmStatic
        fun showCreateFolderDialog(fragment: NoteDialogFragment, firstFolder: Boolean) {
            val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_create_folder, null)
            val builder = MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(R.string.label_create_folder).setView(view)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // Trimming makes a name of only spaces count as empty.
                    val name = view.findViewById<TextInputEditText>(R.id.etFolderName)!!.text.toString().trim()
                    // An empty name stores nothing and closes the whole sheet after the toast.
                    if (name.isEmpty()) {
                        Toast.makeText(fragment.context, R.string.label_no_content_added, Toast.LENGTH_SHORT).show()
                        fragment.dismiss()
                    } else {
                        // The repository insert sets this holder's value. onFolderSelected reads
                        // it straight after the insert returns and casts it to Long, so a null
                        // value throws there. For example, row id 12L becomes folder 12.
                        val folderId = MutableLiveData<Any?>()
                        fragment.viewModel.viewModelScope.launch {
                            // pickingBookmarkFolder decides whether the name goes into the
                            // bookmark folders or the notes folders.
                            if (fragment.pickingBookmarkFolder) fragment.viewModel.repository.insertBookmarkFolder(BookmarkFolderEntity(0, name), folderId)
                            else fragment.viewModel.repository.insertNotesFolder(NotesFolderEntity(0, name), folderId)
                            onFolderSelected(fragment, (folderId.value as Long).toInt(), name)
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, CancelClickListener(fragment))
            // With no folder yet, the user is told why the folder comes first.
            if (firstFolder) builder.setMessage(if (fragment.pickingBookmarkFolder) R.string.label_no_bookmark_folder else R.string.label_no_note_folder)
            builder.show()
        }

        /**
         * Stores the bookmark in the chosen folder, or opens the note editor for it;
         * NoteSaveClickListener stores the note there.
         */
        @JvmStatic
        fun onFolderSelected(fragment: NoteDialogFragment, folderId: Int, folderName: String?) {
            // In bookmark mode this returns at once, handing the insert's Job to afterChange, so
            // no note editor is built. folderName is used only as the editor's title.
            if (fragment.pickingBookmarkFolder) return fragment.afterChange(fragment.viewModel.insertBookmark(fragment.verse.verseId, folderId)) { it.onVerseChanged() }
            val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_add_note, null)
            MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(folderName).setView(view)
                .setPositiveButton(R.string.ok, NoteSaveClickListener(fragment, view, folderId))
                .setNegativeButton(R.string.cancel, CancelClickListener(fragment))
                .show()
        }
    }
}
