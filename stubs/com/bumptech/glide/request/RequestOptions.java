// Stand-in for Glide's RequestOptions.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class RequestOptions {
    public static RequestOptions bitmapTransform(CircleCrop transformation) {
        // Ignores the transformation, which Glide would apply to the loaded image.
        return new RequestOptions();
    }
}
