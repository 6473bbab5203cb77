/*
 * Shows past searches, reopens one on tap and deletes one from its delete icon. Everything is set
 * up in onViewCreated, in this order: the view model over the app state provider, the adapter with
 * a navigation tap handler, the delete listener, the list, the observer of searchHistoryResults,
 * and finally the load. A deletion removes the row first and then deletes the stored record in the
 * view model's scope.
 */
package ajl.com.bible.ui.searchhistory

import ajl.com.afrikaans.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.search.export.AppStateProvider
import app.search.export.FragmentHolder
import app.search.history.SearchHistoryAdapter
import app.search.history.SearchHistoryViewModel
import app.search.history.deleteSearchRecord
import app.search.history.getValidSearchHistory
import app.ui.base.ViewModelFactory
import kotlinx.coroutines.launch

/** The searches that found verses; a tap opens one again, the delete icon removes it. */
class SearchHistoryFragment : Fragment() {
    private lateinit var viewModel: SearchHistoryViewModel
    private lateinit var adapter: SearchHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the same instance for this fragment each time the view is
        // recreated, so building it here does not reset its state.
        viewModel = ViewModelProvider(this, ViewModelFactory(AppStateProvider(FragmentHolder(this))))
            .get(SearchHistoryViewModel::class.java)
        adapter = SearchHistoryAdapter { searchHistory ->
            val args = Bundle()
            // SearchListFragment reads the entry back through SearchListFragmentArgs as
            // searchHistory, so the key must match.
            args.putSerializable("searchHistory", searchHistory)
            NavHostFragment.findNavController(this).navigate(ViewIds.searchListFragment, args)
        }
        // The row goes first so the list responds at once; the record is then deleted by its _id
        // without waiting.
        adapter.listener = SearchHistoryAdapter.OnItemClickListener { searchHistory, position ->
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
            viewModel.viewModelScope.launch { viewModel.deleteSearchRecord(searchHistory._id) }
        }
        val recycler = view.findViewById<RecyclerView>(ViewIds.searchRecycler)!!
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        viewModel.searchHistoryResults.observe(viewLifecycleOwner) { adapter.setItems(it) }
        // Launched after the observer is registered, so the result lands in the adapter through
        // setItems.
        viewModel.viewModelScope.launch { viewModel.getValidSearchHistory() }
    }
}
