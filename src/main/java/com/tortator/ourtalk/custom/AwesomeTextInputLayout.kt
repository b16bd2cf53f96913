package com.tortator.ourtalk.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import app.di.ThemeAttrs
import app.ui.input.HintAnimationListener

/**
 * Draws a rounded outline around a child EditText and floats its hint into a gap left open in the
 * top border while the field is focused and empty.
 */
class AwesomeTextInputLayout : FrameLayout {
    val defStyle = 0
    var labelWidth = 0f
    var hintText = ""
    var editText: EditText? = null
    val hintPosition = PointF()
    var textHeight = 0f
    var hintY = 0f
    var hintInField = true
    val borderPath = Path()

    /**
     * Padding used to calculate label bounds
     */
    var hintPadding: Float = 0f

    /**
     * The size, in pixels, of the text drawn for labels
     */
    var hintTextSize: Float = 0f
    var cornerRadius = 16.0f
    var animationDuration = 300
    var focusAnimator: Animator? = null
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Defaults are applied first, so any attribute missing from the styled array keeps its
     * default. Indices: 0 label size, 1 duration, 2 colour, 3 stroke width, 4 corner radius.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        setDefaultValue();

        if (attrs != null) {
            val typedArray = context
                .obtainStyledAttributes(attrs, ThemeAttrs.attributeIds, 0, 0)
            paint.setColor(typedArray.getColor(2, paint.getColor()))
            paint.setStrokeWidth(typedArray.getDimension(3, paint.getStrokeWidth()))
            // Falls back to the paint's text size, which setDefaultValue set to 10sp.
            hintTextSize = typedArray.getDimension(0, paint.getTextSize())
            paint.setTextSize(hintTextSize)
            cornerRadius = typedArray.getDimension(4, cornerRadius)
            animationDuration =
                typedArray.getInteger(1, animationDuration)
            typedArray.recycle()
        }
    }

    private fun setDefaultValue() {
        hintTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10f,
            context.resources.displayMetrics
        )
        hintPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            context.resources.displayMetrics
        )
        paint.setColor(Color.RED)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.textSize = hintTextSize

        // Add some default padding on the child views
        val defaultPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

        // Ensure that this view group is called onDraw()
        setWillNotDraw(false);

    }

    /**
     * Traces the outline from the left edge of the label gap, down the left side, along the
     * bottom, up the right side and back along the top to the gap's right end. The gap runs from
     * hintPosition.x - hintPadding to hintPosition.x + gapEnd. With x 40 and padding
     * 4, passing -4 closes the gap at 36. Passing labelWidth 68 opens it from 36 to 108.
     */
    fun buildBorderPath(gapEnd: Float) {
        borderPath.reset()
        // Inset by half the stroke so the stroke stays inside the view. The top edge sits at
        // textHeight / 2, so it runs through the middle of the floating label.
        val strokeSize = paint.strokeWidth / 2

        // Draw borders along the field
        // From (hint start, text middle)
        borderPath.moveTo(hintPosition.x - hintPadding, strokeSize + textHeight / 2)

        // To (border edge, text middle)
        borderPath.lineTo(cornerRadius, strokeSize + textHeight / 2)

        // To (border left, text + radius)
        borderPath.quadTo(
            strokeSize,
            strokeSize + textHeight / 2,
            strokeSize,
            textHeight / 2 + cornerRadius
        )

        // To (border left, border bottom)
        borderPath.lineTo(
            strokeSize,
            height - (cornerRadius + strokeSize)
        )

        // Border bottom-left corner
        borderPath.quadTo(
            strokeSize,
            height - strokeSize,
            cornerRadius,
            height - strokeSize
        )

        // Draw all bottom edge
        // To (border right bottom edge, border bottom)
        borderPath.lineTo(
            width - cornerRadius,
            height - strokeSize
        )

        // Border bottom-right corner
        // To (border right, border bottom - radius)
        borderPath.quadTo(
            width - strokeSize,
            height - strokeSize,
            width - strokeSize,
            height - cornerRadius
        )

        // Draw all right edge
        // To (border right, text + radius)
        borderPath.lineTo(
            width - strokeSize,
            strokeSize + textHeight / 2 + cornerRadius
        )

        // Border top-right corner
        // To (border right edge, text middle)
        borderPath.quadTo(
            width - strokeSize,
            strokeSize + textHeight / 2,
            width - cornerRadius,
            strokeSize + textHeight / 2
        )

        // border-right edge to hint end
        // To (hint end, text middle)
        borderPath.lineTo(hintPosition.x + gapEnd, strokeSize + textHeight / 2)
    }

    /**
     * Drawn after the children so the outline and label appear on top. One paint serves both, so
     * its style is reset on every call.
     */
    protected override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Draw the borders
        paint.setStyle(Paint.Style.STROKE)
        canvas.drawPath(borderPath, paint)

        // Draw the hint over
        paint.setStyle(Paint.Style.FILL)
        // The label is drawn here only once a focus animation has taken it out of the field.
        if (!hintInField) {
            canvas.drawText(hintText, hintPosition.x, hintY, paint)
        }

    }

    /**
     * Stops a running animation from updating this view after it has left the window.
     */
    protected override fun onDetachedFromWindow() {
        if (focusAnimator != null) {
            focusAnimator!!.cancel()
        }
        super.onDetachedFromWindow()
    }

    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (editText == null) {
            return
        }
        // Aligns the label with the start of the field's text: layout padding plus the EditText's
        // own padding.
        hintPosition.x = paddingLeft + editText!!.paddingLeft.toFloat()
        // Baseline that centres text of the field's size inside it. With top 16, height 48 and
        // textSize 32, that gives 16 + 24 + 16 = 56.
        hintPosition.y = editText!!.top + editText!!.height / 2.0F + editText!!.textSize / 2
        if (changed && hintInField) {
            if (editText == null || editText!!.hasFocus()) {
                hintText = editText?.hint?.toString() ?: ""
                editText?.hint = ""
            } else {

                // edit text has no focus, build path
                buildBorderPath(-hintPadding)
            }
            hintInField = true
        } else if (changed) {
            // The label floats already: it stays, and the border is redrawn with its gap open.
            buildBorderPath(labelWidth)
        }
    }

    /**
     * Builds the animators that resize the label, move it and open the border gap.
     */
    fun createFocusAnimator(
        fromTextSize: Float,
        toTextSize: Float,
        fromY: Float,
        toY: Float,
        fromBorderSize: Float,
        toBorderSize: Float
    ): Animator {
        // All three animators share one duration and a linear interpolator so size, position and
        // gap move in step. The states 0, 1 and 2 select which value ValueUpdateListener updates.
        val textSizeAnimator = ValueAnimator.ofFloat(fromTextSize, toTextSize)
        textSizeAnimator.setDuration(animationDuration.toLong())
        textSizeAnimator.setInterpolator(LinearInterpolator())
        textSizeAnimator.addUpdateListener(ValueUpdateListener(INITIAL_STATE, this))
        val yAnimator = ValueAnimator.ofFloat(fromY, toY)
        yAnimator.setDuration(animationDuration.toLong())
        yAnimator.setInterpolator(LinearInterpolator())
        yAnimator.addUpdateListener(ValueUpdateListener(1, this))
        val pathAnimator = ValueAnimator.ofFloat(fromBorderSize, toBorderSize)
        pathAnimator.setDuration(animationDuration.toLong())
        pathAnimator.setInterpolator(LinearInterpolator())
        pathAnimator.addUpdateListener(ValueUpdateListener(2, this))
        val set = AnimatorSet()
        set.playTogether(textSizeAnimator, yAnimator, pathAnimator)
        return set
    }

    /**
     * Only an EditText child gets the outline behaviour. Its background is removed because this
     * layout draws the border.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            child.setBackground(null)
            child.onFocusChangeListener = object : View.OnFocusChangeListener {
                private val field: View = child
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    // Animates only while the field is empty. With text present the label keeps
                    // its current place.
                    if ((field as EditText).editableText.isBlank()) {
                        val focusAnimation: Animator
                        if (hasFocus) {
                            // Erase the text hint
                            val editView: EditText = field as EditText
                            editView.hint = ""
                            // Cleared before starting so dispatchDraw draws the label during the
                            // animation.
                            hintInField = false
                            // Shrinks the label to hintTextSize, lifts it from the field baseline
                            // to textHeight, and opens the gap from closed to labelWidth.
                            focusAnimation = createFocusAnimator(
                                editView.textSize,
                                hintTextSize,
                                hintPosition.y,
                                textHeight,
                                -hintPadding,
                                labelWidth
                            )
                        } else {
                            focusAnimation = createFocusAnimator(
                                hintTextSize,
                                (field as EditText).textSize,
                                textHeight,
                                hintPosition.y,
                                labelWidth,
                                -hintPadding
                            )
                            focusAnimation.addListener(HintAnimationListener(this@AwesomeTextInputLayout, field as EditText))
                        }
                        // Kept so onDetachedFromWindow can cancel it.
                        focusAnimator = focusAnimation
                        focusAnimator!!.start()
                    }
                }
            }
            val editText = child as EditText
            // A missing hint becomes empty text.
            hintText = editText.hint?.toString() ?: ""
            val bounds = Rect()
            paint.getTextBounds(hintText, 0, hintText.length, bounds)
            textHeight = bounds.height().toFloat()
            // Measured with the paint's current text size. Bounds width 60 and padding 4 give 68.
            labelWidth = bounds.width() + 2.0F * hintPadding
            this.editText = editText
        }
    }

    companion object {
        /**
         * Selects the label text size update in ValueUpdateListener.
         */
        const val INITIAL_STATE = 0
    }
}
