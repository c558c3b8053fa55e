// Stand-in for the Firebase Realtime Database's ServerValue.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    /** Placeholder for the server's time; the store writes the current time in ms in its place. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
