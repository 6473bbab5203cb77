/*
 * Forwards a click on a splash-screen view to the activity's static onViewClicked, passing the
 * activity captured at construction.
 */
package app.intro.coroutine;

import ajl.com.bible.ui.intro.SplashActivity;

import android.view.View;

public final class SplashActivityClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashActivityClickListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        SplashActivity.onViewClicked(this.activity);
    }
}
