package k.b.a.m;

/**
 * Stand-in for the image loader's data source: where a loaded image came from.
 */
public enum a {
    REMOTE
}
