/*
 * Click handler that sends the bound entity and the holder's current adapter position to an
 * optional item listener; when the listener is null, clicks do nothing.
 */
package app.search.history;

import ajl.com.domain.entities.SearchHistoryDisplayEntity;

import android.view.View;

public final class SearchHistoryAdapterClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter.OnItemClickListener callback;
    public final SearchHistoryDisplayEntity entity;
    public final SearchHistoryAdapter.ViewHolder viewHolder;

    public SearchHistoryAdapterClickListener(SearchHistoryAdapter.ViewHolder viewHolder, SearchHistoryAdapter.OnItemClickListener listener, SearchHistoryDisplayEntity searchHistoryDisplayEntity) {
        this.viewHolder = viewHolder;
        this.callback = listener;
        this.entity = searchHistoryDisplayEntity;
    }

    @Override
    public final void onClick(View view) {
        SearchHistoryAdapter.OnItemClickListener listener = this.callback;
        if (listener != null) {
            // The position is read at click time rather than at bind time, so it follows later
            // moves and can be RecyclerView.NO_POSITION.
            listener.onItemClick(this.entity, this.viewHolder.getAdapterPosition());
        }
    }
}
