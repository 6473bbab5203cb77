/*
 * Click handler that stores one verse and the adapter's callback and passes that verse to the
 * callback on every click. The view holder given to the constructor is not kept.
 */
package app.home;

import ajl.com.domain.entities.VerseDisplayEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VerseClickListener implements View.OnClickListener {

    public final VerseDisplayEntity verse;
    public final Function1 clickListener;

    public VerseClickListener(SearchAdapter.SearchViewHolder searchViewHolder, VerseDisplayEntity verseDisplayEntity, Function1 clickListener) {
        this.verse = verseDisplayEntity;
        this.clickListener = clickListener;
    }


    @Override
    public final void onClick(View it) {
        clickListener.invoke(verse);
    }
}
