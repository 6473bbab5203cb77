/*
 * Runs a stored search again and shows the verses it finds, with a button that writes them to a
 * file. onViewCreated takes the history entry from the arguments and builds the view model through
 * SearchViewModelFactory. It then sets up the adapter with the Bible language, shows the keyword,
 * and wires the download button to SearchHistoryWriter. Last, it registers SearchListObserver on
 * searchResults and starts searchVerse with the stored keyword. The writer and the observer both
 * receive this fragment; the public entity and view model and the getAdapter accessor are what it
 * exposes to them.
 */
package ajl.com.bible.ui.searchhistory.ui.searchlist

import ajl.com.afrikaans.R
import ajl.com.domain.entities.SearchHistoryDisplayEntity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.SearchAdapter
import app.ids.ViewIds
import app.search.export.SearchHistoryWriter
import app.search.export.SearchListFragmentArgs
import app.search.export.SearchListObserver
import app.search.history.SearchHistoryViewModel
import app.search.history.SearchViewModelFactory
import app.search.history.searchVerse
import app.ui.base.ViewModelFactory
import kotlinx.coroutines.launch

/** The verses of one past search, found again; the download button saves them to a text file. */
class SearchListFragment : Fragment() {
    /**
     * Filled from the navigation arguments at the start of onViewCreated; reading it before then
     * throws.
     */
    lateinit var searchHistoryDisplayEntity: SearchHistoryDisplayEntity
    lateinit var viewModel: SearchHistoryViewModel
    private lateinit var adapter: SearchAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchHistoryDisplayEntity = SearchListFragmentArgs.fromBundle(requireArguments()).searchHistory
        val factory = SearchViewModelFactory(this)
        viewModel = ViewModelProvider(this, ViewModelFactory { factory.createViewModel() })
            .get(SearchHistoryViewModel::class.java)
        // Defaults to English when unset; the same value drives both the adapter and the search.
        val language = requireContext().getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
            .getString("PREFERENCE_BIBLE_LANGUAGE", "English") ?: "English"
        // Taps on a result do nothing here.
        adapter = SearchAdapter(language) { }
        val recycler = view.findViewById<RecyclerView>(ViewIds.searchRecycler)!!
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        view.findViewById<TextView>(ViewIds.tvSearchKeyWord)!!.text = searchHistoryDisplayEntity.searchKeyword
        view.findViewById<View>(ViewIds.downloadFAB)!!.setOnClickListener {
            // The writer is handed the view model's scope, which lives until the view model is
            // cleared rather than only as long as the view.
            SearchHistoryWriter(viewModel.viewModelScope, this).writeFile()
        }
        viewModel.searchResults.observe(viewLifecycleOwner, SearchListObserver<Any>(this))
        viewModel.viewModelScope.launch {
            viewModel.searchVerse(searchHistoryDisplayEntity.searchKeyword, language)
        }
    }

    /**
     * Looks the id up in the current view on every call, with no caching; returns null once there
     * is no view.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun getAdapter(fragment: SearchListFragment): SearchAdapter = fragment.adapter
    }
}
