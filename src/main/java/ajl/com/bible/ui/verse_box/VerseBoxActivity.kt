/*
 * Shows a verse loaded from the view model in a scratch text view, formats it by the language
 * preference, and wires the refresh, share, edit and settings buttons to ButtonClickListener.
 * observeVerse loads and renders each verse, and it also stores the plain text in the share
 * button's tag, which the share and edit actions read. onCreate also requests an in-app review and
 * schedules an ad refresh runnable on a handler, and onDestroy cancels that runnable.
 */
package ajl.com.bible.ui.verse_box

import ajl.com.afrikaans.R
import ajl.com.bible.utility.custom.ScratchTextView
import ajl.com.data.entity.VerseBookEntity
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.StyleSpan
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ids.ViewIds
import app.bible.ui.base.BaseActivity
import app.ui.base.ViewModelFactory
import app.verse.factory.AdRefreshRunnable
import app.verse.factory.VerseBoxViewModelFactory
import app.verse.repository.VerseViewModel
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.launch

class VerseBoxActivity : BaseActivity() {

    /**
     * Created on first use; ViewModelProvider keeps the instance in the activity's store so it
     * survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(VerseBoxViewModelFactory(this))
        )[VerseViewModel::class.java]
    }

    @JvmField
    var handler: Handler? = null
    var pendingRunnable: Runnable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verse_box)
        MobileAds.initialize(this)

        // Set Toolbar
        val toolbar: Toolbar = findViewById(ViewIds.verseBoxToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        title = getString(R.string.label_gospel_box)

        // The handler is bound to the looper of the thread running onCreate. If there is none,
        // handler stays null and the ad refresh below is never posted.
        Looper.myLooper()?.let { handler = Handler(it) }
        findViewById<ScratchTextView>(ViewIds.verseScratchText).apply {
            movementMethod = ScrollingMovementMethod()

        }

        // The first verse is loaded before the buttons are wired.
        observeVerse()
        findViewById<FloatingActionButton>(ViewIds.refreshCard).apply {
            // Action codes 0 to 3 match the branches of ButtonClickListener.onClick.
            setOnClickListener(ButtonClickListener(0, this@VerseBoxActivity))
        }
        findViewById<FloatingActionButton>(ViewIds.shareCard).apply {
            setOnClickListener(ButtonClickListener(1, this@VerseBoxActivity))
        }
        findViewById<FloatingActionButton>(ViewIds.editCard).apply {
            setOnClickListener(ButtonClickListener(2, this@VerseBoxActivity))
        }
        findViewById<FloatingActionButton>(ViewIds.settingsCard).apply {
            setOnClickListener(ButtonClickListener(3, this@VerseBoxActivity))
        }


        // Launch in-app review
        val manager: ReviewManager = ReviewManagerFactory.create(this@VerseBoxActivity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // The review flow is launched only when the request succeeds; failures and the result of
        // the launch are ignored.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo: ReviewInfo = request.result
                manager.launchReviewFlow(this@VerseBoxActivity, reviewInfo).addOnCompleteListener { }
            }
        }

        // AdRefreshRunnable
        pendingRunnable = AdRefreshRunnable(this)
        // Runs first after 3000 ms. The runnable is kept in a field so that onDestroy can remove
        // it.
        handler?.postDelayed(pendingRunnable!!, 3000L)

    }
    fun observeVerse() {
        // Each call makes its own LiveData, so its observer receives only the result of this load;
        // the observer is tied to the activity lifecycle.
        val verseData = MutableLiveData<VerseBookEntity>()
        // Load the verse in the view model's scope and publish it to the observer below
        viewModel.viewModelScope.launch {
            // postValue hands the value to the main thread; a null result is dropped by the let in
            // the observer.
            verseData.postValue(viewModel.loadVerse())
        }
        verseData.observe(this, Observer {
            it?.let { res ->
                // Call UI functions inside the observer
                var verse = res.verse_en ?: "\n"
                var book_name = StringBuilder().append("\n").append(res.book_eng_name)
                // For book John, chapter 3, verse 16 this gives a newline followed by "John  3 :
                // 16".
                var ch_v_no =
                    StringBuilder().append(book_name).append("  ").append(res.actual_chapter_no)
                        .append(" : ").append(res.verse_no)
                val preferences: SharedPreferences? = sharedPref
                val value: String =
                    preferences?.getString("PREFERENCE_BIBLE_LANGUAGE", "") ?: ""
                when (value) {
                    "English" -> {
                        verse = res.verse_en ?: "\n"
                        book_name = StringBuilder().append("\n").append(res.book_eng_name)
                        ch_v_no = StringBuilder().append(book_name).append("  ")
                            .append(res.actual_chapter_no).append(" : ").append(res.verse_no)
                    }
                    "Afrikaans" -> {
                        verse = res.verse ?: "\n"
                        book_name = StringBuilder().append("\n").append(res.book_mal_name)
                        ch_v_no = StringBuilder().append(book_name).append("  ")
                            .append(res.actual_chapter_no).append(" : ").append(res.verse_no)
                    }
                }
                // The bold span covers the whole reference, so only the verse text stays regular.
                val styledText = SpannableString(ch_v_no)
                styledText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    ch_v_no.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Update  UI with the data
                findViewById<ScratchTextView>(ViewIds.verseScratchText).apply {
                    text = TextUtils.concat(verse, " ", styledText)
                }
                findViewById<FloatingActionButton>(ViewIds.shareCard).apply {
                    // The string template turns the spannable into a plain String and drops the
                    // bold style; this is the text that share and edit send.
                    tag = "$verse $styledText"
                }
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable keeps it from running against a destroyed activity.
        pendingRunnable?.let{handler?.removeCallbacks(it)}
    }
}
