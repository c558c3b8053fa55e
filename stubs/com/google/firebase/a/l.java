// Stand-in for the Firebase Realtime Database's ServerValue (short name).
package com.google.firebase.a;

import java.util.Collections;
import java.util.Map;

public class l {
    /** Placeholder for the server's time; the store writes the current time in ms in its place. */
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");
}
