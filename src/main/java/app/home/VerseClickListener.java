package app.home;

import ajl.com.domain.entities.VerseDisplayEntity;

import android.view.View;

import n.p.a.l_2;

public final class VerseClickListener implements View.OnClickListener {

    public final VerseDisplayEntity verse;
    public final l_2 clickListener;

    public VerseClickListener(SearchAdapter.SearchViewHolder searchViewHolder, VerseDisplayEntity verseDisplayEntity, l_2 clickListener) {
        this.verse = verseDisplayEntity;
        this.clickListener = clickListener;
    }


    /**
     * Reports the verse captured at bind time. Each bind makes a new listener, so a rebound card
     * reports its current verse.
     */
    @Override
    public final void onClick(View it) {
        clickListener.e(verse);
    }
}
