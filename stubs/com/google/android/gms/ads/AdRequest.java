// Stand-in for the ad SDK's ad request (no ad network here): Builder().build() gives an empty
// request that the stand-in views take.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
