// Stand-in for the ad SDK (not the SDK): the listener of a native ad.
package com.facebook.ads;

public interface q {
    /** Media downloaded. */
    void a(b ad);

    /** The ad failed to load. */
    void a(b ad, d error);

    /** The ad loaded. */
    void c(b ad);

    /** The ad was clicked. */
    void d(b ad);

    /** An impression was logged. */
    void e(b ad);
}
