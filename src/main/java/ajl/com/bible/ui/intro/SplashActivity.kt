/*
 * Decides at launch whether the language must be asked: an unset or empty preference shows the
 * language dialog, and otherwise onLanguageSelected starts unzipping at once. The dialog's two
 * listeners share an IntRef for the checked row, which starts at -1 for nothing checked. The
 * companion functions take the activity as a parameter and are @JvmStatic, so they can be called
 * as plain static methods.
 */
package ajl.com.bible.ui.intro

import ajl.com.afrikaans.R
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.bible.ui.base.BaseActivity
import app.ids.ViewIds
import app.intro.coroutine.LanguageConfirmListener
import app.intro.coroutine.LanguageSelectListener
import app.intro.coroutine.SplashActivityClickListener
import app.intro.coroutine.UnzipDatabaseContinuation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * The launcher: asks for the Bible language on the first start, unzips the shipped database and
 * opens the home screen.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<android.view.View>(ViewIds.layoutIntro)!!.setOnClickListener(SplashActivityClickListener(this))
        if (sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "").isNullOrEmpty()) {
            showLanguageDialog()
        } else {
            onLanguageSelected(this)
        }
    }

    private fun showLanguageDialog() {
        val languages = arrayListOf("English", "Afrikaans")
        val dialogState = Ref.IntRef()
        dialogState.element = -1
        // The dialog is not cancelable and starts with no item checked, so it leaves only through
        // OK. The tap handler on the intro layout shows it again while no language is stored.
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_choose_language)
            .setSingleChoiceItems(languages.toTypedArray<CharSequence>(), -1, LanguageSelectListener(dialogState))
            .setPositiveButton(R.string.ok, LanguageConfirmListener(this, dialogState, languages))
            .setCancelable(false)
            .show()
    }

    companion object {
        private const val LOG_TAG = "SplashActivity"

        /** The language is stored: unzip the database, then the home screen opens. */
        @JvmStatic
        fun onLanguageSelected(activity: SplashActivity) {
            MainScope().launch { UnzipDatabaseContinuation(activity).beginDataBaseUnzipping() }
        }

        /** A tap on the splash screen asks again while no language has been chosen. */
        @JvmStatic
        fun onViewClicked(activity: SplashActivity) {
            if (activity.sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "").isNullOrEmpty()) {
                activity.showLanguageDialog()
            }
        }

        /**
         * Unzips the asset bible.zip into <filesDir>/bible/bible.db. A database that is already
         * there is kept, so a later start does not overwrite it.
         */
        @JvmStatic
        fun unzipDatabase(activity: SplashActivity): Boolean {
            val target = File(activity.filesDir, "bible/bible.db")
            // An existing file is taken as complete. A failed earlier run leaves no file, because
            // the catch below deletes it.
            if (target.exists()) return true
            return try {
                // Creates the bible directory under filesDir before the file is written.
                target.parentFile!!.mkdirs()
                ZipInputStream(activity.assets.open("bible.zip")).use { zip ->
                    var entry = zip.nextEntry
                    // Skips other entries until one is named exactly bible.db. If the archive has
                    // no such entry, nothing is written and false is returned.
                    while (entry != null && entry.name != "bible.db") entry = zip.nextEntry
                    if (entry != null) target.outputStream().use { zip.copyTo(it) }
                    entry != null
                }
            } catch (e: IOException) {
                Log.e(LOG_TAG, "Could not unzip the database", e)
                // Removing a partly written file keeps the exists check above from accepting it on
                // the next start.
                target.delete()
                false
            }
        }
    }
}
