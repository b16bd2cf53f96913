/*
 * Holds an avatar image view and a name text view as public final fields, assigned once in the
 * constructor right after the ViewDataBinding parent is built; subclasses find both views and pass
 * them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarNameBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    @NonNull
    public final android.widget.TextView nameText;

    public AvatarNameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull de.hdodenhof.circleimageview.CircleImageView avatarView,
            @NonNull android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }
}
