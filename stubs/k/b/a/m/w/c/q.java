package k.b.a.m.w.c;

/**
 * Stand-in for the image loader's bitmap transformation that callers hand to the GIF transformation.
 */
public final class q {
}
