/*
 * Builds the friend row binding from an inflated root view. The static table maps eleven view ids
 * to slots 1 to 11, ViewDataBinding.mapBindings fills a twelve-slot array with the root card at
 * slot 0, and the private constructor passes the slots to the superclass in its parameter order.
 * The binding has no variables, so executeBindings only clears mDirtyFlags, which every method
 * here touches under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;

public class FriendItemBindingImpl extends FriendItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        {
            viewsWithIds.put(R.id.tvName, 1);
        }
        {
            viewsWithIds.put(R.id.tvTopic, 2);
        }
        {
            viewsWithIds.put(R.id.imgSubscribe, 3);
        }
        {
            viewsWithIds.put(R.id.lnMember, 4);
        }
        {
            // The avatar ids imgF1 to imgF4 take slots 5 to 8, which the constructor passes as
            // avatarOne to avatarFour.
            viewsWithIds.put(R.id.imgF1, 5);
        }
        {
            viewsWithIds.put(R.id.imgF2, 6);
        }
        {
            viewsWithIds.put(R.id.imgF3, 7);
        }
        {
            viewsWithIds.put(R.id.imgF4, 8);
        }
        {
            viewsWithIds.put(R.id.viewMore, 9);
        }
        {
            viewsWithIds.put(R.id.tvMore, 10);
        }
        {
            viewsWithIds.put(R.id.btnJoin, 11);
        }
    }

    public FriendItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve is the eleven mapped slots plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers: slot 11 (btnJoin) goes
        // first and slot 0, the root, becomes cardDetail.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.mDirtyFlags = -1L;
        this.cardDetail.setTag(null);
        // The binding is stored as a tag on the root under R.id.dataBinding so it can be recovered
        // from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set under the lock before requestRebind(), so hasPendingBindings() returns true until executeBindings() resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole rebind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Marks the binding dirty again and asks for a rebind, the same sequence the constructor
        // ends with.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is tracked, so this always reports no
        // change.
        return false;
    }
}
