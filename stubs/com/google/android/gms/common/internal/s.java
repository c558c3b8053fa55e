// Stand-in for Google Play services' Objects helper (short name): equality, hash and text.
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class s {
    public static boolean a(Object one, Object other) {
        return one == null ? other == null : one.equals(other);
    }

    public static int a(Object... values) {
        return Arrays.hashCode(values);
    }

    public static ToStringHelper a(Object instance) {
        return new ToStringHelper(instance);
    }

    /** Builds "Name{field=value, ...}". */
    public static final class ToStringHelper {
        private final StringBuilder text;
        private boolean first = true;

        ToStringHelper(Object instance) {
            text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
        }

        public ToStringHelper a(String name, Object value) {
            text.append(first ? "" : ", ").append(name).append('=').append(value);
            first = false;
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
