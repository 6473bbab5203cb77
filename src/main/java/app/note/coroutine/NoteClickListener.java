/*
 * Click handler for a note card that passes the note entity bound to that row to a Function1
 * callback, letting the list's owner react to the selected note.
 */
package app.note.coroutine;

import ajl.com.domain.entities.NoteDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NoteClickListener implements View.OnClickListener {
    public final NoteDisplayEntity entity;
    public final Function1 clickListener;

    public NoteClickListener(final NotesAdapter.NoteViewHolder holder, final NoteDisplayEntity entity, final Function1 clickListener) {
        this.entity = entity;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(final View v) {
        this.clickListener.invoke(this.entity);
    }
}
