/*
 * Starts an image picker from the sheet's add-image button and passes the chosen image's Uri to
 * the activity's HomeViewModel, then closes the sheet. The picker is started with this fragment,
 * so its result comes back through onActivityResult here. That method is the only place the upload
 * is started.
 */
package app.profile.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.main.HomeViewModel;

/**
 * The change-avatar sheet of the profile tab: picks a square image (camera or gallery) and
 * uploads it as the user's avatar.
 */
public final class UploadAvatarBottomSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_avatar_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The crop keeps a 1:1 ratio, and maxResultSize caps the result at 512 by 512 pixels.
        view.findViewById(R.id.btnAddImage).setOnClickListener(v ->
                new ImagePicker.Builder(this).crop(1f, 1f).compress(1024).maxResultSize(512, 512).start());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri leaves the sheet open and uploads nothing.
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The view model is scoped to the activity, so it outlives this sheet's dismiss().
            new ViewModelProvider(requireActivity()).get(HomeViewModel.class).uploadAvatar(data.getData());
            dismiss();
        }
    }
}
