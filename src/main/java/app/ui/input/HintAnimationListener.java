/*
 * Animator listener that reacts only to the end of an animation, handing the layout's hint text to
 * the edit text and marking the hint as back in the field; other events keep the adapter's empty
 * defaults.
 */
package app.ui.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.EditText;

import com.tortator.ourtalk.custom.AwesomeTextInputLayout;

public final class HintAnimationListener extends AnimatorListenerAdapter {

    public final AwesomeTextInputLayout layout;
    public final EditText editText;

    // Puts the hint back into the field once the animation has finished.
    @Override
    public void onAnimationEnd(Animator animation) {
        editText.setHint(layout.getHintText());

        layout.setHintInField(true);
    }

    public HintAnimationListener(AwesomeTextInputLayout layout,
        EditText editText) {
        this.layout = layout;
        this.editText = editText;
    }
}
