/*
 * Declares the single call that fills the application's injected dependencies.
 */
package app.di;

import com.tortator.ourtalk.MyApplication;

public interface ApplicationInjector {
    void inject(MyApplication app);
}
