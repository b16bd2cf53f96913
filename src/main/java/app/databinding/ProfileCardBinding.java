package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile card. The fields hold 14 views, and the CardView argument is passed in
 * but not stored.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {

    public final AppCompatImageView btnAlarm;
    public final CircleImageView imgF3;
    public final CircleImageView imgAvatar;
    public final CircleImageView imgF2;
    public final CircleImageView imgF1;
    public final View view2;
    public final TextView tvTimeStart;
    public final TextView tvTopic;
    public final CircleImageView imgF4;
    public final View centerView;
    public final TextView tvName;
    public final View view1;
    public final TextView tvMore;
    public final TextView tvFollower;

    /**
     * Fields follow parameter position. The five CircleImageViews are imgAvatar then imgF1 to
     * imgF4. The five TextViews are tvFollower, tvMore, tvName, tvTimeStart and tvTopic. The three
     * plain Views are centerView, view1 and view2. A caller using
     * another order gets the views under the wrong names.
     */
    public ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnAlarm, CardView cardDetail, View centerView, CircleImageView imgAvatar, CircleImageView imgF1, CircleImageView imgF2, CircleImageView imgF3, CircleImageView imgF4, TextView tvFollower, TextView tvMore, TextView tvName, TextView tvTimeStart, TextView tvTopic, View view1, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.btnAlarm = btnAlarm;
        this.centerView = centerView;
        this.imgAvatar = imgAvatar;
        this.imgF1 = imgF1;
        this.imgF2 = imgF2;
        this.imgF3 = imgF3;
        this.imgF4 = imgF4;
        this.tvFollower = tvFollower;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTimeStart = tvTimeStart;
        this.tvTopic = tvTopic;
        this.view1 = view1;
        this.view2 = view2;
    }
}
