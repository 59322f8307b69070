package k.b.a.q;

import k.b.a.m.u.r;
import k.b.a.q.h.h;

/**
 * Stand-in for the image loader's request listener: a when the image is set, b when it failed.
 */
public interface d {

    boolean a(Object resource, Object model, h target, k.b.a.m.a dataSource, boolean isFirstResource);

    boolean b(r exception, Object model, h target, boolean isFirstResource);
}
