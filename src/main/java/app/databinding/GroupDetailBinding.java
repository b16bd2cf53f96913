/*
 * Binds a group detail card to GroupDetailBaseBinding. The public constructor maps the inflated
 * tree into eleven slots by view id, and the private one casts each slot and passes them in the
 * base constructor's order, with the root CardView staying in slot 0. A single dirty bit, read and
 * written under the instance lock, is the only state. With no variables or observed fields, a
 * binding pass just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class GroupDetailBinding extends app.databinding.GroupDetailBaseBinding {

    /**
     * Ten ids take slots 1 to 10, leaving slot 0 for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMaxMember, 2);
        sViewsWithIds.put(R.id.tvDes, 3);
        sViewsWithIds.put(R.id.lnMember, 4);
        sViewsWithIds.put(R.id.imgF1, 5);
        sViewsWithIds.put(R.id.imgF2, 6);
        sViewsWithIds.put(R.id.imgF3, 7);
        sViewsWithIds.put(R.id.viewMore, 8);
        sViewsWithIds.put(R.id.tvMore, 9);
        sViewsWithIds.put(R.id.btnDelete, 10);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    public long mDirtyFlags = -1L;

    public GroupDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private GroupDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base order, not slot order: slot 10 (btnDelete), slots 5 to 7
        // (imgF1 to imgF3), slot 4 (lnMember), slots 3, 2, 9 and 1 for the texts, then slot 8
        // (viewMore).
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (View) bindings[8]
        );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        // The binding is kept on the root view under R.id.dataBinding so it can be fetched from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // invalidate all
        synchronized (this) {
            // One pending bit, so hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; the pass only clears the bit.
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
        return false;
    }
}
