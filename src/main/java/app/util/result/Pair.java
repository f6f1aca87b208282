/*
 * An immutable, serializable pair of two nullable objects, compared and hashed by value.
 */
package app.util.result;

import java.io.Serializable;

import app.util.CommonUtils;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    @Override
    public final int hashCode() {
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        Object second = this.second;
        // Null parts hash as 0. First hash 1 and second hash 2 give 1*31+2 = 33, while the swapped
        // pair gives 2*31+1 = 63, so order matters.
        return (firstHash * 31) + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns true before any field comparison.
        if (this != other) {
            if (other instanceof Pair) {
                Pair pair = (Pair) other;
                if (CommonUtils.areEqual(this.first, pair.first) && CommonUtils.areEqual(this.second, pair.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
