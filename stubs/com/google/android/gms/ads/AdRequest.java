// Stand-in for Google Mobile Ads' AdRequest and its builder.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** The failure every load reports: no ad is ever served here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Tells the listener that is set by the time the report runs that the load found no ad. */
    static void reportNoFill(final ListenerHolder holder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (holder.listener != null) {
                    holder.listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    static class ListenerHolder {
        AdListener listener;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
