/*
 * LiveData observer that writes the bookmark, note and search-history counts from a HomeItemsCount
 * into three text views of the home activity. Each value is capped at "99+" on display.
 */
package app.home;

import ajl.com.bible.ui.home.HomeActivity;
import ajl.com.domain.entities.HomeItemsCount;

import android.widget.TextView;

import app.ids.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observe counts and add it to the UI
 */

public final class HomeCountObserver<T> implements Observer<T> {

    public final HomeActivity activity;

    public HomeCountObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // Unchecked cast: the observed LiveData must emit HomeItemsCount, or this throws
        // ClassCastException.
        HomeItemsCount count = (HomeItemsCount) t;
        // Counts above 99 are capped: 99 shows "99" and 100 shows "99+".
        if (count.getBookmarkCount() > 99) {
            TextView textView = (MaterialTextView) activity._$_findCachedViewById(ViewIds.bookMarkCount);
            // Each view comes from the activity's view cache; if the view is missing, the null
            // check throws before setText is reached.
            Intrinsics.checkNotNullExpressionValue(textView, "bookMarkCount");
            textView.setText("99+");
        } else {
            TextView textView = (MaterialTextView) activity._$_findCachedViewById(ViewIds.bookMarkCount);
            Intrinsics.checkNotNullExpressionValue(textView, "bookMarkCount");
            textView.setText(String.valueOf(count.getBookmarkCount()));
        }
        if (count.getNoteCount() > 99) {
            TextView textView2 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.noteCount);
            Intrinsics.checkNotNullExpressionValue(textView2, "noteCount");
            textView2.setText("99+");
        } else {
            TextView textView2 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.noteCount);
            Intrinsics.checkNotNullExpressionValue(textView2, "noteCount");
            textView2.setText(String.valueOf(count.getNoteCount()));
        }
        // The search count is handled last, so the early return in the capped branch skips
        // nothing; code added below it would be skipped whenever the count passes 99.
        if (count.getSearchHistoryCount() > 99) {
            TextView textView3 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.searchCount);
            Intrinsics.checkNotNullExpressionValue(textView3, "searchCount");
            textView3.setText("99+");
            return;
        }
        TextView textView4 = (MaterialTextView) activity._$_findCachedViewById(ViewIds.searchCount);
        Intrinsics.checkNotNullExpressionValue(textView4, "searchCount");
        textView4.setText(String.valueOf(count.getSearchHistoryCount()));
    }
}
