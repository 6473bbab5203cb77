/*
 * ViewModel that holds the home repository and two LiveData holders, one for verse search results
 * and one for search history. Both start without a value, so observers hear nothing until a list
 * is set.
 */
package app.home;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;
import ajl.com.domain.entities.VerseDisplayEntity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {
    public final HomeRepository repository;
    public MutableLiveData<List<VerseDisplayEntity>> verses;
    public MutableLiveData<List<SearchHistoryDisplayEntity>> searchHistory;

    public SearchViewModel(HomeRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.verses = new MutableLiveData<>();
        this.searchHistory = new MutableLiveData<>();

    }
}
