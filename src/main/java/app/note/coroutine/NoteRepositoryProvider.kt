/*
 * Builds a NotesViewModel on each invocation, using the notes repository of the application that
 * owns the holder's fragment.
 */
package app.note.coroutine

import ajl.com.bible.base.MyApplication

class NoteRepositoryProvider(private val holder: NoteFragmentHolder) : Function0<NotesViewModel> {

    override fun invoke(): NotesViewModel {
        val app = holder.fragment.activity?.application as MyApplication
        val notesRepository = app.notesRepository
        return NotesViewModel(notesRepository.value as NotesRepository)
    }

}
