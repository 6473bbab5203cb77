/*
 * Base for the app's activities. It wraps each activity's context in the Bible language saved in
 * the app preferences, and it exposes those preferences and an analytics instance to subclasses.
 * Both fields are set inside attachBaseContext, so subclasses can use them from onCreate onward.
 */
package app.bible.ui.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.LocaleContextWrapper;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the app's activities: the app's preferences, analytics, and the chosen Bible language
 * applied to the activity's context.
 */
public class BaseActivity extends AppCompatActivity {
    public SharedPreferences sharedPref;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * The language is read from newBase because the activity's own context exists only after super
     * runs. Only the exact value "Afrikaans" selects "af". Anything else, including the default
     * "English" when nothing is saved, selects "en".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = newBase.getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
                .getString("PREFERENCE_BIBLE_LANGUAGE", "English");
        super.attachBaseContext(LocaleContextWrapper.setLocale(newBase, "Afrikaans".equals(language) ? "af" : "en"));
        // This runs after super.attachBaseContext, because the activity can only open its
        // preferences once a base context is attached.
        sharedPref = getSharedPreferences("HOLY_BIBLE_PREFERENCE", MODE_PRIVATE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public final SharedPreferences getSharedPref() {
        return sharedPref;
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }
}
