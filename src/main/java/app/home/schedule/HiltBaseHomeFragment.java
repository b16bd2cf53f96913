/*
 * Base of the home fragment that wraps its context and layout inflater with Dagger Hilt's fragment
 * component wrapper and injects the fragment's dependencies once. Either onAttach overload builds
 * the wrapper and injects on the first attach only, and later attaches reuse it. getContext
 * returns that wrapper, so it is null until the first attach.
 */
package app.home.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.tortator.ourtalk.view.home.HomeFragment;

import app.ui.base.AdsNavigationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseHomeFragment extends AdsNavigationFragment {
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters made here carry the component context, so views inflated by this fragment see
        // it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(this.contextWrapper, this);
            injectFragment();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message if the fragment is attached again to an activity other than the
        // one its wrapper was built for.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(this.contextWrapper, this);
            injectFragment();
        }
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public void injectFragment() {
        // The injected flag limits injection to one run, even though both onAttach overloads can
        // call this; the cast means only a HomeFragment can be injected.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }
}
