/*
 * Creates a VerseViewModel for a VerseFragment from the VerseRepository held in the application's
 * dataSource.
 */
package app.verse.repository

import ajl.com.bible.base.MyApplication
import ajl.com.bible.ui.verse.VerseFragment

internal class VerseViewModelFactory(private val fragment: VerseFragment) : () -> VerseViewModel {
    override fun invoke(): VerseViewModel {
        // Each call builds a new VerseViewModel, and the fragment must be attached to an activity.
        return VerseViewModel((fragment.activity?.application as MyApplication).dataSource.value as VerseRepository)
    }
}
