// Stand-in for the fragment library's host callbacks: holds the activity's fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(Activity activity) {
        this.fragmentManager = new FragmentManager(activity);
    }
}
