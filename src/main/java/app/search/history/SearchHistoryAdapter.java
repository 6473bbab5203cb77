/*
 * Lists past searches, with the keyword, the number of results and the search time for each one.
 * setItems replaces the list and redraws it. Each bind sets three TextViews and attaches three
 * click listeners: two carry clickListener with the entry, and the delete icon's listener also
 * holds the holder and the adapter's OnItemClickListener.
 */
package app.search.history;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.SearchHistoryDisplayEntity;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists past searches with their keyword, result count and date. Card and keyword taps go to
 * clickListener, delete-icon taps go to listener.
 */
public final class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    public final List<SearchHistoryDisplayEntity> items = new ArrayList<>();
    public final Function1<SearchHistoryDisplayEntity, Unit> clickListener;
    /**
     * Not final and may still be null. Its current value is passed to each bind, so a listener set
     * later reaches only rows bound after that.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SearchHistoryDisplayEntity searchHistoryDisplayEntity, int position);
    }

    public SearchHistoryAdapter(Function1<SearchHistoryDisplayEntity, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Copies into the adapter's own list, then redraws every row, even when the new list is empty.
     */
    public final void setItems(List<SearchHistoryDisplayEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and is always within the size of items.
        holder.bind(items.get(position), clickListener, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The date pattern gives the full month name, a two-digit day, a four-digit year, then
         * 12-hour time with an AM or PM marker, for example "March 03 2021, 2:05 PM". The keyword
         * card and the whole card both lead to clickListener, through two different listener
         * classes.
         */
        public final void bind(SearchHistoryDisplayEntity entity, Function1<SearchHistoryDisplayEntity, Unit> clickListener, OnItemClickListener listener) {
            ((TextView) itemView.findViewById(ViewIds.searchKeyword)).setText(entity.getSearchKeyword());
            ((TextView) itemView.findViewById(ViewIds.searchCount)).setText(String.valueOf(entity.getResultNo()));
            ((TextView) itemView.findViewById(ViewIds.searchDate)).setText(DateFormat.format("MMMM dd yyyy, h:mm aa", entity.getDateInMillis()));
            itemView.findViewById(ViewIds.searchHistoryCard).setOnClickListener(new SearchHistoryEntityClickListener(clickListener, entity));
            itemView.findViewById(ViewIds.keywordCard).setOnClickListener(new SearchHistoryCallbackClickListener(entity, clickListener));
            itemView.findViewById(ViewIds.ivDelete).setOnClickListener(new SearchHistoryAdapterClickListener(this, listener, entity));
        }
    }
}
