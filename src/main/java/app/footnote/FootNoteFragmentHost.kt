/*
 * Creates the footnotes screen's view model for the fragment it holds. The factory receives this
 * host, and ViewModelProvider keeps one model for the fragment's store.
 */
package app.footnote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.ViewModelFactory

/**
 * Builds the footnotes screen's view model for its fragment, through FootNoteViewModelFactory.
 */
class FootNoteFragmentHost(@JvmField val fragment: Fragment) : Function0<FootNoteViewModel> {
    /**
     * Each call goes through ViewModelProvider, so repeated calls return the same model while the
     * fragment's store lives.
     */
    override fun invoke(): FootNoteViewModel =
        ViewModelProvider(fragment, ViewModelFactory(FootNoteViewModelFactory(this))).get(FootNoteViewModel::class.java)
}
