/*
 * A zero-argument function that builds a ChaptersViewModel from the chapter repository of the host
 * fragment's Application, which must be a MyApplication or the cast throws.
 */
package app.chapter

import ajl.com.bible.base.MyApplication
import kotlin.jvm.internal.Lambda

class ChapterViewModelFactory(@JvmField val host: FragmentHost) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): ChaptersViewModel {
        val parentActivity = host.fragment.activity?.application
        val chapterRepository = (parentActivity as MyApplication).chapterRepository.value as ChapterRepository
        return ChaptersViewModel(
            chapterRepository
        )
    }
}
