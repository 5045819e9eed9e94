// Stand-in for the ad SDK's banner view (the ad SDK is not served here and no ad network is
// rebuilt). It is a plain, empty View that the layouts hold; loadAd fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
