/*
 * Lists footnotes from a view model supplied lazily through FootNoteFragmentHost; the first
 * access, in onViewCreated, creates it. The observer refills the adapter from viewModel.footnotes,
 * and getFootNotesCoroutine, launched in the view model scope, loads them.
 */
package ajl.com.bible.ui.footnote

import ajl.com.afrikaans.R
import ajl.com.bible.ui.home.HomeActivity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.footnote.FootNoteAdapter
import app.footnote.FootNoteFragmentHost
import app.footnote.getFootNotesCoroutine
import kotlinx.coroutines.launch

/**
 * The footnotes screen (navigation_foot_notes): each footnote under its book, chapter and verse.
 */
class FootNotesFragment : Fragment(R.layout.fragment_foot_notes) {

    private val viewModel by lazy(FootNoteFragmentHost(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped footnote opens its verse in the chapter pager.
        val adapter = FootNoteAdapter { (activity as? HomeActivity)?.openVerse(it.book_no, it.chapter_no, it.verse_no) }
        val recycler = view.findViewById<RecyclerView>(R.id.footNotesRecycler)!!
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Each emission replaces the adapter's whole list. Observing with viewLifecycleOwner stops
        // updates when the view is destroyed.
        viewModel.footnotes.observe(viewLifecycleOwner, Observer {
            adapter.entities = it
            adapter.notifyDataSetChanged()
        })
        viewModel.viewModelScope.launch { getFootNotesCoroutine(viewModel) }
    }
}
