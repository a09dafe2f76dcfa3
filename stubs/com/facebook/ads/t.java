// Stand-in for the ad SDK (not the SDK): a native banner ad that serves the stand-in's own plain
// ad. It contacts no server.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class t implements b {
    private final String placementId;
    private q listener;
    private final List<View> clickableViews = new ArrayList<>();

    public t(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Sets the listener. */
    public void a(q listener) {
        this.listener = listener;
    }

    /** Loads the ad and reports the result on the main thread, after this call returns. */
    public void j() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.a(this, new d("No placement id"));
            } else {
                listener.c(this);
            }
        });
    }

    /** Whether the ad has a call to action. */
    public boolean m() {
        return true;
    }

    /** The call-to-action text. */
    public String q() {
        return "Open";
    }

    /** The advertiser's name. */
    public String p() {
        return "Stand-in advertiser";
    }

    /** The social context. */
    public String r() {
        return "Stand-in ad";
    }

    /** The sponsored label. */
    public String s() {
        return "Sponsored";
    }

    /** Makes the listed views report a click to the listener. */
    public void a(View adView, AdIconView iconView, List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> listener.d(this));
            clickableViews.add(view);
        }
    }

    /** Drops the views registered by a(View, AdIconView, List). */
    public void x() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
