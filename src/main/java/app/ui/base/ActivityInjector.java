/*
 * Declares the single method that injects dependencies into a NetworkActivity.
 */
package app.ui.base;

public interface ActivityInjector {
    void inject(NetworkActivity activity);
}
