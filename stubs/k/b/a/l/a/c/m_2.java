package k.b.a.l.a.c;

import k.b.a.m.w.c.q;

/**
 * Stand-in for the image loader's GIF transformation, wrapping the frame transformation.
 */
public final class m_2 {
    public final q frameTransformation;

    public m_2(q frameTransformation) {
        this.frameTransformation = frameTransformation;
    }
}
