// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

public final class RequestManager {
    /** load. */
    public RequestBuilder a(String url) {
        return new RequestBuilder(url);
    }
}
