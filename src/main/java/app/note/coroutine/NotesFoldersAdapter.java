/*
 * RecyclerView adapter for note folders that shows each folder's name and note count.
 * onBindViewHolder attaches a FolderClickListener to the card, which passes the folder to the
 * Function1 callback, and a FolderDeleteListener to the delete icon, which forwards the folder and
 * the holder's current position to FolderActionListener. The owner supplies the folders list and
 * folderListener, and both are read at bind time.
 */
package app.note.coroutine;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import k.util.text.BuilderUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotesFoldersAdapter extends RecyclerView.Adapter {
    public final Function1<NoteFolderDisplayEntity, Unit> clickListener;
    /**
     * Replaced by the owner; the adapter draws from it on every count and bind, so a notify call
     * must follow any change.
     */
    public List<NoteFolderDisplayEntity> folders;
    public FolderActionListener folderListener;

    public NotesFoldersAdapter(final Function1<? super NoteFolderDisplayEntity, Unit> clickListener) {
        this.clickListener = (Function1<NoteFolderDisplayEntity, Unit>) clickListener;
        this.folders = (List<NoteFolderDisplayEntity>) new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FolderViewHolder holder2 = (FolderViewHolder) holder;
        final NoteFolderDisplayEntity noteFolderDisplayEntity = this.folders.get(position);
        final Function1<NoteFolderDisplayEntity, Unit> clickListener = this.clickListener;
        // Captured per bind, so a listener assigned after binding reaches a row only when it is
        // rebound.
        final FolderActionListener folderListener = this.folderListener;
        final View itemView = holder2.itemView;
        final TextView folderName = (TextView) itemView.findViewById(R.id.folderName);
        folderName.setText(noteFolderDisplayEntity.getFolderName());
        final TextView noteCount = (MaterialTextView) itemView.findViewById(R.id.noteCount);
        // The count is turned into a String because setText(int) would treat a number as a string
        // resource id.
        noteCount.setText(String.valueOf(noteFolderDisplayEntity.getCount()));
        ((MaterialCardView) itemView.findViewById(R.id.bookmarkCard)).setOnClickListener(new FolderClickListener(noteFolderDisplayEntity, clickListener));
        final View view = holder2.itemView;
        ((ImageView) view.findViewById(R.id.ivDeleteBookMark)).setOnClickListener(new FolderDeleteListener(holder2, folderListener, noteFolderDisplayEntity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = BuilderUtils.inflate(parent, "parent", R.layout.layout_folder, parent, false);
        return new FolderViewHolder(view);
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public FolderViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public interface FolderActionListener {
        void onFolderAction(final NoteFolderDisplayEntity folder, final int position);
    }
}
