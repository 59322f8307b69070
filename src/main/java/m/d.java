package m;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic pair of two values.
 *
 * Two pairs are equal if both components are equal.
 *
 * @param <A> Type of the first value.
 * @param <B> Type of the second value.
 */
public final class d<A, B> implements Serializable {


    public final A b;
    public final B c;

    public d(A b, B c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof d)) return false;

        d<?, ?> pair = (d<?, ?>) o;

        if (!Intrinsics.areEqual(b, pair.b)) return false;
        return Intrinsics.areEqual(c, pair.c);
    }

    @Override
    public int hashCode() {
        // A null component counts as 0, so (null, null) hashes to 0.
        int result = b != null ? b.hashCode() : 0;
        // The factor 31 makes order matter, so (x, y) and (y, x) usually hash differently.
        result = 31 * result + (c != null ? c.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // For example, the pair of 1 and 2 prints "(1, 2)".
        return "(" + b + ", " + c + ')';
    }
}
