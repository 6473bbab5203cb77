/*
 * Builds a ChaptersViewModel the same way as ChapterViewModelFactory: it takes the repository from
 * the host fragment's Application, which must be a MyApplication.
 */
package app.chapter

import ajl.com.bible.base.MyApplication
import kotlin.jvm.internal.Lambda

class ChapterViewModelProvider(@JvmField val host: FragmentHost) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): ChaptersViewModel {
        val parentActivity = host.fragment.activity?.application
        val chapterRepo = (parentActivity as MyApplication).chapterRepository.value as ChapterRepository
        return ChaptersViewModel(
            chapterRepo
        )
    }
}
