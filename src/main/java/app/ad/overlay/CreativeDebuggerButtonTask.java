/*
 * Adds a round debugger button to the top activity's content view when the SDK's creative debugger
 * is enabled and the controller holds no live button yet. The button uses an icon image, or a text
 * glyph if the icon resource is missing, with a press-state background. Clicking it opens the ad
 * info dialog through AdInfoClickListener. A global layout listener re-adds the button whenever a
 * layout pass finds it detached. The controller keeps only a weak reference to the button, and
 * that reference is what stops a second button from being added on a later run.
 */
package app.ad.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.tortator.ourtalk.R;

import java.lang.ref.WeakReference;

/**
 * Task that attempts to show debugger button
 */
public class CreativeDebuggerButtonTask implements Runnable {

    public final AdController controller;

    public CreativeDebuggerButtonTask(final AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {

        // The event is tracked on every run, even when no button ends up being shown.
        controller.sdk.eventManager.trackEvent(new Bundle(), "show_creative_debugger");
        // get() returns null both before any button exists and after the weakly held button has
        // been collected, so either case allows a new button.
        if (controller.sdk.creativeDebuggerManager.isEnabled() && controller.creativeDebuggerButton.get() == null) {
            final Activity activity = controller.sdk.activityProvider.getTopActivity();
            final View rootView = activity.findViewById(android.R.id.content);

            // If the content view is not a FrameLayout, nothing is added and the weak reference
            // stays unset, so a later run can try again.
            if (rootView instanceof FrameLayout) {
                controller.sdk.logger.debug("AppLovinSdk", "Displaying creative debugger button for ad: " + controller.ad);

                final FrameLayout contentView = (FrameLayout) rootView;
                final int buttonSize = AppLovinSdkUtils.dpToPx(activity, 40);
                // The margin is one tenth of the button size; at a density of 2, for example, 40dp
                // is 80 px and the margin is 8 px.
                final int margin = buttonSize / 10;

                // Places the button vertically centred against the trailing edge of the content
                // view.
                final FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.CENTER_VERTICAL | Gravity.END);
                buttonLayoutParams.setMargins(margin, margin, margin, margin);

                View button;
                try {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    final Drawable buttonIcon = activity.getResources().getDrawable(R.drawable.applovin_ic_white_small);
                    final ImageButton imageButton = new ImageButton(activity);
                    imageButton.setImageDrawable(buttonIcon);
                    imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The bottom padding is twice the other sides, which shifts the icon upward
                    // within the circle.
                    imageButton.setPadding(margin, margin, margin, margin * 2);
                    button = imageButton;
                } catch (Resources.NotFoundException notFoundEx) {
                    //
                    // Icon resource wasn't found, fallback to displaying text instead
                    //
                    final Button textButton = new Button(activity);
                    textButton.setText("\u24D8");
                    textButton.setTextColor(Color.WHITE);
                    textButton.setAllCaps(false);
                    textButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textButton.setPadding(0, 0, 0, 0);
                    button = textButton;
                }
                button.setLayoutParams(buttonLayoutParams);

                final GradientDrawable normalState = new GradientDrawable();
                normalState.setShape(GradientDrawable.OVAL);
                normalState.setColor(Color.rgb(5, 131, 170));

                final GradientDrawable clickedState = new GradientDrawable();
                clickedState.setShape(GradientDrawable.OVAL);
                clickedState.setColor(Color.rgb(2, 98, 127));

                StateListDrawable buttonBackground = new StateListDrawable();
                // StateListDrawable uses the first state set that matches, and the empty set
                // matches every state, so the pressed entry must be added before it or it would
                // never be chosen.
                buttonBackground.addState(new int[]{android.R.attr.state_pressed}, clickedState);
                buttonBackground.addState(new int[]{}, normalState);
                button.setBackground(buttonBackground);

                button.setOnClickListener(new AdInfoClickListener(controller, activity));
                // The elevation lets the button draw above sibling views that have a lower
                // elevation.
                button.setElevation(AppLovinSdkUtils.dpToPx(activity, 5));
                contentView.addView(button);

                final AlphaAnimation fadeInAnimation = new AlphaAnimation(0.f, 1.f);
                fadeInAnimation.setDuration(150);
                button.startAnimation(fadeInAnimation);

                // Re-add the button whenever a layout pass leaves it detached from the content view.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutReattacher(button, contentView));

                // Stored only after the button is attached; the null check at the top of run()
                // depends on this reference.
                controller.creativeDebuggerButton = new WeakReference<>(button);
            }
        }
    }
}
