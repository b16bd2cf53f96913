/*
 * Binds a card detail layout to CardDetailBaseBinding. The public constructor maps the inflated
 * tree into six slots by view id, and the private one casts them to their view types and passes
 * them on, keeping slot 0 as the root. A single dirty bit, guarded by the instance lock, is all
 * the binding tracks, because it has no variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tortator.ourtalk.R;
import androidx.databinding.DataBindingComponent;


public class CardDetailBinding extends app.databinding.CardDetailBaseBinding {

    /**
     * Five ids fill slots 1 to 5; slot 0 holds the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardDetail, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTopic, 4);
        sViewsWithIds.put(R.id.tvTimeStart, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public CardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the base constructor
    private CardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 (tvTimeStart) is passed before slot 4 (tvTopic) to match the base order of
        // timeStartText, then topicText; swapping them would mix up those two fields.
        super(bindingComponent, view, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag; the binding is then kept under R.id.dataBinding instead.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidate all
        synchronized (this) {
            // One pending bit, so hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding for a rebind pass now that a bit is pending.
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
        return false;
    }
}
