// Stand-in for the fragment library's FragmentActivity: an android.app.Activity with a fragment manager.
package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class DialogCallback extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
