/*
 * Holds a sheet's root view and two text views, all handed in once through the constructor;
 * getRoot returns the stored root unchanged.
 */
package app.base;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_create_custom_room_bottom_sheet: the views CreateRoomSheet updates.
 */
public final class FragmentCreateCustomRoomBottomSheetBinding implements ViewBinding {
    private final View root;
    public final TextView charCount;
    public final TextView tvMaxMember;

    /**
     * No argument is checked, so a null view is stored and later handed out as is.
     */
    public FragmentCreateCustomRoomBottomSheetBinding(View root, TextView charCount, TextView tvMaxMember) {
        this.root = root;
        this.charCount = charCount;
        this.tvMaxMember = tvMaxMember;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
