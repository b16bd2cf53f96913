/*
 * Abstract data binding for a room card: the constructor passes the binding component, root and
 * local field count to ViewDataBinding and keeps the card's buttons, avatars, progress bar and
 * text views as public final fields. cardDetail and followerBarrier are accepted but not stored,
 * so no field reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of list_item_channel (a coming room card on the home screen); TopicDetailBinding fills it.
 */
public abstract class ListItemChannelBinding extends ViewDataBinding {

    public final AppCompatImageView btnAlarm;
    public final AppCompatButton btnFollow;
    public final CircleImageView imgAvatar;
    /**
     * imgF1 to imgF4 are four separate avatar views, each its own field.
     */
    public final CircleImageView imgF1;
    public final CircleImageView imgF2;
    public final CircleImageView imgF3;
    public final CircleImageView imgF4;
    public final ProgressBar progressBar;
    public final TextView tvFollower;
    public final TextView tvMaxMember;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvTimeStart;
    public final TextView tvTopic;

    /**
     * Arguments after localFieldCount map onto the fields in declaration order, with cardDetail
     * and followerBarrier skipped in between.
     */
    public ListItemChannelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnAlarm, AppCompatButton btnFollow, CardView cardDetail, Barrier followerBarrier, CircleImageView imgAvatar, CircleImageView imgF1, CircleImageView imgF2, CircleImageView imgF3, CircleImageView imgF4, ProgressBar progressBar, TextView tvFollower, TextView tvMaxMember, TextView tvMore, TextView tvName, TextView tvTimeStart, TextView tvTopic) {
        // Java requires super first; it records the root and the local field count that
        // ViewDataBinding works with.
        super(bindingComponent, root, localFieldCount);
        this.btnAlarm = btnAlarm;
        this.btnFollow = btnFollow;
        this.imgAvatar = imgAvatar;
        this.imgF1 = imgF1;
        this.imgF2 = imgF2;
        this.imgF3 = imgF3;
        this.imgF4 = imgF4;
        this.progressBar = progressBar;
        this.tvFollower = tvFollower;
        this.tvMaxMember = tvMaxMember;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTimeStart = tvTimeStart;
        this.tvTopic = tvTopic;
    }
}
