// Stand-in for Glide's RequestBuilder: into() keeps the address on the view as its tag.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public final class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    /** apply. */
    public RequestBuilder a(RequestOptions options) {
        return this;
    }

    /** into. */
    public void a(ImageView view) {
        view.setTag(url);
    }
}
