/*
 * Injection entry point that FellowRequestBase casts its generated component to, for
 * FellowRequestActivity.
 */
package app.fellow.request.coroutine;

import com.tortator.ourtalk.view.request.FellowRequestActivity;

public interface FellowRequestInjector {

    void inject(FellowRequestActivity activity);
}
