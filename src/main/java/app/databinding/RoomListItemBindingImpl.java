/*
 * Builds the room list row binding from an inflated root view. The static table maps sixteen view
 * ids to slots 1 to 16, ViewDataBinding.mapBindings fills a seventeen-slot array, and the private
 * constructor passes the child views to RoomListItemBinding while keeping the root, slot 0, in its
 * own rootLayout field. No variables are bound, so executeBindings only clears mDirtyFlags, which
 * is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;

public class RoomListItemBindingImpl extends RoomListItemBinding {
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
            viewsWithIds.put(R.id.tvMaxMember, 5);
        }
        {
            viewsWithIds.put(R.id.btnFollow, 6);
        }
        {
            viewsWithIds.put(R.id.progress_bar, 7);
        }
        {
            viewsWithIds.put(R.id.tvFollower, 8);
        }
        {
            // The follower avatars are numbered in reverse, imgF4 at 9 up to imgF1 at 12; the
            // constructor passes slots 12, 11, 10 and 9 in that order right after imgAvatar at 16.
            viewsWithIds.put(R.id.imgF4, 9);
        }
        {
            viewsWithIds.put(R.id.imgF3, 10);
        }
        {
            viewsWithIds.put(R.id.imgF2, 11);
        }
        {
            viewsWithIds.put(R.id.imgF1, 12);
        }
        {
            viewsWithIds.put(R.id.tvMore, 13);
        }
        {
            viewsWithIds.put(R.id.followerBarrier, 14);
        }
        {
            viewsWithIds.put(R.id.tvTimeStart, 15);
        }
        {
            viewsWithIds.put(R.id.imgAvatar, 16);
        }
    }
    /**
     * The root view is held here rather than in the superclass and is set from slot 0 after the
     * super call.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RoomListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen covers the root plus the sixteen table slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private RoomListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the RoomListItemBinding constructor; for example btnFollow
        // (slot 6) is the second view and tvMaxMember (slot 5) follows tvFollower (slot 8).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        // Assigned after super() because it is a field of this class; as a final field it must be
        // set before the constructor ends.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding makes it retrievable from the root view.
        root.setTag(R.id.dataBinding, this);
        // Set under the lock before requestRebind(), so hasPendingBindings() reports pending changes until executeBindings() clears them.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values to apply; resetting the flags to 0 is what ends the pending state that
            // hasPendingBindings reports.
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
        // The rebind is requested after marking dirty, so hasPendingBindings stays true until it
        // runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered for this row.
        return false;
    }
}
