/*
 * Action callbacks for one verse shown in VerseFragment, which read and write that fragment's
 * fields directly. Starting a selection sets its flags and rebuilds the options menu. Speaking
 * toggles text-to-speech and swaps the play button icon. Image editing opens EditImageActivity
 * with the text. The change, refresh and note-added callbacks all refetch the current chapter in
 * the stored language, record this verse as selected and redraw the list.
 */
package app.verse.repository;

import ajl.com.afrikaans.R;
import ajl.com.bible.photoeditor.ui.EditImageActivity;
import ajl.com.bible.ui.verse.VerseFragment;
import ajl.com.domain.entities.ChapterDisplayEntity;
import ajl.com.domain.entities.VerseDisplayEntity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import app.ids.ViewIds;
import app.speech.SpeakableFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class VerseFragmentActions implements NoteDialogFragment.VerseActionListener {
    /**
     * Its flags, tts engine, chapter, preferences and selectedVerse are shared state that these
     * callbacks change in place.
     */
    public final VerseFragment fragment;
    /**
     * Its number becomes the fragment's selectedVerse after a reload, and its English text is what
     * gets spoken.
     */
    public final VerseDisplayEntity verse;

    @Override
    public void onSelectionStarted() {
        final VerseFragment verseFragment = this.fragment;
        // The flags are set before invalidateOptionsMenu, which makes the activity recreate its
        // menu.
        verseFragment.verseSelected = true;
        verseFragment.menuVisible = true;
        final Activity activity = verseFragment.getActivity();
        // getActivity returns null once the fragment is detached, so each invalidation is guarded.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        final Activity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            activity2.invalidateOptionsMenu();
        }
    }

    @Override
    public void onSpeak() {
        TextToSpeech tts = this.fragment.tts;
        boolean speaking;
        // A missing engine counts as not speaking, so a tap then starts speech.
        if (tts != null) {
            speaking = tts.isSpeaking();
        } else {
            speaking = false;
        }
        // A tap toggles: while speaking, the engine is stopped and released and the play icon
        // shown; otherwise the stop icon is shown and the verse spoken.
        if (speaking) {
            final SpeakableFragment speakable = this.fragment;
            TextToSpeech currentTts = speakable.tts;
            if (currentTts != null) {
                currentTts.stop();
                TextToSpeech stoppedTts = speakable.tts;
                stoppedTts.shutdown();
                // A shut-down engine cannot be reused, so the field is dropped.
                speakable.tts = null;
            }
            ((FloatingActionButton) this.fragment._$_findCachedViewById(ViewIds.playFab)).setImageResource(R.drawable.ic_play);
        } else {
            ((FloatingActionButton) this.fragment._$_findCachedViewById(ViewIds.playFab)).setImageResource(R.drawable.ic_stop);
            final SpeakableFragment speakable = this.fragment;
            final String verseEng = this.verse.getVerseEng();
            // A verse with no English text throws NullPointerException here, after the icon has
            // already switched to stop.
            Objects.requireNonNull(verseEng);
            speakable.speak(verseEng);
        }
    }

    @Override
    public void onEditImage(final String verseText) {
        final Intent intent = new Intent(this.fragment.getContext(), EditImageActivity.class);
        // The editor receives the verse text as EXTRA_TEXT.
        intent.putExtra(Intent.EXTRA_TEXT, verseText);
        this.fragment.startActivity(intent);
        final Bundle bundle = new Bundle();
        // The event records that the editor was opened from the verse screen.
        bundle.putString("from", "verse_fragment");
        final FirebaseAnalytics firebaseAnalytics = this.fragment.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("edit_verse", bundle);
        }
    }

    @Override
    public void onVerseChanged() {
        final VerseFragment verseFragment = this.fragment;
        final ChapterDisplayEntity currentChapter = verseFragment.currentChapter;
        // Without a loaded chapter nothing is refetched, but the selected verse and list refresh
        // below still run.
        if (currentChapter != null) {
            final VerseViewModel verseViewModel = verseFragment.getVerseViewModel();
            final SharedPreferences sharedPref = this.fragment.sharedPref;
            // The language falls back to an empty string when preferences are missing or hold no
            // value.
            String language = "";
            if (sharedPref != null) {
                String string = sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "");
                if (string != null) {
                    language = string;
                }
            }
            verseViewModel.fetchVerse(currentChapter, language);
        }
        // VerseListObserver matches incoming verses against this number to mark and scroll to the
        // verse.
        this.fragment.selectedVerse = this.verse.getVerse_no();
        VerseFragment.refreshVerses(this.fragment);
    }

    /**
     * Same steps as onVerseChanged: refetch the chapter in the stored language, then re-select
     * this verse and refresh.
     */
    @Override
    public void onVerseRefreshed() {
        final VerseFragment verseFragment = this.fragment;
        final ChapterDisplayEntity currentChapter = verseFragment.currentChapter;
        if (currentChapter != null) {
            final VerseViewModel verseViewModel = verseFragment.getVerseViewModel();
            final SharedPreferences sharedPref = this.fragment.sharedPref;
            String language = "";
            if (sharedPref != null) {
                String string = sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "");
                if (string != null) {
                    language = string;
                }
            }
            verseViewModel.fetchVerse(currentChapter, language);
        }
        this.fragment.selectedVerse = this.verse.getVerse_no();
        VerseFragment.refreshVerses(this.fragment);
    }

    /**
     * NoteSaveClickListener calls this half a second after it starts a save; the reload runs as in
     * onVerseChanged.
     */
    @Override
    public void onNoteAdded() {
        final VerseFragment verseFragment = this.fragment;
        final ChapterDisplayEntity currentChapter = verseFragment.currentChapter;
        if (currentChapter != null) {
            final VerseViewModel verseViewModel = verseFragment.getVerseViewModel();
            final SharedPreferences sharedPref = this.fragment.sharedPref;
            String language = "";
            if (sharedPref != null) {
                String string = sharedPref.getString("PREFERENCE_BIBLE_LANGUAGE", "");
                if (string != null) {
                    language = string;
                }
            }
            verseViewModel.fetchVerse(currentChapter, language);
        }
        this.fragment.selectedVerse = this.verse.getVerse_no();
        VerseFragment.refreshVerses(this.fragment);
    }

    public VerseFragmentActions(final VerseFragment fragment, final VerseDisplayEntity verse) {
        this.fragment = fragment;
        this.verse = verse;
    }
}
