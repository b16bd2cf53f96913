/*
 * Sets up the Hilt context wrapper for a user-profile fragment on first attach and injects the
 * fragment once. Each onAttach overload creates userProfileContextWrapper only if it is still
 * null. getContext() hands out that wrapper, so code reading the context before attach gets null.
 * onGetLayoutInflater wraps the inflater so views inflated here use a context bound to this
 * fragment.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.ui.base.FellowProfileFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltUserProfileFragment extends FellowProfileFragment {
    /**
     * Set on the first attach and never reset here; it also serves as the marker that setup has
     * been done.
     */
    public ContextWrapper userProfileContextWrapper = null;
    /**
     * Keeps injectFragment from injecting this fragment more than once.
     */
    public boolean userProfileInjected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only this overload checks whether a repeat attach comes from the same activity.
        ContextWrapper wrapper = userProfileContextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one passed, such as after the fragment is retained across activities.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        if (userProfileContextWrapper == null) {
            // The wrapper is built on the inherited contextWrapper before injecting, so injection
            // runs with it set.
            userProfileContextWrapper = FragmentComponentManager.createContextWrapper(this.contextWrapper, this);
            injectFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Hands back an inflater built on a Hilt wrapper around the inherited inflater's context
        // and this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the one-time wrapper and injection step, but without comparing activities.
        if (userProfileContextWrapper == null) {
            userProfileContextWrapper = FragmentComponentManager.createContextWrapper(contextWrapper, this);
            injectFragment();
        }
    }

    @Override
    public Context getContext() {
        // Callers such as requireContext() get this wrapper, or null before the first attach.
        return userProfileContextWrapper;
    }

    @Override
    public void injectFragment() {
        if (!userProfileInjected) {
            // The flag is flipped before the call, so later calls do nothing; the cast requires
            // the instance to be a UserProfileFragment.
            userProfileInjected = true;
            ((UserProfileFragmentInjector) generatedComponent()).inject((UserProfileFragment) this);
        }
    }
}
