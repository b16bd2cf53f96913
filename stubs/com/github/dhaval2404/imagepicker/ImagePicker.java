// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): the builder (of an activity or a
// fragment, which then gets the result) starts
// ImagePickerActivity for request code 2404 with the crop ratio, the largest size and the most
// bytes; the picked image comes back as a file, its path under "extra.file_path" and its Uri as
// the result's data.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final String EXTRA_FILE_PATH = "extra.file_path";

    public static class Builder {
        private final Activity activity;
        private Fragment fragment;
        private float cropX;
        private float cropY;
        private int maxWidth;
        private int maxHeight;
        private long maxSize;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The result goes to the fragment's onActivityResult. */
        public Builder(Fragment fragment) {
            this(fragment.requireActivity());
            this.fragment = fragment;
        }

        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            return this;
        }

        /** The largest file, in kilobytes. */
        public Builder compress(int maxSize) {
            this.maxSize = maxSize * 1024L;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra("cropX", cropX).putExtra("cropY", cropY)
                    .putExtra("maxWidth", maxWidth).putExtra("maxHeight", maxHeight)
                    .putExtra("maxSize", maxSize);
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }
}
