/*
 * Handles the four action buttons of the verse box screen with one listener class, and the integer
 * passed at construction picks the behaviour. Action 0 reloads the verse and adds a new ad, a
 * shake and a vibration. Action 1 shares the verse as plain text, 2 opens the image editor with
 * it, and 3 shows the VerseBoxSheet bottom sheet. Actions 1 and 2 read the verse text from the
 * share button's tag, so they depend on VerseBoxActivity.observeVerse having stored it there
 * first.
 */
package ajl.com.bible.ui.verse_box

import ajl.com.afrikaans.R
import ajl.com.bible.photoeditor.ui.EditImageActivity
import ajl.com.bible.utility.custom.ScratchTextView
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import app.ids.ViewIds
import app.verse.factory.VerseBoxSheet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ButtonClickListener(private val action: Int, owner : Any) : View.OnClickListener {
    /**
     * The cast throws ClassCastException at construction if owner is not a VerseBoxActivity, so
     * this listener only works on that screen.
     */
    private val owner: VerseBoxActivity = owner as VerseBoxActivity
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                owner.findViewById<ScratchTextView>(ViewIds.verseScratchText).apply {
                    // invalidate schedules a redraw so the state after reset shows at once.
                    reset()
                    invalidate()
                }
                // Starts a new asynchronous verse load; the new text arrives later through the
                // observer that observeVerse registers.
                owner.observeVerse()
                // Show Ad
                val mAdView = owner.findViewById<AdView>(ViewIds.adView)
                // A fresh ad request is made on every refresh click.
                mAdView.loadAd(AdRequest.Builder().build())
                // load animation from resource
                val shake = AnimationUtils.loadAnimation(
                    owner.applicationContext, R.anim.shake
                )
                // Apply animation to verseBoxCard
                owner.findViewById<MaterialCardView>(ViewIds.verseBoxCard)
                    .startAnimation(shake)

                // Vibrate Device
                val v = owner.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // VibrationEffect exists only from API 26, so older devices fall back to the plain
                // 200 ms duration call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(200)
                }

            }
            1 -> {

                // Share card
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The share text is the verse, then a newline and a space, then the app share
                // string with the package name joined on directly. The String cast needs the tag
                // to have been set by observeVerse.
                val extra =
                    StringBuilder().append(owner.findViewById<FloatingActionButton>(ViewIds.shareCard).tag as String).append("\n ")
                        .append(owner.getString(
                            R.string.app_share_text)).append("")
                        .append(owner.packageName)
                shareIntent.putExtra(Intent.EXTRA_TEXT, extra.toString())
                shareIntent.type = "text/plain"
                owner.startActivity(shareIntent)
                val bundle = Bundle()

                bundle.putString(
                    "share_text",
                    owner.findViewById<FloatingActionButton>(ViewIds.shareCard).tag as String)
                // Logging is skipped when firebaseAnalytics is null.
                owner.firebaseAnalytics?.logEvent("share_verse_box", bundle)
            }
            2 -> {
                // The editor receives the same tag text that the share action sends.
                val intent = Intent(owner, EditImageActivity::class.java)
                intent.putExtra(Intent.EXTRA_TEXT, owner.findViewById<FloatingActionButton>(ViewIds.shareCard).tag as String)
                owner.startActivity(intent)
                val bundle = Bundle()
                bundle.putString("from", "verse_box")
                owner.firebaseAnalytics?.logEvent("edit_verse", bundle)
            }
            3 -> {

                val modalBottomSheet = VerseBoxSheet()
                modalBottomSheet.show(owner.supportFragmentManager, modalBottomSheet.tag)
            }
        }
    }
}
