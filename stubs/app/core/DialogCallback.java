// Stand-in for the fragment library's FragmentActivity: an android.app.Activity with a fragment host.
package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentHostCallback;

public class DialogCallback extends Activity {
    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));

    public static final class FragmentController {
        public final FragmentHostCallback host;

        public FragmentController(FragmentHostCallback host) {
            this.host = host;
        }
    }
}
