// Stand-in for Google Mobile Ads' MobileAds (short name); no ad is ever served, so there is nothing
// to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public static void a(Context context, String applicationId) {
    }
}
