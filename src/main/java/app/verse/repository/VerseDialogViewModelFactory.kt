/*
 * Creates a VerseViewModel for a NoteDialogFragment from the VerseRepository held in the
 * application's dataSource.
 */
package app.verse.repository

import ajl.com.bible.base.MyApplication

internal class VerseDialogViewModelFactory(private val dialog: NoteDialogFragment) : () -> VerseViewModel {
    override fun invoke(): VerseViewModel {
        // Call only while the dialog is attached, since a null activity makes the cast fail.
        return VerseViewModel((dialog.activity?.application as MyApplication).dataSource.value as VerseRepository)
    }
}
