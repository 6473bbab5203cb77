/*
 * A zero-argument function that builds a FootNoteViewModel from the footnote repository of the
 * host fragment's Application, which must be a MyApplication.
 */
package app.footnote

import ajl.com.bible.base.MyApplication
import kotlin.jvm.internal.Lambda

class FootNoteViewModelFactory(@JvmField val host: FootNoteFragmentHost) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): FootNoteViewModel {
        val parentActivity = host.fragment.activity?.application
        val footNoteRepository = (parentActivity as MyApplication).footNoteRepository.value as FootNoteRepository
        return FootNoteViewModel(footNoteRepository)
    }
}
