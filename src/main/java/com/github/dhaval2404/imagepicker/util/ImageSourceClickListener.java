/*
 * Routes a tap on an image-source choice to a result listener and closes the chooser dialog, with
 * the choice fixed by the action code given at construction.
 */
package com.github.dhaval2404.imagepicker.util;

import android.view.View;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;
import androidx.appcompat.app.AlertDialog;


/**
 * Code 0 passes CAMERA and code 1 passes GALLERY to target, then dialog is dismissed. Any other
 * code throws NullPointerException.
 */
public final class ImageSourceClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast to AlertDialog only on click, so a wrong type fails with
     * ClassCastException at the tap, not here.
     */
    public final Object dialog;
    public final Object target;

    public ImageSourceClickListener(int action, Object target, Object dialog) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // In both branches the listener is told first and the dialog is dismissed afterwards.
        if (action == 0) {
            ((ResultListener<ImageProvider>) this.target).onResult(ImageProvider.CAMERA);
            ((AlertDialog) this.dialog).dismiss();
        } else if (action == 1) {
            ((ResultListener<ImageProvider>) this.target).onResult(ImageProvider.GALLERY);
            ((AlertDialog) this.dialog).dismiss();
        } else {
            throw null;
        }
    }
}
