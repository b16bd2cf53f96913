package d0.v;

import d0.q.b.l;
import d0.q.c.j;
import d0.q.c.k;

/**
 * Passes the held sequence and each argument it receives on to e_2.H.
 */
public final class h extends k implements l {
    public final CharSequence h;

    @Override
    public Object invoke(Object value) {
        d0.s.c it = (d0.s.c) value;
        j.e(it, "it");
        return e_2.H(h, it);
    }

    public h(CharSequence sequence) {
        super(1);
        h = sequence;
    }
}
