// Stand-in for Google's ads SDK, which is not rebuilt here: no ad service answers, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded: isLoaded() answers false and show() shows nothing. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // The real class answers true once an ad has loaded.
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
