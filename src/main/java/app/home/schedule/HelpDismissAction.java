/*
 * A Kotlin no-argument function that, when invoked, stores true under IS_HIDE_FREE_TALK_HELP in
 * the fragment's preference store and returns Unit.
 */
package app.home.schedule;

import com.tortator.ourtalk.view.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelpDismissAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HelpDismissAction(HomeFragment homeFragment) {
        // The 0 passed to Lambda is its arity, matching Function0.
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.sharedPreferenceManager.putBoolean("IS_HIDE_FREE_TALK_HELP", true);
        return Unit.INSTANCE;
    }
}
