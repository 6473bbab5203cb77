package app.footnote;

import ajl.com.domain.entities.FootNoteDisplayEntity;

import android.view.View;

import n.p.a.l_2;

/**
 * Passes a clicked footnote to the click listener
 */

public final class FootNoteClickListener implements View.OnClickListener {

    public final FootNoteDisplayEntity entity;
    public final l_2 clickListener;

    /**
     * Each bind creates a new listener, so a click always reports the footnote last bound to that
     * row.
     */
    public FootNoteClickListener(l_2 clickListener, FootNoteDisplayEntity entity) {
        this.clickListener = clickListener;
        this.entity = entity;
    }


    @Override
    public final void onClick(View it) {
        clickListener.e(entity);
    }
}
