/*
 * Holds the avatar, name, start-time and topic views of a card detail layout as public final
 * fields, set once in the constructor after the ViewDataBinding parent is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeStartText;
    @NonNull
    public final android.widget.TextView topicText;

    /**
     * timeStartText comes before topicText here, so callers must pass the start-time view fourth
     * and the topic view fifth among the view parameters.
     */
    public CardDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull androidx.cardview.widget.CardView cardDetail,
            @NonNull de.hdodenhof.circleimageview.CircleImageView avatarView,
            @NonNull android.widget.TextView nameText,
            @NonNull android.widget.TextView timeStartText,
            @NonNull android.widget.TextView topicText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.timeStartText = timeStartText;
        this.topicText = topicText;
    }
}
