/*
 * Builds the animated card binding from an inflated root view. The static table gives three view
 * ids their slots, ViewDataBinding.mapBindings walks the root into a four-slot array, and the
 * private constructor casts each slot into the matching superclass field. No variables or
 * observable fields are bound, so a rebind only resets mDirtyFlags, which every method here reads
 * and writes under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;

public class AnimatedCardItemBindingImpl extends AnimatedCardItemBinding {
    /**
     * Slot 0 belongs to the root, so the ids start at 1: view2 is 1, tvName is 2 and animationView
     * is 3.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        {
            viewsWithIds.put(R.id.view2, 1);
        }
        {
            viewsWithIds.put(R.id.tvName, 2);
        }
        {
            viewsWithIds.put(R.id.animationView, 3);
        }
    }

    public AnimatedCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root plus the three table slots, so it must stay one above the
        // largest slot number in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AnimatedCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.cardDetail.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets later code get the
        // binding back from the view alone.
        root.setTag(R.id.dataBinding, this);
        // The flags are set to 1 under the lock before requestRebind(), so hasPendingBindings() reports pending changes until
        // executeBindings() clears them.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the value set by the constructor or by
            // invalidateAll stays pending until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so callers are told a variable was
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
