// Stand-in for Glide's RequestBuilder: into() keeps the address on the view as its tag.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public final class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * Options are ignored, unlike Glide.
     */
    public RequestBuilder apply(RequestOptions options) {
        return this;
    }

    public void into(ImageView view) {
        view.setTag(url);
    }
}
