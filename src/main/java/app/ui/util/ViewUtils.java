package app.ui.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;

import app.ui.style.ViewFader;

/**
 * Visibility, fading and image loading for views.
 */
public final class ViewUtils {

    public static final ViewFader fader = new ViewFader();

    private ViewUtils() {
    }

    /** Shows the view, or removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void show(View view) {
        setVisible(view, true);
    }

    public static void hide(View view) {
        setVisible(view, false);
    }

    /** Like setVisible, but fades the view in or out over 400 ms. */
    public static void animateVisibility(View view, boolean visible) {
        if (visible) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(400).setListener(null);
        } else {
            fader.fadeOut(view, 400, null);
        }
    }

    public static void setFlag(ImageView imageView, int flagResource) {
        imageView.setImageResource(flagResource);
    }

    /** Loads a url, Uri or file path into the view with Glide. */
    public static ViewTarget<ImageView, Drawable> loadImage(ImageView imageView, Object image) {
        return Glide.with(imageView).load(image).into(imageView);
    }
}
