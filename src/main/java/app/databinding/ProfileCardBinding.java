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

    public final AppCompatImageView alarmButton;
    public final CircleImageView avatarFour;
    public final CircleImageView avatarOne;
    public final CircleImageView avatarThree;
    public final CircleImageView avatarTwo;
    public final View bottomView;
    public final TextView memberCountText;
    public final TextView moreText;
    public final CircleImageView ownerAvatar;
    public final View separatorView;
    public final TextView timeText;
    public final View topView;
    public final TextView topicText;
    public final TextView nameText;

    /**
     * Fields follow parameter position. The five CircleImageViews are avatarOne to avatarFour then
     * ownerAvatar. The five TextViews are nameText, topicText, timeText, memberCountText and
     * moreText. view2, view3 and view4 are separatorView, topView and bottomView. A caller using
     * another order gets the views under the wrong names.
     */
    public ProfileCardBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, CardView cardView, View view2, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, CircleImageView circleImageView4, CircleImageView circleImageView5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view3, View view4) {
        super(obj, view, i);
        this.alarmButton = appCompatImageView;
        this.separatorView = view2;
        this.avatarOne = circleImageView;
        this.avatarTwo = circleImageView2;
        this.avatarThree = circleImageView3;
        this.avatarFour = circleImageView4;
        this.ownerAvatar = circleImageView5;
        this.nameText = textView;
        this.topicText = textView2;
        this.timeText = textView3;
        this.memberCountText = textView4;
        this.moreText = textView5;
        this.topView = view3;
        this.bottomView = view4;
    }
}
