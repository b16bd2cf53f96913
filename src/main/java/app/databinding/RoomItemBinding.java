package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the room item. Of all the views passed to the constructor, only centerView and
 * rootLayout are kept.
 */
public abstract class RoomItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View centerView;

    /**
     * Parameter order must match the casts in RoomItemBindingImpl. view2 becomes centerView and
     * constraintLayout becomes rootLayout.
     */
    public RoomItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, CardView cardView, View view2, Barrier barrier, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, CircleImageView circleImageView4, CircleImageView circleImageView5, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.centerView = view2;
        this.rootLayout = constraintLayout;
    }
}
