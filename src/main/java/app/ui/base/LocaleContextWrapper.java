/*
 * Builds a Context whose resources use a requested language. setLocale reads the current locale
 * from the configuration, and when the requested language is non-empty and differs, sets it as the
 * process default and in the configuration. It then applies the configuration, through a new
 * configuration context on API N and above or by updating the existing Resources below that, and
 * wraps the result.
 */
package app.ui.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper setLocale(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();

        Locale sysLocale = null;
        // Newer APIs keep a locale list and the first entry is taken; older ones expose the single
        // locale field.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }

        // An empty language keeps the current locale. Example: system "en" with language "ml"
        // switches to ml; language "en" changes nothing. language must not be null.
        if (!language.equals("") && !sysLocale.getLanguage().equals(language)) {

            Locale locale = new Locale(language);
            // Changes the default locale for the whole process, not just this context.
            Locale.setDefault(locale);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
        }
        // Runs even when the locale was left unchanged; on N and above the returned context is new
        // and the passed one is untouched, while older APIs update the existing Resources in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = context.createConfigurationContext(config);
        } else {
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }

        return new LocaleContextWrapper(context);
    }

}
