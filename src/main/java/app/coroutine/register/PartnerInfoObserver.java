/*
 * Fills the partner-found section of the register-partner screen each time an observed UserInfo
 * value arrives. Every emission hides the progress bar and shows the found layout. It then loads
 * the avatar and writes the name, time-learned and description texts from that value, looking each
 * view up through the activity's findCachedView cache.
 */
package app.coroutine.register;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

import app.ui.util.ViewUtils;


import de.hdodenhof.circleimageview.CircleImageView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class PartnerInfoObserver<T> implements Observer {
    public final RegisterPartnerActivity activity;

    public PartnerInfoObserver(RegisterPartnerActivity activity) {
        this.activity = activity;
    }

    @Override // Observer
    public void onChanged(Object value) {
        // The raw value is cast without a check, so an emission of another type throws a
        // ClassCastException here.
        UserInfo userInfo = (UserInfo) value;
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        ViewUtils.hide(progressBar);
        ConstraintLayout layoutFound = (ConstraintLayout) this.activity.findCachedView(R.id.layoutFound);
        Intrinsics.checkNotNullExpressionValue(layoutFound, "layoutFound");
        ViewUtils.show(layoutFound);
        // A null value passes the cast but fails this check, after the progress bar has already
        // been hidden and the found layout shown.
        Intrinsics.checkNotNullExpressionValue(userInfo, "it");
        CircleImageView imgAvatar = (CircleImageView) activity.findCachedView(R.id.imgAvatar);
        Intrinsics.checkNotNullExpressionValue(imgAvatar, "imgAvatar");
        ViewUtils.loadImage(imgAvatar, userInfo.getAvatar());
        TextView tvName = (TextView) activity.findCachedView(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
        tvName.setText(userInfo.getName());
        TextView tvTimeLearn = (TextView) activity.findCachedView(R.id.tvTimeLearn);
        Intrinsics.checkNotNullExpressionValue(tvTimeLearn, "tvTimeLearn");
        // Label and value are joined by a colon with no space, so a label L and a learned time of
        // 12 give L:12.
        tvTimeLearn.setText(new StringBuilder()
                .append(activity.getResources().getString(R.string.time_learned))
                .append(":").append(userInfo.getTimeLearned()).toString());
        TextView tvDescription = (TextView) activity.findCachedView(R.id.tvDescription);
        Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
        // The name comes first, then a single space, then the fixed phrase from resources.
        tvDescription.setText(new StringBuilder().append(userInfo.getName()).append(" ")
                .append(activity.getResources().getString(R.string.is_your_partner_let_go_and_practice_together)).toString());
    }
}
