package app.search.history;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;

import android.view.View;

/**
 * On each click this passes the entity fixed at construction to callback.e and ignores the clicked
 * view.
 */
public final class SearchHistoryEntityClickListener implements View.OnClickListener {
    public final n.p.a.l_2 callback;
    public final SearchHistoryDisplayEntity entity;

    public SearchHistoryEntityClickListener(n.p.a.l_2 callback, SearchHistoryDisplayEntity searchHistoryDisplayEntity) {
        this.callback = callback;
        this.entity = searchHistoryDisplayEntity;
    }

    @Override
    public final void onClick(View view) {
        this.callback.e(this.entity);
    }
}
