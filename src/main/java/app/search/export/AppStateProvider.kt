package app.search.export

import ajl.com.bible.base.MyApplication
import app.search.history.SearchHistoryViewModel
import app.search.history.SearchRepository

// Builds the search history view model from the application's repository
class AppStateProvider(val holder: FragmentHolder) : Function0<Any> {

		override fun invoke(): Any {
			// Must run while the fragment is attached; a null activity makes this cast throw.
			val application = holder.fragment.activity?.application as MyApplication
			val dataSource = application.searchRepository.value as SearchRepository
			return SearchHistoryViewModel(dataSource)
		}
	}
