// Stand-in for the support library's ActivityCompat: permission checks handed on to the platform.
package android.support.v4.app;

import android.content.Context;

public class ActivityCompat extends android.support.v4.a.b {
    public static int checkSelfPermission(Context context, String permission) {
        return a(context, permission);
    }
}
