// Stand-in for Google's ads SDK, which is not rebuilt here: no ad service answers, so no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
