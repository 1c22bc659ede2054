// Stand-in for Google's ads SDK, which is not rebuilt here: no ad service answers, so no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
