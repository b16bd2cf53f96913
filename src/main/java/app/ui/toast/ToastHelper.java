/*
 * Builds toasts with a custom inflated layout: a frame drawable that may be tinted, an optional
 * icon, and text styled by shared static settings. makeToast does all the work, and the three
 * shortcuts fix icon, colours and duration for error, plain and launcher-icon toasts. The static
 * fields act as global settings for every later toast, and when stacking is off each new toast
 * cancels the previous one.
 */
package app.ui.toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortator.ourtalk.R;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

public class ToastHelper {
    public static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    /**
     * Mutable default typeface applied to every toast built after a change.
     */
    public static Typeface typeface = condensedTypeface;
    /**
     * Text size in scaled pixels, so it follows the user's font scale.
     */
    public static int textSizeSp = 16;
    public static boolean allowStacking = true;
    /**
     * Last toast built while stacking was off; used only to cancel it when the next one is made.
     */
    public static Toast lastToast = null;

    public static Toast makeToast(Context context, CharSequence text, Drawable icon, int frameTint, int textColor, int duration, boolean withIcon, boolean tinted) {
        // Starts from a standard toast so the duration is set, then replaces its view with the
        // custom layout below.
        Toast resultToast = Toast.makeText(context, "", duration);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View toastLayout = inflater.inflate(R.layout.toast_layout, null);
        ImageView toastIcon = toastLayout.findViewById(R.id.toast_icon);
        TextView toastText = toastLayout.findViewById(R.id.toast_text);

        // With tinted set, the frame must be a NinePatchDrawable, or the cast throws
        // ClassCastException.
        Drawable toastFrame = tinted ? (NinePatchDrawable) AppCompatResources.getDrawable(context, R.drawable.toast_frame) : AppCompatResources.getDrawable(context, R.drawable.toast_frame);
        // SRC_IN keeps the frame's shape and alpha but paints it entirely in frameTint.
        if (tinted) toastFrame.setColorFilter(frameTint, PorterDuff.Mode.SRC_IN);
        toastLayout.setBackground(toastFrame);

        // Without an icon, the icon view is set to GONE, so it also takes no space and the text
        // stands alone.
        if (withIcon) {
            // A null icon with withIcon set is rejected instead of leaving an empty icon slot.
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            } else {
                toastIcon.setImageDrawable(icon);
            }
        } else toastIcon.setVisibility(View.GONE);

        toastText.setText(text);
        toastText.setTextColor(textColor);
        toastText.setTypeface(typeface);
        toastText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);

        resultToast.setView(toastLayout);
        // With stacking off, the previous toast is cancelled, so only the newest one stays
        // visible.
        if (!allowStacking) {
            if (lastToast != null) lastToast.cancel();
            lastToast = resultToast;
        }
        return resultToast;
    }

    public static Toast makeErrorToast(Context context, CharSequence text) {
        // Error style: clear icon on a frame tinted with the error colour, short duration.
        return makeToast(context, text, AppCompatResources.getDrawable(context, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(context, R.color.errorColor), ContextCompat.getColor(context, R.color.defaultTextColor), Toast.LENGTH_SHORT, true, true);
    }

    public static Toast makeText(Context context, CharSequence text) {
        // Plain style: no icon and no tint, so the 0 tint is never used.
        return makeToast(context, text, null, 0, ContextCompat.getColor(context, R.color.defaultTextColor), Toast.LENGTH_SHORT, false, false);
    }

    public static Toast makeLauncherToast(Context context, CharSequence text) {
        // Launcher style: app icon on a white-tinted frame, black text, long duration.
        return makeToast(context, text, AppCompatResources.getDrawable(context, R.mipmap.ic_launcher), ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, android.R.color.black), Toast.LENGTH_LONG, true, true);
    }
}
