/*
 * Computes a value once, on first request, from the given initializer, then returns the cached
 * value on every later call. It uses double-checked locking on the instance itself. The volatile
 * field c holds a sentinel until the value is stored.
 */
package m;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class f<T> implements kotlin.Lazy<T>, Serializable {

    public final Object d;
    public volatile Object c;

    public kotlin.jvm.functions.Function0<? extends T> b;

    public f(kotlin.jvm.functions.Function0<? extends T> initializer, Object lock, int mask) {
        int defaultMask = mask & 2;

        this.b = initializer;
        this.c = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        this.d = this;
    }

    @Override
    public T getValue() {
        Object cached = c;

        if(cached != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            return (T)cached;
        }
        else {
            // Initialize at most once, re-checking under the lock.
            synchronized(d) {
                Object current = c;
                if (current != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
                    return (T) current;
                } else {
                    kotlin.jvm.functions.Function0<? extends T> init = b;

                    if (init == null) Intrinsics.throwNpe();

                    T typedValue = init.invoke();;
                    c = typedValue;
                    // Clearing the initializer releases whatever it captured; later calls take the
                    // fast path and never read it again.
                    b = null;
                    return typedValue;

                }
            }

        }

    }


    @Override
    public boolean isInitialized() {
        return c != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // This never triggers initialization, because getValue is only called once the value is
        // present.
        return c != kotlin.UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
