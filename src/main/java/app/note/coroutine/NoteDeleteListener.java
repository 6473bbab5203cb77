/*
 * Confirm handler for deleting a note: it dismisses the dialog, then calls the fragment's static
 * deleteNote with the note and the row position fixed when the dialog was created, so the position
 * is not re-read at click time.
 */
package app.note.coroutine;

import ajl.com.bible.ui.note.NotesListFragment;
import ajl.com.domain.entities.NoteDisplayEntity;

import android.content.DialogInterface;

public final class NoteDeleteListener implements DialogInterface.OnClickListener {
    public final NotesListFragment fragment;
    public final NoteDisplayEntity entity;
    public final int position;

    public NoteDeleteListener(final NotesListFragment fragment, final NoteDisplayEntity entity, final int position) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        NotesListFragment.deleteNote(this.fragment, this.entity, this.position);
    }
}
