/*
 * Reloads the banner ad in the activity's ad view each time it runs. It then posts the same
 * instance back to the activity's handler, so a single posted runnable repeats itself for as long
 * as that handler field stays non-null.
 */
package app.verse.factory;

import ajl.com.bible.ui.verse_box.VerseBoxActivity;

import android.os.Handler;
import android.util.Log;

import app.ids.ViewIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdRefreshRunnable implements Runnable {
    public final VerseBoxActivity activity;

    @Override
    public void run() {
        String s = "repeat";
        Log.e(s, "Loading");

        AdView adView = (AdView) this.activity.findViewById(ViewIds.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(builder.build());

        // Schedules the next ad reload in nine seconds
        Handler handler = this.activity.handler;
        // A null handler ends the loop after this load.
        if (handler != null) {
            handler.postDelayed(this, 9000);
        }

    }

    public AdRefreshRunnable(VerseBoxActivity verseBoxActivity) {
        this.activity = verseBoxActivity;
    }
}
