package app.di;

import android.content.Context;

import e.i.a.r.a;

/**
 * Every override narrows the parent's result to AppRequestBuilder so chained calls keep this type;
 * the casts throw ClassCastException if a parent method returns another class.
 */
public class AppRequestBuilder<TranscodeType> extends e.i.a.i implements Cloneable {
    public AppRequestBuilder(e.i.a.c host, e.i.a.j manager, Class type, Context context) {
        super(host, manager, type, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    public AppRequestBuilder<TranscodeType> H(e.i.a.k<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder) super.H(transitionOptions);
    }

    /**
     * applyOptions, a and y_3 all end in the parent's y_3, so they behave identically.
     */
    public AppRequestBuilder<TranscodeType> applyOptions(a<?> options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    /**
     * E forwards to F rather than the parent's E; the cast requires F to return an
     * AppRequestBuilder.
     */
    @Override
    public e.i.a.i E(Object model) {
        return (AppRequestBuilder) F(model);
    }

    @Override
    public a a(a options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    @Override
    public a d(Class type) {
        return (AppRequestBuilder) super.d(type);
    }

    @Override
    public a e(e.i.a.n.s.k strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public a f(e.i.a.n.u.c.l strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public a g(int value) {
        return (AppRequestBuilder) super.g(value);
    }

    /**
     * Sets A and returns this without calling the parent, so no other parent logic for i runs.
     */
    @Override
    public a i() {
        A = true;
        return this;
    }

    @Override
    public a j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public a k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public a l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public a n(int first, int second) {
        return (AppRequestBuilder) super.n(first, second);
    }

    @Override
    public a o(int value) {
        return (AppRequestBuilder) super.o(value);
    }

    @Override
    public a p(e.i.a.g priority) {
        return (AppRequestBuilder) super.p(priority);
    }

    @Override
    public a r(e.i.a.n.l option, Object value) {
        return (AppRequestBuilder) super.r(option, value);
    }

    @Override
    public a s(e.i.a.n.k key) {
        return (AppRequestBuilder) super.s(key);
    }

    @Override
    public a t(boolean flag) {
        return (AppRequestBuilder) super.t(flag);
    }

    @Override
    public a w(boolean flag) {
        return (AppRequestBuilder) super.w(flag);
    }

    @Override
    public e.i.a.i x(e.i.a.r.e_2 listener) {
        return (AppRequestBuilder) super.x(listener);
    }

    @Override
    public e.i.a.i y_3(a options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    /**
     * clone delegates to c_5, so the copy is built the same way as c_5's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return c_5();
    }
}
