/*
 * Binds a frame holding one text view to TextFrameBaseBinding. The public constructor maps two
 * slots by view id, and the private one casts slot 1 to the TextView and slot 0 to the root
 * FrameLayout. The only state is a dirty bit under the instance lock; with no variables or
 * observed fields, each binding pass only resets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class TextFrameAltBinding extends app.databinding.TextFrameBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvText, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    public long mDirtyFlags = -1L;

    public TextFrameAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, the root and tvText; null means there are no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private TextFrameAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Keeps this binding on the root under R.id.dataBinding so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        // invalidate all
        synchronized (this) {
            // One pending bit, so hasPendingBindings() stays true until executeBindings() sets the flags to 0.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Updates no view; clearing the bit is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields were registered.
        return false;
    }
}
