// Stand-in for Glide's RequestOptions.
package com.bumptech.glide.request;

import com.bumptech.glide.load.d.a.i;

public class RequestOptions {
    /** bitmapTransform. */
    public static RequestOptions a(i transformation) {
        return new RequestOptions();
    }
}
