/*
 * Builds the room row binding from an inflated root view. The static table maps fifteen view ids
 * to slots 1 to 15, ViewDataBinding.mapBindings fills a sixteen-slot array with the root
 * ConstraintLayout at slot 0, and the private constructor casts the slots in the superclass
 * parameter order. Unlike the card bindings, cardDetail here is a child at slot 2 and the root is
 * rootLayout. No variables are bound, so rebinding only clears mDirtyFlags under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;

public class RoomItemBindingImpl extends RoomItemBinding {
    /**
     * Slots follow layout order; for example imgAvatar sits last at 15 although the constructor
     * passes it right after the barrier.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        {
            viewsWithIds.put(R.id.btnAlarm, 1);
        }
        {
            viewsWithIds.put(R.id.cardDetail, 2);
        }
        {
            viewsWithIds.put(R.id.tvName, 3);
        }
        {
            viewsWithIds.put(R.id.tvTopic, 4);
        }
        {
            viewsWithIds.put(R.id.tvTimeStart, 5);
        }
        {
            viewsWithIds.put(R.id.progress_horizontal, 6);
        }
        {
            viewsWithIds.put(R.id.centerView, 7);
        }
        {
            viewsWithIds.put(R.id.tvFollower, 8);
        }
        {
            viewsWithIds.put(R.id.imgF1, 9);
        }
        {
            viewsWithIds.put(R.id.imgF2, 10);
        }
        {
            viewsWithIds.put(R.id.imgF3, 11);
        }
        {
            viewsWithIds.put(R.id.imgF4, 12);
        }
        {
            viewsWithIds.put(R.id.tvMore, 13);
        }
        {
            viewsWithIds.put(R.id.followerBarrier, 14);
        }
        {
            viewsWithIds.put(R.id.imgAvatar, 15);
        }
    }

    public RoomItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots hold the fifteen mapped ids plus the root at 0; adding a higher slot to
        // the table needs this size raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private RoomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the label arguments: tvFollower is slot 8, tvMore 13, tvName 3, tvTimeStart 5
        // and tvTopic 4, passed in that parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // The root keeps a tag pointing to this binding so the binding can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Set under the lock before requestRebind(), so hasPendingBindings() returns true until executeBindings() resets the flags.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to the views; clearing the flags ends the
            // pending state.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, always with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist for this row, so changes are never handled.
        return false;
    }
}
