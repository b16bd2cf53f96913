/*
 * Binds a topic follower item layout through ProfileCardBinding. The public constructor maps the
 * inflated tree into sixteen slots by view id. The private one casts slots 1 to 15 to their view
 * types and passes them in the parent's argument order, while slot 0 becomes the root
 * ConstraintLayout. A single dirty bit under the instance lock is the only state; no variables or
 * observed fields exist, so each binding pass just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class ItemTopicFollowerBinding extends app.databinding.ProfileCardBinding {

    /**
     * Fifteen ids fill slots 1 to 15; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardDetail, 1);
        sViewsWithIds.put(R.id.btnAlarm, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTopic, 4);
        sViewsWithIds.put(R.id.tvTimeStart, 5);
        sViewsWithIds.put(R.id.centerView, 6);
        sViewsWithIds.put(R.id.tvFollower, 7);
        sViewsWithIds.put(R.id.imgF4, 8);
        sViewsWithIds.put(R.id.imgF3, 9);
        sViewsWithIds.put(R.id.imgF2, 10);
        sViewsWithIds.put(R.id.imgF1, 11);
        sViewsWithIds.put(R.id.tvMore, 12);
        sViewsWithIds.put(R.id.imgAvatar, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.view2, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ItemTopicFollowerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private ItemTopicFollowerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in as 2, 1, 6, 13, 11, 10, 9, 8, 7, 12, 3, 5, 4, 14, 15. So imgAvatar (13)
        // precedes the follower images, which are passed from imgF1 (11) down to imgF4 (8). A
        // layout view of another type makes its cast throw ClassCastException.
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (View) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (View) bindings[14]
                , (View) bindings[15]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidate all
        synchronized (this) {
            // One pending bit keeps hasPendingBindings() true until a pass clears it.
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
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no change is ever handled.
        return false;
    }
}
