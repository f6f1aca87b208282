/*
 * Computes a value once, on first request, from the given initializer and caches it.
 * Double-checked locking means concurrent callers run the initializer only once.
 * UninitializedValue.VALUE marks the not-yet-computed state in the volatile value field.
 */
package app.util.result;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import app.util.CommonUtils;

public final class SynchronizedLazy implements Serializable {

    /**
     * Volatile so that the unlocked read in getValue sees a value written under the lock by
     * another thread.
     */
    public volatile Object value;

    public Function0 initializer;

    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.VALUE;
        // The lock is the instance itself.
        this.lock = this;
    }

    public final Object getValue() {
        final Object current = this.value;
        final UninitializedValue uninitialized = UninitializedValue.VALUE;
        // Fast path: once the value is set, it is returned without locking.
        if (current != uninitialized) {
            return current;
        } else {
            synchronized (this.lock) {
                // Re-read under the lock, because another thread may have finished initializing
                // while this one waited.
                Object result = this.value;
                if (result == uninitialized) {
                    Function0 init = this.initializer;
                    // After a successful run, value is also set, so this branch is reached only
                    // when a null initializer was passed in.
                    if (init == null) {
                        NullPointerException e = new NullPointerException();
                        CommonUtils.sanitizeStackTrace(e);
                        throw e;
                    }

                    result = init.invoke();
                    this.value = result;
                    // Dropped so the initializer and what it holds can be collected. If init.invoke()
                    // throws, both fields stay as they were and the next call retries.
                    this.initializer = null;
                }

                return result;
            }
        }
    }

    @Override
    public final String toString() {
        // The field is checked directly, so printing never triggers initialization.
        return this.value != UninitializedValue.VALUE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
