/*
 * Save handler for the note-edit dialog: it reads the edited text from the dialog view, writes it
 * to the database through a coroutine in the view model's scope, and updates the shown list right
 * away.
 */
package app.note.coroutine;

import ajl.com.afrikaans.R;
import ajl.com.bible.ui.note.NotesListFragment;
import ajl.com.domain.entities.NoteDisplayEntity;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NoteEditListener implements DialogInterface.OnClickListener {
    public final NotesListFragment fragment;
    public final View itemView;
    public final NoteDisplayEntity entity;
    public final int position;

    public NoteEditListener(final NotesListFragment fragment, final View itemView, final NoteDisplayEntity entity, final int position) {
        this.fragment = fragment;
        this.itemView = itemView;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final View itemView = this.itemView;
        final TextInputEditText etNote = (TextInputEditText) itemView.findViewById(R.id.etNote);
        // Text is trimmed first, so "  hello " is saved as "hello" and input of only spaces counts
        // as empty.
        final String note = StringsKt.trim((CharSequence) String.valueOf(etNote.getText())).toString();
        // Empty text leaves the dialog open and changes nothing.
        if (note.length() > 0) {
            dialog.dismiss();
            final NotesViewModel viewModel = NotesListFragment.getViewModel(this.fragment);
            final int note_id = this.entity.getNote_id();
            if (viewModel == null) {
                throw null;
            }
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateNoteContinuation(viewModel, note_id, note).updateNote(continuation));
            // The entity is changed in place right after the launch, without waiting for the
            // database write, so the row shows the new text at once.
            this.entity.setNote(note);
            final RecyclerView.Adapter adapter = this.fragment.adapter;
            if (adapter != null) {
                // Redraws only the edited row, using the position captured when the dialog was
                // opened.
                adapter.notifyItemChanged(this.position);
            }
        }
    }
}
