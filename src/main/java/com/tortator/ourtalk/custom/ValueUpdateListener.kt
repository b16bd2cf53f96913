package com.tortator.ourtalk.custom

import android.animation.ValueAnimator

/**
 * Listener for handling update on multiple values.
 *
 * Given to the animators of [AwesomeTextInputLayout]; the state selects
 * whether the label text size, the label position or the border is updated.
 */
class ValueUpdateListener
/**
 * Constructs a new listener given a state.
 *
 * @param state which value of the layout to update.
 * @param owner the layout being animated.
 */(private val state: Int,
    private val owner: Any?) : ValueAnimator.AnimatorUpdateListener {
    // owner has to be an AwesomeTextInputLayout, or the cast throws. The animated values come from
    // ofFloat, so they are Float. A state outside 0 to 2 does nothing.
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (state) {
            0 -> {
                (owner as AwesomeTextInputLayout)
                    .paint.textSize = animation.animatedValue as Float
                (owner as AwesomeTextInputLayout).invalidate()
            }
            1 -> {
                (owner as AwesomeTextInputLayout).hintY = animation.animatedValue as Float
                (owner as AwesomeTextInputLayout).invalidate()
            }
            // Rebuilds the whole border path on every frame, with the animated value as the gap's
            // right end.
            2 -> {
                (owner as AwesomeTextInputLayout).buildBorderPath(animation.animatedValue as Float)
                (owner as AwesomeTextInputLayout).invalidate()
            }
        }
    }
}
