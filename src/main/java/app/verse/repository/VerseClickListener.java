/*
 * Click handler for a verse row that passes the bound VerseDisplayEntity to the given function.
 */
package app.verse.repository;

import ajl.com.domain.entities.VerseDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VerseClickListener implements View.OnClickListener {
    public final VerseDisplayEntity verse;
    /**
     * Invoked once per click with the verse as its only argument; its return value is ignored.
     */
    public final Function1 listener;

    public VerseClickListener(final VerseAdapter.VerseViewHolder verseViewHolder, final VerseDisplayEntity verse, final int n,
            final Function1 listener, final VerseAdapter.VerseItemCallback callback) {
        this.verse = verse;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.invoke(this.verse);
    }
}
