package k.b.a;

/**
 * Stand-in for the image loader's request manager: j(url) starts a request for that address.
 */
public final class h {

    public g j(String url) {
        return new g(url);
    }
}
