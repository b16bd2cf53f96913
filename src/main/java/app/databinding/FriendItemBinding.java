/*
 * Holds the views of a friend or group row: the card, four circular avatars, a subscribe image, a
 * member row, three labels and a more-view, each set once by the constructor and read-only
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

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
     * The first view argument, btnJoin, is not stored in any field; every later argument is stored
     * under the field of the same name, so callers must keep this order.
     */
    public FriendItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnJoin, CardView cardDetail, CircleImageView avatarOne, CircleImageView avatarTwo, CircleImageView avatarThree, CircleImageView avatarFour, AppCompatImageView imgSubscribe, LinearLayout lnMember, TextView tvMore, TextView tvName, TextView tvTopic, View viewMore) {
        super(bindingComponent, root, localFieldCount);
        this.cardDetail = cardDetail;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.avatarFour = avatarFour;
        this.imgSubscribe = imgSubscribe;
        this.lnMember = lnMember;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTopic = tvTopic;
        this.viewMore = viewMore;
    }
}
