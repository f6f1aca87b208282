package app.lifecycle;

public final class ActivityState {
    /** Whether the owner is started; ForegroundObserver keeps it. */
    public boolean started;
}
