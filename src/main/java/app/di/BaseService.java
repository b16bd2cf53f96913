package app.di;

import app.messaging2.ServiceInjector;
import a0.a.b.a;

/**
 * Declares no members; concrete subclasses implement ServiceInjector and a.
 */
public abstract class BaseService implements ServiceInjector, a
{

}
