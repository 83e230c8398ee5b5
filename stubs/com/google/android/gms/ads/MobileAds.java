// Stand-in: Google Mobile Ads' MobileAds (an ad service; reaches no network): initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
    }
}
