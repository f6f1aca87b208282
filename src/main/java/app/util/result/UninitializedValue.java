package app.util.result;

/**
 * Marks a SynchronizedLazy that has not run its initializer yet.
 */
public enum UninitializedValue {
    VALUE
}
