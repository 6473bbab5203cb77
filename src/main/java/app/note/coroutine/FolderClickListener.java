/*
 * Binds one folder row to a click callback: the folder entity captured when the row was bound is
 * passed to the callback on each tap, so the callback learns which folder was chosen.
 */
package app.note.coroutine;

import ajl.com.domain.entities.NoteFolderDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FolderClickListener implements View.OnClickListener {
    public final NoteFolderDisplayEntity entity;
    public final Function1 clickListener;

    public FolderClickListener(final NoteFolderDisplayEntity entity, final Function1 clickListener) {
        this.entity = entity;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(final View v) {
        this.clickListener.invoke(this.entity);
    }
}
