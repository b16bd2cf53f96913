/*
 * Keeps an icon image view and a name text view as public final fields, set once in the
 * constructor right after the ViewDataBinding parent is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageNameBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * The icon comes first and the name second.
     */
    public ImageNameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull androidx.appcompat.widget.AppCompatImageView iconView,
            @NonNull android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
    }
}
