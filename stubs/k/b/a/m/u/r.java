package k.b.a.m.u;

/**
 * Stand-in for the image loader's load failure.
 */
public final class r extends Exception {

    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
