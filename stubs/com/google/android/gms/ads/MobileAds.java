// Stand-in for Google's ads SDK, which is not rebuilt here: no ad service answers, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
