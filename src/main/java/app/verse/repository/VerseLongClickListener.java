/*
 * Long-click handler for a verse row that reports the bound verse to the adapter's item callback.
 */
package app.verse.repository;

import ajl.com.domain.entities.VerseDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VerseLongClickListener implements View.OnLongClickListener {
    public final VerseDisplayEntity verse;
    /**
     * May be null; a long press is then still consumed but does nothing.
     */
    public final VerseAdapter.VerseItemCallback callback;

    public VerseLongClickListener(final VerseAdapter.VerseViewHolder verseViewHolder, final VerseDisplayEntity verse, final int n,
            final Function1 listener, final VerseAdapter.VerseItemCallback callback) {
        this.verse = verse;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final VerseAdapter.VerseItemCallback callback = this.callback;
        if (callback != null) {
            callback.onVerseLongClicked(this.verse);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
