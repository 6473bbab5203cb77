package app.search.history;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;

import android.view.View;

/**
 * This behaves like SearchHistoryEntityClickListener, but the constructor takes the entity first
 * and the callback second, so keep the argument order straight.
 */
public final class SearchHistoryCallbackClickListener implements View.OnClickListener {
    public final n.p.a.l_2 callback;
    public final SearchHistoryDisplayEntity entity;

    public SearchHistoryCallbackClickListener(SearchHistoryDisplayEntity searchHistoryDisplayEntity, n.p.a.l_2 callback) {
        this.entity = searchHistoryDisplayEntity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.e(this.entity);
    }
}
