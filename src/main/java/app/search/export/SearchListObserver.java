package app.search.export;

import ajl.com.bible.ui.searchhistory.ui.searchlist.SearchListFragment;

import android.widget.RelativeLayout;

import app.ids.ViewIds;

import j.q.r_2;

import java.util.List;

import n.p.b.j_2;

public final class SearchListObserver<T> implements r_2 {
    public final SearchListFragment fragment;

    public SearchListObserver(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        List it2 = (List) o;
        RelativeLayout searchProgressLayout = (RelativeLayout) this.fragment._$_findCachedViewById(ViewIds.searchProgressLayout);
        j_2.d(searchProgressLayout, "searchProgressLayout");
        // 8 is View.GONE, so the progress layout hides on every update, including a null one.
        searchProgressLayout.setVisibility(8);
        if (it2 != null) {
            SearchListFragment.getAdapter(this.fragment).setItems(it2);
        } else {
            // A null list is replaced by n.m.d.f, so setItems never receives null.
            SearchListFragment.getAdapter(this.fragment).setItems(n.m.d.f);
        }
    }
}
