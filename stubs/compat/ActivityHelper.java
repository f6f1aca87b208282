// Stand-in for the core library's ActivityCompat.
package compat;

import android.app.Activity;

public final class ActivityHelper {
    public static void finishAll(Activity activity) {
        activity.finishAffinity();
    }
}
