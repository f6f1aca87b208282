/*
 * Wraps a throwable as a serializable failure value whose equality, hash and text all come from
 * the wrapped cause.
 */
package app.util.result;

import java.io.Serializable;

import app.util.CommonUtils;

public final class Failure implements Serializable {

    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Failure && CommonUtils.areEqual(this.cause, ((Failure) other).cause);
    }

    @Override
    public final int hashCode() {
        // A null cause makes this throw NullPointerException.
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.cause + ')';
    }
}
