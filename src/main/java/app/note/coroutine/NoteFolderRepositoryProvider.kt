package app.note.coroutine

import ajl.com.bible.base.MyApplication

class NoteFolderRepositoryProvider(private val holder: NoteFragmentHolder) :
    Function0<NoteViewModel> {
    override fun invoke(): NoteViewModel {
        // A detached fragment has a null activity, which fails this non-null cast.
        val app = holder.fragment.activity?.application as MyApplication
        val bookmarkRepository = app.bookmarkRepository
        return NoteViewModel(bookmarkRepository.value)
    }

}
