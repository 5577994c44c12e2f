/*
 * Each recognition gives either the alternative transcriptions or an error message.
 */
package app.core;

import java.util.ArrayList;

/**
 * Receives what SpeechInput heard, or the message for its error.
 */
public interface SpeechCallback {
    void onSpeechResults(ArrayList<String> results);

    void onSpeechError(String message);
}
