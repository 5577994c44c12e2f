/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads;

/**
 * An error, with its code and message.
 */
public class AdError {
    /**
     * Unlike the SDK's AdError, whose values come through getters and which also has a domain,
     * this stub has public fields and no domain.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
