/*
 * Applies each emitted verse list to VerseFragment. It hides the search progress layout and marks
 * the first verse whose number equals selectedVerse. It then replaces the adapter's verses and
 * scrolls the list to the marked verse.
 */
package app.verse.repository;

import ajl.com.bible.ui.verse.VerseFragment;
import ajl.com.domain.entities.VerseDisplayEntity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import java.util.List;

public final class VerseListObserver<T> implements Observer {
    public final VerseFragment fragment;

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        RelativeLayout layout = (RelativeLayout) fragment._$_findCachedViewById(ViewIds.searchProgressLayout);
        layout.setVisibility(View.GONE);
        int size = list.size();
        // Stays 0 when no verse matches, so the list then scrolls to the top.
        int selectedIndex = 0;
        for (int index = 0; index < size; index++) {
            if (((VerseDisplayEntity) list.get(index)).getVerse_no() == fragment.selectedVerse) {
                ((VerseDisplayEntity) list.get(index)).setSelected(true);
                selectedIndex = index;
                // Only the first matching verse is marked.
                break;
            }
        }
        VerseAdapter adapter = fragment.adapter;
        if (adapter != null) {
            // An empty list leaves the adapter's previous verses in place.
            if (!list.isEmpty()) {
                adapter.verses.clear();
                adapter.verses.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
        ((RecyclerView) fragment._$_findCachedViewById(ViewIds.recyclerVersus)).scrollToPosition(selectedIndex);
    }

    public VerseListObserver(final VerseFragment verseFragment) {
        this.fragment = verseFragment;
    }
}
