// Stand-in for the ad SDK (not the SDK): a native banner ad that serves the stand-in's own plain
// ad. It contacts no server.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Sets the listener. */
    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad and reports the result on the main thread, after this call returns. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Whether the ad has a call to action. */
    public boolean hasCallToAction() {
        return true;
    }

    /** The call-to-action text. */
    public String getAdCallToAction() {
        return "Open";
    }

    /** The advertiser's name. */
    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    /** The social context. */
    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    /** The sponsored label. */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Makes the listed views report a click to the listener. */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            clickableViews.add(view);
        }
    }

    /** Drops the views registered by registerViewForInteraction. */
    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
