package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;


/**
 * Also implements AppComponent2, so concrete subclasses must provide inject(MyApplication).
 */
public abstract class BaseReceiver implements AppComponent2, ActivityRetainedComponentBuilderEntryPoint, ServiceComponentBuilderEntryPoint, GeneratedComponent
{

}
