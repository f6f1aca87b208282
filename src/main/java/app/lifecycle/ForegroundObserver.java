package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes whether the observed owner is started into the started flag of the given ActivityState.
 */
public final class ForegroundObserver implements LifecycleEventObserver {
    public final ActivityState state;

    public ForegroundObserver(ActivityState activityState) {
        this.state = activityState;
    }

    // ON_START sets the flag, ON_STOP clears it; other events are ignored.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ActivityState activityState = this.state;
        Intrinsics.checkNotNullParameter(activityState, "this$0");
        // z stays true unless the event is ON_STOP. i is 1 only for ON_START.
        boolean z = true;
        int i = 0;
        if (event == Lifecycle.Event.ON_START) {
            i = 1;
        }
        if (i == 0) {
            if (event == Lifecycle.Event.ON_STOP) {
                z = false;
            } else {
                return;
            }
        }
        activityState.started = z;
    }
}
