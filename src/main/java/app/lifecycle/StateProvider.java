/*
 * A lifecycle owner that also hands out its ActivityState.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface StateProvider extends LifecycleOwner {
    ActivityState getState();
}
