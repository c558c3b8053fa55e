// Stand-in for Glide: these machines have no network, so a load keeps the requested address on the
// ImageView as its tag and leaves the view's placeholder showing.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
