package app.home;

import ajl.com.bible.ui.home.HomeActivity;
import ajl.com.domain.entities.HomeItemsCount;

import android.widget.TextView;

import app.ids.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import j.q.r_2;

import n.p.b.j_2;

/**
 * Observe counts and add it to the UI
 */

public final class HomeCountObserver<T> implements r_2 {

    public final HomeActivity activity;

    public HomeCountObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // Throws ClassCastException if anything other than HomeItemsCount is delivered.
        HomeItemsCount count = (HomeItemsCount) t;
        // Counts above 99 show as "99+", so a badge never exceeds three characters. 100 shows
        // "99+", 99 shows "99" and 7 shows "7".
        if (count.getBookmarkCount() > 99) {
            TextView textView = (MaterialTextView) activity._$_findCachedViewById(ViewIds.bookMarkCount);
            j_2.d(textView, "bookMarkCount");
            textView.setText("99+");
        } else {
            TextView textView = (MaterialTextView) activity._$_findCachedViewById(ViewIds.bookMarkCount);
            j_2.d(textView, "bookMarkCount");
            textView.setText(String.valueOf(count.getBookmarkCount()));
        }
        if (count.getNoteCount() > 99) {
            TextView textView2 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.noteCount);
            j_2.d(textView2, "noteCount");
            textView2.setText("99+");
        } else {
            TextView textView2 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.noteCount);
            j_2.d(textView2, "noteCount");
            textView2.setText(String.valueOf(count.getNoteCount()));
        }
        // The search badge is last, so this early return skips only its exact-number branch.
        if (count.getSearchHistoryCount() > 99) {
            TextView textView3 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.searchCount);
            j_2.d(textView3, "searchCount");
            textView3.setText("99+");
            return;
        }
        TextView textView4 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.searchCount);
        j_2.d(textView4, "searchCount");
        textView4.setText(String.valueOf(count.getSearchHistoryCount()));
    }
}
