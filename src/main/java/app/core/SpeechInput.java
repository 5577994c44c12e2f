/*
 * Wraps a platform SpeechRecognizer set up for Greek free-form speech and passes final results and
 * errors on to a SpeechCallback. The constructor creates the recognizer and builds one recognition
 * intent that every start reuses. startListening and stopListening toggle a listening flag so that
 * repeated calls neither restart nor re-stop the recognizer. destroy releases the recognizer,
 * after which starting has no effect. Only onResults and onError do any work; the other listener
 * methods are empty, so partial results are requested but ignored.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class SpeechInput implements RecognitionListener {
    private SpeechRecognizer recognizer;
    private final Intent recognizerIntent;
    private final SpeechCallback callback;
    /**
     * True from startListening until stopListening or destroy; onResults and onError do not reset
     * it, so after a session ends by itself startListening does nothing until stopListening clears
     * the flag.
     */
    private boolean listening;

    public SpeechInput(@NonNull Context context, @NonNull SpeechCallback callback) {
        this.callback = callback;
        this.recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        this.recognizer.setRecognitionListener(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        // Setting el-GR as both language and preference, together with the only-return-preference
        // flag below, limits results to Greek.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el-GR");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "el-GR");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // Asks the recognizer to treat 2000 ms of silence as the end of input; recognizers may
        // treat this extra as a hint only.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 2000L);
    }

    /**
     * Maps recognizer error codes to readable text; any code not listed here gets the generic
     * retry message.
     */
    private String getErrorMessage(int errorCode) {
        final String ret;
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                ret = "Audio recording error";
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                ret = "Client side error";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                ret = "Insufficient permissions";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                ret = "Network error";
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                ret = "Network timeout";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                ret = "No match";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                ret = "RecognitionService busy";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                ret = "Error from server";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                ret = "No speech input";
                break;
            default:
                ret = "Didn't understand, please try again.";
                break;
        }
        return ret;
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int errorCode) {
        // Errors reach the callback only as text; the numeric code is not passed on.
        String errorMessage = getErrorMessage(errorCode);
        if (callback != null) {
            callback.onSpeechError(errorMessage);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onResults(Bundle results) {
        if (results != null && callback != null) {
            // The list may be null if the bundle lacks recognition results, and it is passed
            // through unchanged.
            ArrayList<String> matches = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            callback.onSpeechResults(matches);
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    /**
     * Stops, destroys and drops the recognizer; afterwards startListening and stopListening only
     * update the flag, so listening again needs a new SpeechInput.
     */
    public void destroy() {
        listening = false;
        if (this.recognizer != null) {
            this.recognizer.stopListening();
            this.recognizer.destroy();
            this.recognizer = null;
        }
    }

    public void startListening() {
        if (!listening && this.recognizer != null) {
            listening = true;
            this.recognizer.startListening(recognizerIntent);
        }
    }

    public void stopListening() {
        if (listening && this.recognizer != null) {
            this.recognizer.stopListening();
        }
        listening = false;
    }
}
