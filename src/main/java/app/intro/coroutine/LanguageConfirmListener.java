/*
 * Handles the confirm button of the splash language dialog: it reads the index that
 * LanguageSelectListener wrote into the shared IntRef, saves the matching language string, reports
 * it to Firebase Analytics and then hands control back to the activity. Both listeners must be
 * given the same IntRef for the choice to reach this one.
 */
package app.intro.coroutine;

import ajl.com.bible.ui.intro.SplashActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class LanguageConfirmListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef dialogState;
    public final SplashActivity activity;
    public final ArrayList languages;

    public LanguageConfirmListener(final SplashActivity activity, final Ref.IntRef dialogState, final ArrayList languages) {
        this.activity = activity;
        this.dialogState = dialogState;
        this.languages = languages;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // -1 means no item has been picked yet; in that case nothing is saved, logged or
        // dismissed.
        if(this.dialogState.element != -1) {
            final SharedPreferences sharedPref = this.activity.getSharedPref();
            if(sharedPref != null) {
                final SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("PREFERENCE_BIBLE_LANGUAGE", (String) this.languages.get(this.dialogState.element));
                // apply() writes the preference in the background, so the new value is visible in
                // memory at once even while the disk write is pending.
                editor.apply();
            }
            final Bundle paramsLanguageSelect = new Bundle();
            paramsLanguageSelect.putString("item_name", "splash_language");
            paramsLanguageSelect.putString("value", (String) this.languages.get(this.dialogState.element));
            final FirebaseAnalytics firebaseAnalytics = this.activity.getFirebaseAnalytics();
            if(firebaseAnalytics != null) {
                // The same language is reported twice, once as a select_content event here and
                // once as the user_language user property below.
                firebaseAnalytics.logEvent("select_content", paramsLanguageSelect);
            }
            final FirebaseAnalytics firebaseAnalytics2 = this.activity.getFirebaseAnalytics();
            if(firebaseAnalytics2 != null) {
                final String s = (String) this.languages.get(this.dialogState.element);
                firebaseAnalytics2.setUserProperty("user_language", s);
            }
            dialog.dismiss();
            // Called last, after the preference is written and the dialog is closed.
            SplashActivity.onLanguageSelected(this.activity);
        }
    }
}
