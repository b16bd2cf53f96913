/*
 * Dispatches ProfileMeFellowFragment taps through nested checks on the code. It uses several
 * fields owned by the fragment. The scheduleSheet must already be set elsewhere, while avatarSheet
 * is created lazily here. The fellow is passed to the edit screen, and the result comes back
 * through resultLauncher. The name branches mirror the non-fellow profile: one enters editing
 * mode, and the other saves a non-empty name through the HomeViewModel or flags the field with an
 * error.
 */
package com.tortator.ourtalk.view.profile;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.view.main.HomeViewModel;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;

import app.profile.schedule.CreateScheduleBottomSheet;
import app.profile.schedule.UploadAvatarBottomSheet;

import java.util.Objects;


/**
 * Click handler for ProfileMeFellowFragment. Codes: 0 uses the sheet in scheduleSheet, 1 edits
 * info, 2 is the avatar sheet, 3 starts name editing, 4 saves the name, 5 is feedback. Other codes
 * throw NullPointerException.
 */
public final class ProfileMeFellowClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ProfileMeFellowClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only code 4 sets and reads hasName.
        boolean hasName;
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 4) {
                            if (action == 5) {
                                if (((ProfileMeFellowFragment) this.target).isClickAllowed()) {
                                    ((ProfileMeFellowFragment) this.target).getNavigator().openFeedback();
                                    return;
                                }
                                return;
                            }
                            // Codes above 5 throw a NullPointerException through throw null.
                            throw null;
                        }
                        ProfileMeFellowFragment profileMeFellowFragment = (ProfileMeFellowFragment) this.target;
                        EditText editText = (EditText) profileMeFellowFragment.findCachedView(R.id.edtName);
                        // Only the length is tested, so a name of one space passes and is saved as
                        // typed.
                        if (editText.getText().toString().length() > 0) {
                            hasName = true;
                        } else {
                            hasName = false;
                        }
                        if (hasName) {
                            // Editing mode ends before the name is sent. The text is read from the
                            // field again for updateName.
                            profileMeFellowFragment.setNameEditing(false);
                            HomeViewModel viewModel = profileMeFellowFragment.getViewModel();
                            viewModel.updateName(editText.getText().toString());
                            return;
                        }
                        // An empty field keeps editing mode on and shows the
                        // please_enter_your_name error.
                        editText.setError(profileMeFellowFragment.getResources().getString(R.string.please_enter_your_name));
                    } else {
                        ProfileMeFellowFragment profileMeFellowFragment = (ProfileMeFellowFragment) this.target;
                        // Code 3 only enters editing mode, and code 4 is what saves.
                        profileMeFellowFragment.setNameEditing(true);
                    }
                } else {
                    ProfileMeFellowFragment profileMeFellowFragment = (ProfileMeFellowFragment) this.target;
                    // The avatar sheet is created once and kept in avatarSheet, so later clicks
                    // reuse the same instance.
                    if (profileMeFellowFragment.avatarSheet == null) {
                        profileMeFellowFragment.avatarSheet = new UploadAvatarBottomSheet();
                    }
                    UploadAvatarBottomSheet avatarSheet = profileMeFellowFragment.avatarSheet;
                    Objects.requireNonNull(avatarSheet);
                    // The isAdded check keeps the reused sheet from being shown twice.
                    if (!avatarSheet.isAdded()) {
                        avatarSheet.show(profileMeFellowFragment.getChildFragmentManager(), avatarSheet.getTag());
                    }
                }
            } else {
                ProfileMeFellowFragment profileMeFellowFragment = (ProfileMeFellowFragment) this.target;
                Fellow fellow = profileMeFellowFragment.fellow;
                // While fellow is null the tap does nothing.
                if (fellow != null) {
                    Intent intent = new Intent(profileMeFellowFragment.requireActivity(), EditFellowInfoActivity.class);
                    // The fellow travels to EditFellowInfoActivity under the extra key obj.
                    intent.putExtra("obj", fellow);
                    // Launched with null options. The result is delivered to the callback
                    // registered with resultLauncher, not to this listener.
                    profileMeFellowFragment.resultLauncher.launch(intent, null);
                }
            }
        } else {
            ProfileMeFellowFragment profileMeFellowFragment = (ProfileMeFellowFragment) this.target;
            CreateScheduleBottomSheet scheduleSheet = profileMeFellowFragment.scheduleSheet;
            // Nothing happens if scheduleSheet was never set or the sheet is already added.
            if (scheduleSheet != null && !scheduleSheet.isAdded()) {
                // The sheet is shown under its current getTag() value in the child fragment
                // manager.
                scheduleSheet.show(profileMeFellowFragment.getChildFragmentManager(), scheduleSheet.getTag());
            }
        }
    }
}
