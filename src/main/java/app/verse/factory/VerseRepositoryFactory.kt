package app.verse.factory

import ajl.com.bible.base.MyApplication
import app.verse.repository.VerseRepository
import app.verse.repository.VerseViewModel

class VerseRepositoryFactory(private val parentFragment: VerseFragment2) : Function0<VerseViewModel> {
    override fun invoke(): VerseViewModel {
        // Throws ClassCastException unless the fragment's application is a MyApplication.
        val myApplication: MyApplication = parentFragment.application as MyApplication
        val dataSource: VerseRepository = myApplication.dataSource
        // The view model gets the application's dataSource.
        return VerseViewModel(dataSource)
    }
}
