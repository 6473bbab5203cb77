package app.verse.factory

import ajl.com.bible.base.MyApplication
import ajl.com.bible.ui.verse_box.VerseBoxActivity
import app.verse.repository.VerseRepository
import app.verse.repository.VerseViewModel

class VerseRepositoryFactory(private val parentFragment: VerseBoxActivity) : Function0<VerseViewModel> {
    override fun invoke(): VerseViewModel {
        // Throws ClassCastException unless the fragment's application is a MyApplication.
        val myApplication: MyApplication = parentFragment.application as MyApplication
        val dataSource: VerseRepository = myApplication.getDataSource()
        // The view model gets the application's dataSource.
        return VerseViewModel(dataSource)
    }
}
