// Stand-in for Google Mobile Ads' AdRequest (short name) and its builder.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    /** The failure every load reports: no ad is ever served here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Tells the listener that is set by the time the report runs that the load found no ad. */
    static void reportNoFill(final ListenerHolder holder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (holder.listener != null) {
                    holder.listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    static class ListenerHolder {
        com.google.android.gms.ads.a_2 listener;
    }

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
