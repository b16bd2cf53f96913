package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the friend item. It holds 11 views, and the names follow constructor position, not
 * view id.
 */
public abstract class FriendItemBinding extends ViewDataBinding {

    public final CardView cardDetail;
    public final View viewMore;
    public final CircleImageView avatarOne;
    public final CircleImageView avatarTwo;
    public final CircleImageView avatarThree;
    public final CircleImageView avatarFour;
    public final AppCompatImageView imgSubscribe;
    public final LinearLayout lnMember;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvTopic;

    /**
     * The second AppCompatImageView becomes imgSubscribe. The four CircleImageViews become
     * avatarOne to avatarFour in order, and the trailing View becomes viewMore. Passing views in
     * another order stores them under the wrong names.
     */
    public FriendItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, CardView cardView, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, CircleImageView circleImageView4, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i);
        this.cardDetail = cardView;
        this.avatarOne = circleImageView;
        this.avatarTwo = circleImageView2;
        this.avatarThree = circleImageView3;
        this.avatarFour = circleImageView4;
        this.imgSubscribe = appCompatImageView2;
        this.lnMember = linearLayout;
        this.tvMore = textView;
        this.tvName = textView2;
        this.tvTopic = textView3;
        this.viewMore = view2;
    }
}
