// Stand-in for the ad SDK (not the SDK): the error of a failed load.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String getErrorMessage() {
        return message;
    }
}
