package app.di;

import a0.a.b.a;

/**
 * Declares no members; concrete subclasses implement both interfaces.
 */
public abstract class BaseWorker implements a0.a.a.c.b.d.b, a
{

}
