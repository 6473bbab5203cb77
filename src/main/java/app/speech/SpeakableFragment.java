/*
 * Fragment base that reads text aloud in English through TextToSpeech. The first speak creates the
 * engine and speaks once it reports success. Later calls reuse the engine and replace whatever is
 * being spoken. onDestroy stops and shuts down the engine and clears the field, so a later speak
 * would create a new one.
 */
package app.speech;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * A fragment that reads text aloud; the engine is made on the first speak and freed with the
 * fragment.
 */
public class SpeakableFragment extends Fragment {
    public TextToSpeech tts;

    /**
     * QUEUE_FLUSH drops any speech already queued. The fixed utterance id "verse" is the same for
     * every call.
     */
    public void speak(final String text) {
        if (this.tts != null) {
            this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "verse");
            return;
        }
        this.tts = new TextToSpeech(requireContext(), status -> {
            // The field is read again instead of reusing the constructed object, so an engine
            // already cleared by onDestroy is not used. A failed init status speaks nothing.
            TextToSpeech engine = SpeakableFragment.this.tts;
            if (status == TextToSpeech.SUCCESS && engine != null) {
                engine.setLanguage(Locale.ENGLISH);
                engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "verse");
            }
        });
    }

    /**
     * The engine is released before super.onDestroy, while the field still refers to it.
     */
    @Override
    public void onDestroy() {
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
            this.tts = null;
        }
        super.onDestroy();
    }
}
