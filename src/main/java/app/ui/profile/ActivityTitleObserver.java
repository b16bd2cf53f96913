package app.ui.profile;

import com.tortator.ourtalk.view.user.UserProfileActivity;

import app.ui.base.NetworkActivity;

/**
 * Shows each emitted string in an info dialog. The activity must also be a NetworkActivity, or the
 * cast throws.
 */
public final class ActivityTitleObserver<T> implements x.r.v {
    public final UserProfileActivity activity;

    @Override
    public void a(Object b) {
        String title = (String) b;
        d0.q.c.j.d(title, "it");
        ((NetworkActivity) this.activity).showInfoDialog(title);
    }

    public ActivityTitleObserver(UserProfileActivity activity) {
        this.activity = activity;
    }
}
