// Stand-in for Google's ads SDK, which is not rebuilt here: no ad service answers, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner's place in a layout; it stays empty. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, where the real AdView requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
