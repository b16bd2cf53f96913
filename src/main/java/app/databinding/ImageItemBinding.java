/*
 * Binds a layout with one image to ImageBaseBinding. The public constructor maps two slots by view
 * id, and the private one casts slot 1 to the image view and slot 0 to the root ConstraintLayout.
 * The only state is a dirty bit under the instance lock; with no variables or observed fields,
 * each binding pass just resets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class ImageItemBinding extends app.databinding.ImageBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, the root and img; null means there are no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private ImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under R.id.dataBinding ties it to the root view for later lookup.
        view.setTag(R.id.dataBinding, this);
        // invalidate all
        synchronized (this) {
            // One pending bit, so hasPendingBindings() reports true until executeBindings() resets it to 0.
            this.mDirtyFlags = 0x1L;
        }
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
        // Reports every variable as handled but stores none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
