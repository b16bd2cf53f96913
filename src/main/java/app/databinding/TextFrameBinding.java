/*
 * Binds a frame holding one text view to TextBaseBinding. The public constructor maps two slots by
 * view id, and the private one casts slot 1 to the TextView and keeps slot 0 as the root
 * FrameLayout. A dirty bit guarded by the instance lock is all the binding tracks. Each pass only
 * clears it, since no variables or observed fields exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class TextFrameBinding extends app.databinding.TextBaseBinding {

    /**
     * tvText takes slot 1; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvText, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    public long mDirtyFlags = -1L;

    public TextFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private TextFrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's view tag; the binding itself is stored under R.id.dataBinding next.
        this.rootFrame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidate all
        synchronized (this) {
            // One pending bit, so hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 0x1L;
        }
        // Requests a binding pass from ViewDataBinding now that a bit is pending.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // No change is handled, because zero local fields were registered.
        return false;
    }
}
