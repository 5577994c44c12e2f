/*
 * Drives SpeechInput through Robolectric's fake recognizer: the Greek locale on the request,
 * result lists and error messages passed to the callback, the guard against a second start, and
 * teardown. Also covers AppUtils.cleanText and isSimilar, which judge a heard answer against the
 * expected text.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpeechAnswerTest extends AppTest {
    /**
     * Results and errors in order of arrival; errors carry an "error: " prefix.
     */
    private final List<String> heard = new ArrayList<>();
    private final SpeechInput input = new SpeechInput(context, new SpeechCallback() {
        @Override
        public void onSpeechResults(ArrayList<String> results) {
            heard.addAll(results);
        }

        @Override
        public void onSpeechError(String message) {
            heard.add("error: " + message);
        }
    });

    private ShadowSpeechRecognizer recognizer() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void spokenAnswerIsHeardAndJudged() {
        input.startListening();
        // The recognizer is asked for el-GR.
        assertEquals("el-GR", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("kalimera", "kali mera")));

        recognizer().triggerOnResults(results);

        // All alternatives arrive, in their order.
        assertEquals(Arrays.asList("kalimera", "kali mera"), heard);
        // Cleaning drops the bracketed part and the "!", and isSimilar ignores case, so the first
        // alternative matches.
        assertTrue(AppUtils.isSimilar(heard.get(0), AppUtils.cleanText("Kalimera (good morning)!")));
    }

    @Test
    public void errorsGiveTheirMessages() {
        input.startListening();
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        // An unknown code such as 999 gets the generic retry message.
        recognizer().triggerOnError(999);

        assertEquals(Arrays.asList("error: No match", "error: Network error",
                "error: Didn't understand, please try again."), heard);
    }

    @Test
    public void listeningStartsOnceUntilStopped() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Starting posts work to the main looper, while a second start during listening posts
        // nothing.
        input.startListening();
        assertFalse(looper.isIdle());
        looper.idle();
        input.startListening();
        assertTrue(looper.isIdle());

        // After a stop, listening can start again.
        input.stopListening();
        looper.idle();
        input.startListening();
        assertFalse(looper.isIdle());
        input.destroy();
        // destroy also destroys the recognizer.
        assertTrue(recognizer().isDestroyed());
    }

    @Test
    public void similarityAndCleaningRules() {
        // A closed bracketed part goes along with its brackets, as do "," and "!", so the spaces
        // around it are left doubled.
        assertEquals("Hello  world", AppUtils.cleanText("Hello (formal), world!"));
        // An unclosed bracket stays; "?" goes and both ends are trimmed.
        assertEquals("a (b", AppUtils.cleanText(" a (b? "));
        // Case is ignored and one missing letter still counts as similar, but kitten and sitting,
        // three edits apart, do not.
        assertTrue(AppUtils.isSimilar("Hello", "helo"));
        assertFalse(AppUtils.isSimilar("kitten", "sitting"));
        // Two empty strings are not similar.
        assertFalse(AppUtils.isSimilar("", ""));
    }
}
