/*
 * Sets up Hilt injection for ProfileMeFragment on top of AdsNavigationFragment. The first onAttach
 * wraps the superclass's contextWrapper in a fragment component context and injects once through
 * ProfileFragmentInjector. Afterwards getContext and onGetLayoutInflater return that wrapped
 * context.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.AdsNavigationFragment;

import com.tortator.ourtalk.view.profile.ProfileMeFragment;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltProfileMeFragment extends AdsNavigationFragment {
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        // Fails if a later attach comes from an activity other than the one the stored wrapper was
        // built for.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // Only the first call of either onAttach overload gets here; a non-null wrapper skips
            // both creation and injection.
            this.componentContext = FragmentComponentManager.createContextWrapper(this.contextWrapper, this);
            this.injectFragment();
        }
    }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment component context rather than the plain inflater
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(this.contextWrapper, this);
            this.injectFragment();
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null until the first onAttach sets the wrapper.
        return this.componentContext;
    }

    @Override
    public void injectFragment() {
        if (!this.injected) {
            // Set before injecting so a repeated call cannot inject twice. The cast to
            // ProfileMeFragment throws for any other subclass.
            this.injected = true;
            ((ProfileFragmentInjector) this.generatedComponent())
                    .injectProfile((ProfileMeFragment) this);
        }
    }
}
