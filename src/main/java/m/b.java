package m;

import kotlin.jvm.internal.Intrinsics;

/**
 * A three-part version (major, minor, patch), each component in the range `[0,255]`.
 */
public final class b implements Comparable<b> {

    /**
     * Combined value (1<<16)+(3<<8)+72 = 66376.
     */
    public static final b f = new b(1, 3, 72);


    /**
     * The major version.
     */
    public final int c;

    /**
     * The minor version.
     */
    public final int d;

    /**
     * The patch level.
     */
    public final int e;

    /**
     * The combined version, suitable for comparison.
     */
    public final int b;

    /**
     * Construct a version from three integers, representing the components of the version.
     *
     * @param c The major part of the version.
     * @param d The minor part of the version.
     * @param e The patch level of the version.
     *
     * @throws IllegalArgumentException If a component is < 0 or > 255.
     */
    public b(int c, int d, int e) {
        this.c = c;
        this.d = d;
        this.e = e;
        // Fields are assigned first, but the throw stops construction, so no out-of-range instance
        // escapes.
        if ( c < 0
                || 255 < c
                || d < 0
                || 255 < d
                || e < 0
                || 255 < e) {
            throw new IllegalArgumentException("Version components are out of range: " + c + '.' + d + '.' + e);
        }
        // Each component fits in 8 bits, so the fields never overlap. Ordering by b therefore
        // matches major, then minor, then patch. For example, 1.3.72 gives 66376 and 1.4.0 gives
        // 66560.
        this.b = (this.c << 16) + (this.d << 8) + this.e;
    }

    /**
     * Compare this version with the version in the parameter, by the combined version.
     *
     * @param o The other version to compare to.
     *
     * @return Zero if the versions are equal, a negative value if this version is smaller
     * or a positive value if it is larger.
     */
    public int compareTo(b o) {
        // A null argument throws rather than comparing.
        if (o == null){
            Intrinsics.checkNotNullParameter(o, "other");
            throw null;
        }
        // Both values are at most 0xFFFFFF, so the subtraction cannot overflow.
        return this.b - o.b;
    }

    /**
     * Compares this version with an arbitrary object for equality.
     *
     * @param other The thing to compare to.
     * @return True if the other object is a version with the same combined version.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality uses the combined value only, which matches hashCode.
        return (other instanceof b ? (b)other : null) != null && this.b == ((b)other).b;
    }

    /**
     * @return The hash code of this version.
     */
    @Override
    public int hashCode() {
        return this.b;
    }

    /**
     * Convert this version to a string, using "." as separators.
     */
    @Override
    public String toString() {
        return this.c + "." + this.d + "." + this.e;
    }
}
