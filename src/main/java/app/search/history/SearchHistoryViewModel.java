package app.search.history;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;
import ajl.com.domain.entities.VerseDisplayEntity;

import j.q.q_2;
import j.q.z;

import java.util.List;

import n.p.b.j_2;

public final class SearchHistoryViewModel extends z {
    public q_2<List<SearchHistoryDisplayEntity>> searchHistoryResults;
    public final SearchRepository searchRepository;
    public q_2<List<VerseDisplayEntity>> searchResults;

    /**
     * Each instance gets its own two fresh holders, so results never carry over between view
     * models.
     */
    public SearchHistoryViewModel(SearchRepository searchRepository) {
        j_2.e(searchRepository, "repository");
        this.searchRepository = searchRepository;
        this.searchResults = new q_2<>();
        this.searchHistoryResults = new q_2<>();
    }
}
