// Stand-in for the fragment library's FragmentManager, over the platform's Activity.getFragmentManager().
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;

public final class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public void addRetainedFragment(Fragment fragment) {
        fragment.setRetainInstance(true);
    }
}
