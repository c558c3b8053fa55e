package com.google.firebase.d;

import com.google.android.gms.d.g;
import com.google.firebase.auth.q;

@Deprecated
public interface a_2 {
    /**
     * Passing true asks for a fresh result instead of a cached one; the interface is deprecated,
     * so new callers should not depend on it.
     */
    g<q> a(boolean refresh);
}
