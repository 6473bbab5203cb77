/*
 * Holds the repository and two LiveData holders, one for verse search results and one for search
 * history entries, and each holder starts with no value.
 */
package app.search.history;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;
import ajl.com.domain.entities.VerseDisplayEntity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryViewModel extends ViewModel {
    public MutableLiveData<List<SearchHistoryDisplayEntity>> searchHistoryResults;
    public final SearchRepository searchRepository;
    public MutableLiveData<List<VerseDisplayEntity>> searchResults;

    public SearchHistoryViewModel(SearchRepository searchRepository) {
        // A null repository throws before any field is set.
        Intrinsics.checkNotNullParameter(searchRepository, "repository");
        this.searchRepository = searchRepository;
        this.searchResults = new MutableLiveData<>();
        this.searchHistoryResults = new MutableLiveData<>();
    }
}
