// Stand-in for the support library's ActivityCompat: permission rationale and requests handed on to
// the platform.
package android.support.v4.app;

import android.app.Activity;

public class a_2 extends ActivityCompat {
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
