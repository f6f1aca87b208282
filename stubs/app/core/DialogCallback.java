// Stand-in for the fragment library's FragmentActivity: an android.app.Activity whose fragment host is n.b.
package app.core;

import android.app.Activity;

import androidx.fragment.app.t_2;

public class DialogCallback extends Activity {
    public final Controller n = new Controller(new t_2(this));

    public static final class Controller {
        public final Object b;

        public Controller(Object host) {
            this.b = host;
        }
    }
}
