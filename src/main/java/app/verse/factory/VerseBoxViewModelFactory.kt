/*
 * Acts as a no-argument function that builds a new VerseViewModel for the verse box activity on
 * every call; the repository is looked up only when it is called, not when the factory is made.
 */
package app.verse.factory

import ajl.com.bible.base.MyApplication
import ajl.com.bible.ui.verse_box.VerseBoxActivity
import app.verse.repository.VerseRepository
import app.verse.repository.VerseViewModel

class VerseBoxViewModelFactory(private val activity: VerseBoxActivity) : Function0<VerseViewModel> {
    override fun invoke(): VerseViewModel {
        // Throws ClassCastException unless the activity's application is a MyApplication.
        val myApplication: MyApplication = activity.application as MyApplication
        val dataSource: VerseRepository = myApplication.getDataSource()
        // The view model gets the application's dataSource.
        return VerseViewModel(dataSource)
    }
}
