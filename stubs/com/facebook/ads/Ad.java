// Stand-in for the ad SDK (not the SDK): an ad, as the app's code names it.
package com.facebook.ads;

public interface Ad {
}
