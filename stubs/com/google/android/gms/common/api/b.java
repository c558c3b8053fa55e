// Stand-in for Google Play services' ApiException (short name): a failure with its status code.
package com.google.android.gms.common.api;

public class b extends Exception {
    private final int statusCode;

    public b(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int a() {
        return statusCode;
    }
}
