// Stand-in for the support library's ActivityCompat (not served by any registry): hands each
// call to the framework's own permission methods.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public final class ActivityCompat {

    private ActivityCompat() {
    }

    /**
     * This needs API 23, whereas ActivityCompat also covers older releases.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
