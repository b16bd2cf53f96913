/*
 * Dispatches ProfileMeFragment taps through nested checks on the code, with codes 4 to 6 grouped
 * in a switch. Several branches use state owned by the fragment. The avatar branch creates
 * avatarSheet lazily and reuses it. The fellow-request branch reads the IS_FELLOW_REQUEST flag
 * from sharedPreferenceManager. The name branches toggle editing mode and read the cached edtName
 * field. Saving a name sends it to the HomeViewModel only when the field is non-empty, and
 * otherwise marks the field with an error.
 */
package com.tortator.ourtalk.view.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.main.HomeViewModel;
import com.tortator.ourtalk.view.request.FellowRequestActivity;

import app.ui.common.AlertDialogBuilder;
import app.ui.CancelListener;
import app.ui.PreferenceStore;
import app.profile.ConfirmDialogListener;
import app.profile.schedule.UploadAvatarBottomSheet;

import java.util.Objects;


/**
 * Click handler for ProfileMeFragment. Codes: 0 is the avatar sheet, 1 starts name editing, 2
 * saves the name, 3 is the fellow request, 4 the Facebook group, 5 premium, 6 feedback. Other codes throw
 * NullPointerException.
 */
public final class ProfileMeClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ProfileMeClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Code 0 is handled in the outermost else. The hasName flag is set only by code 2.
        if (action != 0) {
            boolean hasName = false;
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        switch (action) {
                            case 4:
                                // The group, premium and feedback each open only while the base
                                // activity is available; otherwise the click does nothing.
                                if (((ProfileMeFragment) this.target).isClickAllowed()) {
                                    ((ProfileMeFragment) this.target).getNavigator().openFacebookGroup();
                                    return;
                                }
                                return;
                            case 5:
                                if (((ProfileMeFragment) this.target).isClickAllowed()) {
                                    ((ProfileMeFragment) this.target).getNavigator().openPurchase();
                                    return;
                                }
                                return;
                            case 6:
                                if (((ProfileMeFragment) this.target).isClickAllowed()) {
                                    ((ProfileMeFragment) this.target).getNavigator().openFeedback();
                                    return;
                                }
                                return;
                            default:
                                // Codes above 6 throw a NullPointerException through throw null.
                                throw null;
                        }
                    } else {
                        ProfileMeFragment profileMeFragment = (ProfileMeFragment) this.target;
                        PreferenceStore sharePreManager = profileMeFragment.sharedPreferenceManager;
                        if (sharePreManager != null) {
                            // When the flag is set, the user gets a one-button notice and no
                            // request screen opens. When it is clear, FellowRequestActivity is
                            // started.
                            if (sharePreManager.getBoolean("IS_FELLOW_REQUEST")) {
                                // a request was already sent, only tell the user so
                                Context context = profileMeFragment.requireContext();
                                String title = profileMeFragment.getResources().getString(R.string.noted);
                                String content = profileMeFragment.getResources().getString(R.string.you_have_submitted_request_fellow_already);
                                // The OK button is bound to ConfirmDialogListener, built with this
                                // fragment.
                                ConfirmDialogListener okOnClick = new ConfirmDialogListener(profileMeFragment);
                                Objects.requireNonNull(context);
                                AlertDialogBuilder dialog = new AlertDialogBuilder(context);
                                dialog.title = title;
                                Objects.requireNonNull(content);
                                dialog.content = content;
                                // The title is hidden when it is null or empty. Here it comes from
                                // a string resource.
                                dialog.hideTitle = title == null || title.length() == 0;
                                dialog.singleButton = true;
                                // A CancelListener is installed for the cancel path.
                                dialog.setCancelListener(new CancelListener());
                                dialog.okOnClick = okOnClick;
                                dialog.show();
                                return;
                            }
                            Context fragmentContext = profileMeFragment.requireContext();
                            // The activity is started from the fragment using its own context.
                            profileMeFragment.startActivity(new Intent(fragmentContext, FellowRequestActivity.class));
                            return;
                        }
                        // Reached when sharedPreferenceManager is null, which throws a
                        // NullPointerException.
                        throw null;
                    }
                } else {
                    ProfileMeFragment profileMeFragment = (ProfileMeFragment) this.target;
                    EditText editText = (EditText) profileMeFragment.findCachedView(R.id.edtName);
                    // Only the length is checked, so a single space has length 1, counts as a name
                    // and is sent unchanged.
                    if (editText.getText().toString().length() > 0) {
                        hasName = true;
                    }
                    if (hasName) {
                        // Editing mode is turned off before updateName is called. The text is read
                        // from the field again for the call.
                        profileMeFragment.setNameEditing(false);
                        HomeViewModel viewModel = profileMeFragment.getViewModel();
                        viewModel.updateName(editText.getText().toString());
                        return;
                    }
                    // The field stays in editing mode and shows the error until a non-empty name
                    // is saved.
                    editText.setError(profileMeFragment.getResources().getString(R.string.please_enter_your_name));
                }
            } else {
                ProfileMeFragment profileMeFragment = (ProfileMeFragment) this.target;
                // Code 1 only switches the fragment into editing mode. Nothing is saved until code
                // 2.
                profileMeFragment.setNameEditing(true);
            }
        } else {
            ProfileMeFragment profileMeFragment = (ProfileMeFragment) this.target;
            // The avatar sheet is created once in the avatarSheet field and reused on later taps.
            if (profileMeFragment.avatarSheet == null) {
                profileMeFragment.avatarSheet = new UploadAvatarBottomSheet();
            }
            UploadAvatarBottomSheet avatarSheet = profileMeFragment.avatarSheet;
            Objects.requireNonNull(avatarSheet);
            // isAdded guards against showing a reused sheet while it is already on screen.
            if (!avatarSheet.isAdded()) {
                // The sheet's current getTag() value is passed as the tag. This is null for a
                // sheet that has never been shown with a tag.
                avatarSheet.show(profileMeFragment.getChildFragmentManager(), avatarSheet.getTag());
            }
        }
    }
}
