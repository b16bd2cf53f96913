/*
 * Holds the views of an animated card row for callers: a Lottie animation view, the card, a name
 * label and a plain view, each assigned once by the constructor and exposed as a public final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedCardItemBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final CardView cardDetail;
    public final TextView tvName;
    public final View view2;

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * this order.
     */
    public AnimatedCardItemBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, CardView cardDetail, TextView tvName, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.cardDetail = cardDetail;
        this.tvName = tvName;
        this.view2 = view2;
    }
}
