// Stand-in for the ad SDK (not the SDK): the error of a failed load.
package com.facebook.ads;

public class d {
    private final String message;

    public d(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String b() {
        return message;
    }
}
