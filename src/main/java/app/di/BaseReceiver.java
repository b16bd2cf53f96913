package app.di;

import a0.a.b.a;

/**
 * Also implements AppComponent2, so concrete subclasses must provide inject(MyApplication).
 */
public abstract class BaseReceiver implements AppComponent2, a0.a.a.c.c.c.a, a0.a.a.c.c.g.a, a
{

}
