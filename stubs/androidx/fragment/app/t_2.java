// Stand-in for the fragment library's host callbacks: holds the activity's fragment manager D.
package androidx.fragment.app;

import android.app.Activity;

public final class t_2 {
    public final L_2 D;

    public t_2(Activity activity) {
        this.D = new L_2(activity);
    }
}
