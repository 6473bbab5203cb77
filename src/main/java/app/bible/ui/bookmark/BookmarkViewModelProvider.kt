/*
 * A factory function that builds a BookmarkViewModel on the application's bookmark repository;
 * invoke needs the fragment attached to an activity.
 */
package app.bible.ui.bookmark

import ajl.com.bible.base.MyApplication
import androidx.fragment.app.Fragment

class BookmarkViewModelProvider(
    private val activity: Fragment
) : () -> BookmarkViewModel {
    public override fun invoke(): BookmarkViewModel = BookmarkViewModel(repository = (activity.activity?.application as MyApplication).bookmarkRepository.value as BookmarkDaoHolder)

}
