package app.di;

import app.messaging.ServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members; concrete subclasses implement ServiceInjector and GeneratedComponent.
 */
public abstract class ServiceComponentBase implements ServiceInjector, GeneratedComponent
{

}
