package k.b.a.q.h;

/**
 * Stand-in for the image loader's target type; the stand-in loads straight into the view.
 */
public interface h {
}
