/*
 * Lists bookmark folders in a RecyclerView, one card per BookmarkFolderDisplayEntity.
 * onBindViewHolder passes each FolderViewHolder the entity at its position, the open callback and
 * the optional delete listener. bind shows the folder name, sets a FolderClickHandler on the card
 * and sets a FolderDeleteClickListener on the delete icon. Unlike the book and bookmark lists,
 * these rows do not depend on any language setting.
 */
package app.bible.ui.bookmark;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.BookmarkFolderDisplayEntity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkFolderAdapter extends RecyclerView.Adapter<BookmarkFolderAdapter.FolderViewHolder> {
    public final Function1<BookmarkFolderDisplayEntity, Unit> clickListener;
    /**
     * Starts empty and is read by index, so getItemCount and onBindViewHolder must see the same
     * list.
     */
    public List<BookmarkFolderDisplayEntity> folders;
    /**
     * Optional and null until assigned. It is captured per row at bind time, so its value at that
     * moment decides whether the row's delete icon reacts.
     */
    public FolderClickListener folderListener;

    public interface FolderClickListener {
        void onItemClick(BookmarkFolderDisplayEntity bookmarkFolderDisplayEntity, int i);
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {

        public FolderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Each bind replaces both listeners, so a reused holder reports only the folder it now
         * shows.
         */
        public final void bind(BookmarkFolderDisplayEntity bookmarkFolderDisplayEntity, Function1<? super BookmarkFolderDisplayEntity, Unit> function1, FolderClickListener folderClickListener) {
            Intrinsics.checkNotNullParameter(bookmarkFolderDisplayEntity, "BookmarkFolderDisplayEntity");
            Intrinsics.checkNotNullParameter(function1, "clickListener");
            View view = this.itemView;
            TextView textView = (TextView) view.findViewById(ViewIds.folderName);
            Intrinsics.checkNotNullExpressionValue(textView, "folderName");
            textView.setText(bookmarkFolderDisplayEntity.getFolderName());
            ((MaterialCardView) view.findViewById(ViewIds.bookmarkCard)).setOnClickListener(new FolderClickHandler(bookmarkFolderDisplayEntity, function1));
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            ((ImageView) view2.findViewById(ViewIds.ivDeleteBookMark)).setOnClickListener(new FolderDeleteClickListener(this, folderClickListener, bookmarkFolderDisplayEntity));
        }
    }

    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflateLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_folder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "view");
        Object folderViewHolder = new FolderViewHolder(inflateLayout);
        return (FolderViewHolder) folderViewHolder;
    }

    public BookmarkFolderAdapter(Function1<? super BookmarkFolderDisplayEntity, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        this.clickListener = (Function1<BookmarkFolderDisplayEntity, Unit>) function1;
        this.folders = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FolderViewHolder folderViewHolder, int i) {
        Intrinsics.checkNotNullParameter(folderViewHolder, "holder");
        folderViewHolder.bind(this.folders.get(i), this.clickListener, this.folderListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.folders.size();
    }
}
