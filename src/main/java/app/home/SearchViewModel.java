package app.home;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;
import ajl.com.domain.entities.VerseDisplayEntity;

import j.q.q_2;
import j.q.z;

import java.util.List;

import n.p.b.j_2;

/**
 * Keeps found verses and past searches in two separate holders. Both are created empty in the
 * constructor.
 */
public final class SearchViewModel extends z {
    public final HomeRepository repository;
    public q_2<List<VerseDisplayEntity>> verses;
    public q_2<List<SearchHistoryDisplayEntity>> searchHistory;

    public SearchViewModel(HomeRepository repository) {
        j_2.e(repository, "repository");
        this.repository = repository;
        this.verses = new q_2<>();
        this.searchHistory = new q_2<>();

    }
}
