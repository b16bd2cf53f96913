/*
 * Keeps one text view as a public final field, assigned after the ViewDataBinding parent is built;
 * a subclass finds the view and passes it in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextFrameBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView textView;

    public TextFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
