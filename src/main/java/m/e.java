/*
 * Two instances are equal when their throwables are equal. The hash code is the throwable's own,
 * and the text form is "Failure(" followed by the throwable.
 */
package m;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the exception of a failed outcome.
 */
public final class e implements Serializable {

    public final Throwable b;

    public e(Throwable b) {
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e && Intrinsics.areEqual(b, ((e)o).b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    public String toString() {
        return "Failure(" + b + ')';
    }
}
