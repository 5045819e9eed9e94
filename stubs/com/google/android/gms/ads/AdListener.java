// Stand-in for the ad SDK's listener (no ad network here). The stand-in never shows an ad, so
// onAdClosed is never called by it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
