/*
 * Click handler that captures one footnote entity and the adapter's callback at bind time. On
 * every click it calls the callback with that entity, whichever view was clicked.
 */
package app.footnote;

import ajl.com.domain.entities.FootNoteDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Passes a clicked footnote to the click listener
 */

public final class FootNoteClickListener implements View.OnClickListener {

    public final FootNoteDisplayEntity entity;
    public final Function1 clickListener;

    public FootNoteClickListener(Function1 clickListener, FootNoteDisplayEntity entity) {
        this.clickListener = clickListener;
        this.entity = entity;
    }


    @Override
    public final void onClick(View it) {
        clickListener.invoke(entity);
    }
}
