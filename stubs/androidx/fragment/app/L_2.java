// Stand-in for the fragment library's FragmentManager, over the platform's Activity.getFragmentManager().
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;

public final class L_2 {
    public final Activity activity;
    /** Keeps retained fragments, as the library's manager state does. */
    public final L_2 H = this;

    public L_2(Activity activity) {
        this.activity = activity;
    }

    public void b(Fragment fragment) {
        fragment.setRetainInstance(true);
    }
}
