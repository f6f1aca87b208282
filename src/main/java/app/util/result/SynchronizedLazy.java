package app.util.result;

import androidx.lifecycle.F_2;

import java.io.Serializable;

import app.util.CommonUtils;

public final class SynchronizedLazy implements Serializable {

    /**
     * volatile lets the unlocked read in getValue see a fully built value.
     */
    public volatile Object value;

    public F_2 initializer;

    public final Object lock;

    public SynchronizedLazy(F_2 initializer) {
        this.initializer = initializer;
        // A sentinel, not null, marks the empty state, so null can be a cached result.
        this.value = UninitializedValue.VALUE;
        this.lock = this;
    }

    public final Object getValue() {
        final Object current = this.value;
        final UninitializedValue uninitialized = UninitializedValue.VALUE;
        if (current != uninitialized) {
            return current;
        } else {
            synchronized (this.lock) {
                Object result = this.value;
                if (result == uninitialized) {
                    F_2 init = this.initializer;
                    if (init == null) {
                        NullPointerException e = new NullPointerException();
                        CommonUtils.sanitizeStackTrace(e);
                        throw e;
                    }

                    result = init.b();
                    this.value = result;
                    // Dropped so the initializer and what it holds can be collected. If init.b()
                    // throws, both fields stay as they were and the next call retries.
                    this.initializer = null;
                }

                return result;
            }
        }
    }

    @Override
    public final String toString() {
        // Does not trigger initialization.
        return this.value != UninitializedValue.VALUE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
