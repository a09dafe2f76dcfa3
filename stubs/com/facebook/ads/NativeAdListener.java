// Stand-in for the ad SDK (not the SDK): the listener of a native ad.
package com.facebook.ads;

public interface NativeAdListener {
    /** Media downloaded. */
    void onMediaDownloaded(Ad ad);

    /** The ad failed to load. */
    void onError(Ad ad, AdError error);

    /** The ad loaded. */
    void onAdLoaded(Ad ad);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);

    /** An impression was logged. */
    void onLoggingImpression(Ad ad);
}
