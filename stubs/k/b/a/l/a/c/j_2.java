package k.b.a.l.a.c;

/**
 * Stand-in for the image loader's animated GIF resource type, named by callers as a class only.
 */
public final class j_2 {
}
