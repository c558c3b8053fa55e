/*
 * Wraps a single token string; equals, hashCode and toString all derive from that string alone, so
 * two instances holding the same token, or both holding null, compare equal and hash alike.
 */
package com.google.firebase.d;

import com.google.android.gms.common.internal.Objects;

public class b {
    private String a;

    public b(String token) {
        this.a = token;
    }

    public String a() {
        return this.a;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof b)) {
            return false;
        }
        return Objects.equal(this.a, ((b) obj).a);
    }

    public int hashCode() {
        return Objects.hashCode(this.a);
    }

    public String toString() {
        return Objects.toStringHelper(this).add("token", this.a).toString();
    }
}
