package app.search.history;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * On each click this passes the entity fixed at construction to callback and ignores the clicked
 * view.
 */
public final class SearchHistoryEntityClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SearchHistoryDisplayEntity entity;

    public SearchHistoryEntityClickListener(Function1 callback, SearchHistoryDisplayEntity searchHistoryDisplayEntity) {
        this.callback = callback;
        this.entity = searchHistoryDisplayEntity;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.entity);
    }
}
