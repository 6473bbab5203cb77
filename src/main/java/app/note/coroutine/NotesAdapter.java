/*
 * RecyclerView adapter that shows notes, each with its verse reference, verse text, note text and
 * folder name. The owner replaces the notes list and sets noteListener; onCreateViewHolder hands
 * each holder the adapter's language, and onBindViewHolder uses that language to pick English or
 * Afrikaans fields and wires three click targets per row. Card taps go to the Function1 callback,
 * while the delete and edit icons go to NoteActionListener.
 */
package app.note.coroutine;

import ajl.com.afrikaans.R;
import ajl.com.domain.entities.NoteDisplayEntity;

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
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotesAdapter extends RecyclerView.Adapter {
    public final Function1<NoteDisplayEntity, Unit> clickListener;
    /**
     * Read directly on every count and bind; after replacing it the owner must notify the adapter
     * for the list to redraw.
     */
    public List<NoteDisplayEntity> notes;
    public NoteActionListener noteListener;
    public final String language;

    public NotesAdapter(final String language, final Function1<? super NoteDisplayEntity, Unit> clickListener) {
        this.language = language;
        this.clickListener = (Function1<NoteDisplayEntity, Unit>) clickListener;
        this.notes = (List<NoteDisplayEntity>) new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NoteViewHolder holder2 = (NoteViewHolder) holder;
        final NoteDisplayEntity noteDisplayEntity = this.notes.get(position);
        final Function1<NoteDisplayEntity, Unit> clickListener = this.clickListener;
        // Read once per bind, so a listener set after a row is bound reaches that row only when it
        // is bound again.
        final NoteActionListener noteListener = this.noteListener;
        View itemView = holder2.itemView;
        // Only "English" and "Afrikaans" are handled; with any other language the author and verse
        // views keep whatever text they already had.
        if (Objects.equals(holder2.language, "English")) {
            final MaterialTextView author = itemView.findViewById(R.id.author);
            // Builds a reference such as "John 3:16" from book name, chapter and verse number.
            author.setText(new StringBuilder().append(noteDisplayEntity.getBookNameEng()).append(" ").append(noteDisplayEntity.getChapter()).append(":").append(noteDisplayEntity.getVerse_no()).toString());
            final TextView verse = (MaterialTextView) itemView.findViewById(R.id.verse);
            verse.setText(noteDisplayEntity.getVerse_en());
        }
        else if (Objects.equals(holder2.language, "Afrikaans")) {
            final MaterialTextView author2 = itemView.findViewById(R.id.author);
            author2.setText(new StringBuilder().append(noteDisplayEntity.getBook()).append(" ").append(noteDisplayEntity.getChapter()).append(":").append(noteDisplayEntity.getVerse_no()).toString());
            final TextView verse2 = (MaterialTextView) itemView.findViewById(R.id.verse);
            verse2.setText(noteDisplayEntity.getVerse());
        }
        final TextView note = (MaterialTextView) itemView.findViewById(R.id.note);
        note.setText(noteDisplayEntity.getNote());
        final TextView folderName = (TextView) itemView.findViewById(R.id.folderName);
        folderName.setText(noteDisplayEntity.getFoldername());
        ((MaterialCardView) itemView.findViewById(R.id.noteCard)).setOnClickListener(new NoteClickListener(holder2, noteDisplayEntity, clickListener));
        itemView = holder2.itemView;
        ((ImageView) itemView.findViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                final NoteActionListener noteActionListener = noteListener;
                if (noteActionListener != null) {
                    // getAdapterPosition is read at tap time, so the position stays correct after
                    // earlier rows were added or removed; it can be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed.
                    noteActionListener.onNoteDelete(noteDisplayEntity, holder2.getAdapterPosition());
                }
            }
        });
        itemView = holder2.itemView;
        ((ImageView) itemView.findViewById(R.id.ivEdit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                final NoteActionListener noteActionListener = noteListener;
                if (noteActionListener != null) {
                    // As with delete, this is the holder's current position, not the position
                    // passed to this bind.
                    noteActionListener.onNoteEdit(noteDisplayEntity, holder2.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = BuilderUtils.inflate(parent, "parent", R.layout.layout_note, parent, false);
        return new NoteViewHolder(view, this.language);
    }

    /**
     * Keeps the language given at creation, so every holder from one adapter uses the same
     * language.
     */
    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final String language;

        public NoteViewHolder(final View itemView, final String language) {
            super(itemView);
            this.language = language;
        }
    }

    /**
     * Implemented by the owner to handle the delete and edit icons; each call gets the note and
     * its current adapter position.
     */
    public interface NoteActionListener {
        void onNoteDelete(final NoteDisplayEntity note, final int position);

        void onNoteEdit(final NoteDisplayEntity note, final int position);
    }
}
