/*
 * Binds a card layout holding an avatar and a name. The public constructor maps the inflated tree
 * into three slots, and the private one casts the slots and hands them to AvatarNameBaseBinding.
 * The remaining methods share one dirty bit. There are no variables or observed fields, so a
 * binding pass only clears that bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class AvatarNameCardBinding extends app.databinding.AvatarNameBaseBinding {

    /**
     * Slot numbers for mapBindings; slot 0 is left for the root, which is cast to CardView below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    public long mDirtyFlags = -1L;

    public AvatarNameCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: root, imgAvatar and tvName; the null argument means there are no included
        // layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private AvatarNameCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange never receives a change to handle.
        super(bindingComponent, view, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // invalidate all
        synchronized (this) {
            // One pending bit, so hasPendingBindings() stays true until executeBindings() resets it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Writes no view; it only marks the binding clean, so hasPendingBindings() turns
            // false.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a bit set by invalidateAll() on another
        // thread is seen here.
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
