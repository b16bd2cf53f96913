/*
 * Maps taps on HomeActivity's tab controls to tab indexes. Codes 0, 1 and 2 go to tabs 1, 2 and 3.
 * Code 3 goes to tab 5 for a user whose type is FELLOW, and to tab 4 in every other case,
 * including when user info is not loaded yet.
 */
package com.tortator.ourtalk.view.main;

import android.view.View;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;
import com.tortator.ourtalk.model.UserType;

public final class HomeTabClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public HomeTabClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int tab;
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        HomeActivity homeActivity = (HomeActivity) this.target;
                        // The LiveData value can be null before user info arrives. A null value
                        // takes the tab 4 branch below, the same as a non-fellow user.
                        UserInfo userInfo = homeActivity.getViewModel().getUserInfo().getValue();
                        // fellows get their own profile tab
                        if (userInfo != null) {
                            if (UserInfoKt.getUserType(userInfo) == UserType.FELLOW) {
                                tab = 5;
                            } else {
                                tab = 4;
                            }
                        } else {
                            tab = 4;
                        }
                        homeActivity.navigateToTab(tab);
                        return;
                    }
                    // Codes above 3 throw a NullPointerException through throw null.
                    throw null;
                }
                ((HomeActivity) this.target).navigateToTab(3);
            } else {
                ((HomeActivity) this.target).navigateToTab(2);
            }
        } else {
            ((HomeActivity) this.target).navigateToTab(1);
        }
    }
}
