/*
 * Multidex application base that owns the app's Hilt component through an
 * ApplicationComponentManager, whose supplier builds an AppComponent from a context module
 * wrapping this application. onCreate injects the application before the platform callback runs,
 * and requires the concrete class to be MyApplication, or the cast fails.
 */
package app.di;

import com.tortator.ourtalk.MyApplication;
import androidx.multidex.MultiDexApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class InjectedApplication extends MultiDexApplication implements GeneratedComponentManager {
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(InjectedApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((MyApplication) this);
        super.onCreate();
    }
}
