package app.di;

import app.messaging.ServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members; concrete subclasses implement ServiceInjector and a.
 */
public abstract class BaseService implements ServiceInjector, GeneratedComponent
{

}
