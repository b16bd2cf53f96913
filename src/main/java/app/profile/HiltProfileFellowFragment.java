/*
 * Sets up Hilt injection for ProfileMeFellowFragment on top of FellowProfileFragment. On first
 * attach it wraps the superclass's contextWrapper in a fragment component context and injects
 * once. From then on, getContext and the layout inflater hand out that wrapped context, so callers
 * and inflated views see the fragment component.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.FellowProfileFragment;

import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltProfileFellowFragment extends FellowProfileFragment
{
    public ContextWrapper componentContext;
    public boolean injected;

    public HiltProfileFellowFragment() {
        super();
        this.injected = false;
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is attached again to a different activity, because the stored
        // wrapper still belongs to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // Whichever onAttach overload runs first creates the wrapper and injects; the null
            // check keeps later calls from doing either again.
            this.componentContext = FragmentComponentManager.createContextWrapper(this.contextWrapper, this);
            this.injectFragment();
        }
    }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment component context instead of the
        // plain inflater context.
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
        // Null before the first onAttach, since only onAttach sets this field.
        return this.componentContext;
    }

    @Override
    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated call cannot inject twice. Casting
            // this to ProfileMeFellowFragment throws for any other concrete subclass.
            this.injected = true;
            ((FellowFragmentInjector) this.generatedComponent())
                    .inject((ProfileMeFellowFragment) this);
        }
    }
}
