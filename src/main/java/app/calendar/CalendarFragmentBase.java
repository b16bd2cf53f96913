/*
 * Sets up a calendar fragment for dependency injection. On first attach it builds a component
 * context wrapper, stores it in componentContext and injects the fragment through
 * CalendarInjector. Both onAttach overloads share this lazy setup, so whichever runs first creates
 * the wrapper and the other finds it already set. getContext and the layout inflater then hand out
 * contexts built through FragmentComponentManager. The injected flag limits injection to one call
 * per instance.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.AdsNavigationFragment;

import com.tortator.ourtalk.view.calendar.CalendarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CalendarFragmentBase extends AdsNavigationFragment {

    /**
     * This is set before the inject call, so a nested injectFragment call returns without
     * injecting again.
     */
    public boolean injected = false;

    /**
     * This stays null until the first attach, and getContext returns this field, so it returns
     * null before then.
     */
    public ContextWrapper componentContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        boolean sameActivity = true;
        // sameActivity stays true on the first attach, when no wrapper exists yet. Afterwards it
        // depends on comparing the existing wrapper with the new activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Fails when a later attach brings a different activity from the one the existing wrapper
        // was built from.
        Preconditions.checkState(
            sameActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained."
        );
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(
                    this.contextWrapper,
                    this
                );
            injectFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The parent inflater is wrapped so that views inflated by this fragment see the component
        // context.
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(
                superInflater,
                this
            )
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(
                    this.contextWrapper,
                    this
                );
            injectFragment();
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public void injectFragment() {
        // The cast to CalendarFragment requires the concrete subclass to be CalendarFragment.
        if (!injected) {
            injected = true;
            ((CalendarInjector) generatedComponent()).inject((CalendarFragment) this);
        }
    }
}
