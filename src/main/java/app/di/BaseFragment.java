package app.di;

import a0.a.a.b.a;

/**
 * Declares no members; concrete subclasses must implement all four interfaces.
 */
public abstract class BaseFragment implements a, a0.a.a.c.c.a.a_2, a0.a.a.c.c.c.c_2, a0.a.b.a
{

}
