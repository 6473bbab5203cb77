/*
 * Click handler that passes the entity fixed at construction to a Kotlin function and ignores the
 * clicked view.
 */
package app.search.history;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SearchHistoryCallbackClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SearchHistoryDisplayEntity entity;

    public SearchHistoryCallbackClickListener(SearchHistoryDisplayEntity searchHistoryDisplayEntity, Function1 callback) {
        this.entity = searchHistoryDisplayEntity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // callback is never checked, so a null one throws on click.
        this.callback.invoke(this.entity);
    }
}
