/*
 * Collects one qualification, a typed name plus a picked certificate image, and hands it back to
 * the caller as an activity result. onCreate wires four click actions through
 * ImageActionClickListener, and a text watcher writes the name into the shared certificate field.
 * Tapping the add button or the image opens the image picker. Its answer arrives in
 * onActivityResult, which stores the image path and swaps the add button for the image and the
 * done button. The done action returns the certificate only once both the name and the image path
 * are non-empty, and views are looked up through getCachedView.
 */
package com.tortator.ourtalk.view.profile.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Certificate;


import app.ui.FileUriHelper;
import app.ui.util.ViewUtils;
import app.profile.info.HiltAddQualificationActivity;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

/*
 * AddQualificationActivity allows the user to add a qualification (a name and a certificate image)
 *      and returns it as the activity result.
 *
 * */
public final class AddQualificationActivity extends HiltAddQualificationActivity {

    /**
     * Single certificate changed in place by the text watcher and by onActivityResult, then sent
     * as the result by the done action, which treats an empty name or image path as not yet
     * filled.
     */
    public final Certificate certificate = new Certificate("", "");

    /**
     * Raw map from boxed view id to View, created lazily by getCachedView.
     */
    public HashMap viewCache;

    /**
     * Injected; turns the picked file into the Uri that ViewUtils.loadImage displays.
     */
    @Inject
    public FileUriHelper fileUriHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qualification);

        ((AppCompatImageView) getCachedView(R.id.btnBack)).setOnClickListener(new ImageActionClickListener(0, this));
        // The kind number passed to each listener picks its action: 0 goes back, 1 and 2 open the
        // picker, and 3 validates and returns.
        Button btnAddImage = (AppCompatButton) getCachedView(R.id.btnAddImage);
        if (btnAddImage != null) {
            btnAddImage.setOnClickListener(new ImageActionClickListener(1, this));
        }
        ImageView imgCertificate = (AppCompatImageView) getCachedView(R.id.imgCertificate);
        if (imgCertificate != null) {
            imgCertificate.setOnClickListener(new ImageActionClickListener(2, this));
        }
        Button btnDone = (AppCompatButton) getCachedView(R.id.btnDone);
        if (btnDone != null) {
            btnDone.setOnClickListener(new ImageActionClickListener(3, this));
        }

        TextView edtContent = (AppCompatEditText) getCachedView(R.id.edtContent);
        if (edtContent != null) {
            edtContent.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The name is overwritten on every edit, and the counter shows the current
                    // length against a fixed 50, so typing "Math" shows "4/50".
                    if (editable != null) {
                        certificate.setName(editable.toString());
                        TextView tvLeft = (TextView) getCachedView(R.id.tvLeft);
                        if (tvLeft != null) {
                            tvLeft.setText(editable.length() + "/50");
                        }
                    }
                }
            });
        }
    }

    public static final void showImagePicker(AddQualificationActivity activity) {
        // Image picker limited to 1 MB, 16:9 crop, at most 1920x1080
        ImagePicker.Builder builder = new ImagePicker.Builder(activity);
        // compress takes kilobytes: 1024 KB is 1 MB.
        builder.compress(1024);
        builder.crop(16.0F, 9.0F);
        builder.maxResultSize(1920, 1080);
        // The picked file comes back to onActivityResult with its path under
        // ImagePicker.EXTRA_FILE_PATH.
        builder.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2404 with RESULT_OK is handled, so a cancelled pick
        // leaves the screen and the certificate unchanged.
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == RESULT_OK) {
            final String path = data == null ? null : data.getStringExtra(ImagePicker.EXTRA_FILE_PATH);

            // A successful result without a path throws here, before any view or the certificate
            // changes.
            Intrinsics.checkNotNull(path);

            // Once an image exists the add button is hidden, so further picks go through tapping
            // the image, which also opens the picker.
            AppCompatButton btnAddImage = (AppCompatButton) getCachedView(R.id.btnAddImage);
            if (btnAddImage != null) {
                ViewUtils.setVisible(btnAddImage, false);
            }
            AppCompatImageView imgCertificate = (AppCompatImageView) getCachedView(R.id.imgCertificate);
            if (imgCertificate != null) {
                ViewUtils.setVisible(imgCertificate, true);
            }
            AppCompatButton btnDone = (AppCompatButton) getCachedView(R.id.btnDone);
            if (btnDone != null) {
                ViewUtils.setVisible(btnDone, true);
            }

            if (imgCertificate != null) {
                ViewUtils.loadImage(imgCertificate, fileUriHelper.toUri(new File(path)));
            }

            // Storing the path is what lets the done action pass its image check.
            certificate.setImagePath(path);
        }
    }

    /**
     * One listener class serves all four buttons; target is kept as Object and cast to
     * AddQualificationActivity on each click.
     */
    public static final class ImageActionClickListener implements View.OnClickListener {

        public final int kind;
        public final Object target;

        public ImageActionClickListener(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 0:
                    ((AddQualificationActivity) target).onBackPressed();
                    break;

                case 1:
                    AddQualificationActivity.showImagePicker((AddQualificationActivity) target);
                    break;

                case 2:
                    AddQualificationActivity.showImagePicker((AddQualificationActivity) target);
                    break;

                case 3:
                    // Get name and image path, put the certificate in the intent and setResult
                    if (((AddQualificationActivity) target).certificate.getName().length() == 0) {
                        // The name is checked before the image, so with both missing only the name
                        // error shows on the text field.
                        EditText edtContent = (AppCompatEditText) ((AddQualificationActivity) target).getCachedView(R.id.edtContent);
                        edtContent.setError(((AddQualificationActivity) target).getResources().getString(R.string.name_must_not_be_null));
                    } else if (((AddQualificationActivity) target).certificate.getImagePath().length() == 0) {
                        Toast.makeText(((AddQualificationActivity) target), ((AddQualificationActivity) target).getResources().getString(R.string.upload_certificate_image), Toast.LENGTH_SHORT).show();
                    } else {
                        // The certificate goes out under the key "obj", the same key
                        // EditFellowInfoActivity reads when handling request code 121.
                        Intent intent = new Intent();
                        intent.putExtra("obj", ((AddQualificationActivity) target).certificate);
                        ((AddQualificationActivity) target).setResult(RESULT_OK, intent);
                        ((AddQualificationActivity) target).finish();
                    }

                    break;

                default:
                    throw null;
            }
        }
    }

    // Finds a view by id once and caches it
    public View getCachedView(int id) {
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view that is not found is stored as null, which reads as a miss, so that id is
        // searched again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
