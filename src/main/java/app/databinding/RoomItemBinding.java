/*
 * Exposes the room row's root ConstraintLayout and its centre view to callers. The constructor
 * takes every view of the row in a fixed order but keeps only these two in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RoomItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View centerView;

    /**
     * Parameter order must match the casts in RoomItemBindingImpl.
     */
    public RoomItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnAlarm, CardView cardDetail, View centerView, Barrier followerBarrier, CircleImageView imgAvatar, CircleImageView imgF1, CircleImageView imgF2, CircleImageView imgF3, CircleImageView imgF4, ConstraintLayout rootLayout, ProgressBar progressHorizontal, TextView tvFollower, TextView tvMore, TextView tvName, TextView tvTimeStart, TextView tvTopic) {
        // Apart from centerView and rootLayout, the arguments, including the card, barrier,
        // avatars, progress bar and labels, are not kept.
        super(bindingComponent, root, localFieldCount);
        this.centerView = centerView;
        this.rootLayout = rootLayout;
    }
}
