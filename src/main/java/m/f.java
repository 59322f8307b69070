package m;

import java.io.Serializable;

import m.o.c.g;

public final class f<T> implements c<T>, Serializable {

    public final Object d;
    /**
     * Volatile, so a value written under the lock is visible to the unlocked fast path.
     */
    public volatile Object c;

    public m.o.b.a<? extends T> b;

    public f(m.o.b.a<? extends T> initializer, Object lock, int mask) {
        int defaultMask = mask & 2;

        this.b = initializer;
        this.c = h.a;
        // The lazy instance itself serves as the lock.
        this.d = this;
    }

    @Override
    public T getValue() {
        Object cached = c;

        if(cached != h.a) {
            return (T)cached;
        }
        else {
            // Initialize at most once, re-checking under the lock.
            synchronized(d) {
                Object current = c;
                // Re-checked because another thread may have finished initializing while this one
                // waited.
                if (current != h.a) {
                    return (T) current;
                } else {
                    m.o.b.a<? extends T> init = b;

                    if (init == null) g.d();

                    // If the initializer throws, c stays unset and b is kept, so the next call
                    // retries.
                    T typedValue = init.a();;
                    c = typedValue;
                    // Dropped after one use so the initializer and anything it captures can be
                    // collected.
                    b = null;
                    return typedValue;

                }
            }

        }

    }


    @Override
    public String toString() {
        // Does not force initialization.
        return c != h.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
