package app.search.export;

import ajl.com.bible.ui.searchhistory.ui.searchlist.SearchListFragment;

import android.view.View;
import android.widget.RelativeLayout;

import app.ids.ViewIds;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchListObserver<T> implements Observer {
    public final SearchListFragment fragment;

    public SearchListObserver(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        List verses = (List) o;
        RelativeLayout searchProgressLayout = (RelativeLayout) this.fragment._$_findCachedViewById(ViewIds.searchProgressLayout);
        Intrinsics.checkNotNullExpressionValue(searchProgressLayout, "searchProgressLayout");
        // The progress layout hides on every update, including a null one.
        searchProgressLayout.setVisibility(View.GONE);
        if (verses != null) {
            SearchListFragment.getAdapter(this.fragment).setVerses(verses);
        } else {
            // A null list is replaced by an empty list, so setVerses never receives null.
            SearchListFragment.getAdapter(this.fragment).setVerses(CollectionsKt.emptyList());
        }
    }
}
