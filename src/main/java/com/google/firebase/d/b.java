package com.google.firebase.d;

import com.google.android.gms.common.internal.s;

/**
 * Value holder for a token string; equality, hash and text form all come only from that string.
 */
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
        // Two holders are equal only when their token strings are equal, including both being
        // null.
        return s.a(this.a, ((b) obj).a);
    }

    public int hashCode() {
        return s.a(new Object[]{this.a});
    }

    public String toString() {
        return s.a((Object) this).a("token", this.a).toString();
    }
}
