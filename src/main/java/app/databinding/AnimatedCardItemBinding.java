package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the animated card item. The four views are fixed at construction, and view2 is held
 * only as a plain View.
 */
public abstract class AnimatedCardItemBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final CardView cardDetail;
    public final TextView tvName;
    public final View view2;

    public AnimatedCardItemBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, CardView cardView, TextView textView, View view2) {
        super(obj, view, i);
        this.animationView = lottieAnimationView;
        this.cardDetail = cardView;
        this.tvName = textView;
        this.view2 = view2;
    }
}
