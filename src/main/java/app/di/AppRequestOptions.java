package app.di;

import e.i.a.r.a;

/**
 * Every override narrows the parent's result to AppRequestOptions so chained calls keep this type;
 * each cast throws ClassCastException if the parent returns an instance of another class.
 */
public final class AppRequestOptions extends e.i.a.r.f implements Cloneable {
    public AppRequestOptions applyOptions(a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public a a(a options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public a c_5() {
        return (AppRequestOptions) super.c_5();
    }

    /**
     * Cloning goes through c_5 instead of Object.clone, so the copy follows the parent's c_5
     * logic.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public a d(Class type) {
        return (AppRequestOptions) super.d(type);
    }

    @Override
    public a e(e.i.a.n.s.k strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public a f(e.i.a.n.u.c.l strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public a g(int value) {
        return (AppRequestOptions) super.g(value);
    }

    /**
     * Sets A directly and returns this without calling the parent, so no other parent logic for i
     * runs.
     */
    @Override
    public a i() {
        A = true;
        return this;
    }

    @Override
    public a j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public a n(int first, int second) {
        return (AppRequestOptions) super.n(first, second);
    }

    @Override
    public a o(int value) {
        return (AppRequestOptions) super.o(value);
    }

    @Override
    public a p(e.i.a.g priority) {
        return (AppRequestOptions) super.p(priority);
    }

    @Override
    public a r(e.i.a.n.l option, Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public a s(e.i.a.n.k key) {
        return (AppRequestOptions) super.s(key);
    }

    @Override
    public a t(boolean flag) {
        return (AppRequestOptions) super.t(flag);
    }

    @Override
    public a w(boolean flag) {
        return (AppRequestOptions) super.w(flag);
    }
}
