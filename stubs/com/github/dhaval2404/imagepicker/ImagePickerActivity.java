// Stand-in for ImagePicker's ImagePickerActivity (com.github.dhaval2404.imagepicker): lets the user
// pick an image from the gallery or take a photo with the system's apps, crops it to the asked
// ratio around its centre, scales it into the largest size, and writes it as a JPEG no bigger
// than the most bytes (lowering the quality as needed) into the cache.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            startActivityForResult(chooser, ImagePicker.REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap image = read(data);
                if (image != null) {
                    File file = write(scale(crop(image)));
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file))
                            .putExtra(ImagePicker.EXTRA_FILE_PATH, file.getAbsolutePath()));
                }
            } catch (IOException ignored) {
                // the result stays cancelled
            }
        }
        finish();
    }

    /** A picked image comes as a Uri; a photo taken without an output file as a bitmap extra. */
    private Bitmap read(Intent data) throws IOException {
        if (data.getData() == null) {
            return data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private Bitmap crop(Bitmap image) {
        float x = getIntent().getFloatExtra("cropX", 0);
        float y = getIntent().getFloatExtra("cropY", 0);
        if (x <= 0 || y <= 0) {
            return image;
        }
        int width = Math.min(image.getWidth(), Math.round(image.getHeight() * x / y));
        int height = Math.min(image.getHeight(), Math.round(image.getWidth() * y / x));
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }

    private Bitmap scale(Bitmap image) {
        int maxWidth = getIntent().getIntExtra("maxWidth", 0);
        int maxHeight = getIntent().getIntExtra("maxHeight", 0);
        if (maxWidth <= 0 || maxHeight <= 0 || (image.getWidth() <= maxWidth && image.getHeight() <= maxHeight)) {
            return image;
        }
        float factor = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * factor), Math.round(image.getHeight() * factor), true);
    }

    private File write(Bitmap image) throws IOException {
        long maxSize = getIntent().getLongExtra("maxSize", 0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }
}
