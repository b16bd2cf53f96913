/*
 * Binds a topic detail item layout through ListItemChannelBinding. The public constructor maps the
 * inflated tree into seventeen slots by view id. The private one casts slots 1 to 16 to their view
 * types, including a Barrier and a ProgressBar, and passes them in the parent's argument order,
 * with slot 0 kept as the root ConstraintLayout. A dirty bit under the instance lock is the only
 * state; no variables or observed fields exist, so a binding pass only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class TopicDetailBinding extends app.databinding.ListItemChannelBinding {

    /**
     * Sixteen ids fill slots 1 to 16, leaving slot 0 for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAlarm, 1);
        sViewsWithIds.put(R.id.cardDetail, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTopic, 4);
        sViewsWithIds.put(R.id.tvMaxMember, 5);
        sViewsWithIds.put(R.id.btnFollow, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tvFollower, 8);
        sViewsWithIds.put(R.id.imgF4, 9);
        sViewsWithIds.put(R.id.imgF3, 10);
        sViewsWithIds.put(R.id.imgF2, 11);
        sViewsWithIds.put(R.id.imgF1, 12);
        sViewsWithIds.put(R.id.tvMore, 13);
        sViewsWithIds.put(R.id.followerBarrier, 14);
        sViewsWithIds.put(R.id.tvTimeStart, 15);
        sViewsWithIds.put(R.id.imgAvatar, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TopicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seventeen slots: the root plus the sixteen ids; null means there are no included
        // layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private TopicDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order 1, 6, 2, 14, 16, 12, 11, 10, 9, 7, 8, 5, 13, 3, 15, 4.
        // That is btnAlarm, btnFollow, cardDetail, followerBarrier, imgAvatar, imgF1 to imgF4,
        // progress_bar, then the six texts. A layout view of a different type makes its cast throw
        // ClassCastException.
        super(bindingComponent, view, 0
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root keeps this binding under R.id.dataBinding for lookups from the view.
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
            // Writes nothing to the views; the pass only clears the bit.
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
            // Goes back to one pending bit, after which a fresh pass is requested.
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
