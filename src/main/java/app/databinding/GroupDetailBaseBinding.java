/*
 * Holds the views of a group detail layout as public final fields: a delete button, three member
 * avatars, title, description, member-limit and more-count texts, and a more view. The constructor
 * sets them once, after the ViewDataBinding parent is built, from views a subclass has already
 * found and cast.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GroupDetailBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteButton;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView memberAvatar1;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView memberAvatar2;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView memberAvatar3;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView maxMemberText;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final View moreView;

    /**
     * The parameter order is fixed and differs from layout order: deleteButton comes first, then
     * the avatars and the other views, with moreView last. Subclasses must pass their views in
     * exactly this sequence.
     */
    public GroupDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull androidx.appcompat.widget.AppCompatImageView deleteButton,
            @NonNull de.hdodenhof.circleimageview.CircleImageView memberAvatar1,
            @NonNull de.hdodenhof.circleimageview.CircleImageView memberAvatar2,
            @NonNull de.hdodenhof.circleimageview.CircleImageView memberAvatar3,
            @NonNull android.widget.LinearLayout memberLayout,
            @NonNull android.widget.TextView descriptionText,
            @NonNull android.widget.TextView maxMemberText,
            @NonNull android.widget.TextView moreText,
            @NonNull android.widget.TextView titleText,
            @NonNull View moreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.memberAvatar1 = memberAvatar1;
        this.memberAvatar2 = memberAvatar2;
        this.memberAvatar3 = memberAvatar3;
        this.descriptionText = descriptionText;
        this.maxMemberText = maxMemberText;
        this.moreText = moreText;
        this.titleText = titleText;
        this.moreView = moreView;
    }
}
