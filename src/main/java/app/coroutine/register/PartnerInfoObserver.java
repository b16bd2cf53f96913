package app.coroutine.register;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

import app.ui.util.ViewUtils;

import d0.q.c.j;

import de.hdodenhof.circleimageview.CircleImageView;

import support.outline.StringBuilderUtil;

import x.r.v;

/**
 * Shows a found partner. It hides the progress bar, shows the found layout, then fills the avatar,
 * name, time learned and description.
 */
public final class PartnerInfoObserver<T> implements v {
    public final RegisterPartnerActivity activity;

    public PartnerInfoObserver(RegisterPartnerActivity registerPartnerActivity) {
        this.activity = registerPartnerActivity;
    }

    @Override // x.r.v
    public void a(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // The layout switch happens before any field is read, so the found layout is visible even
        // while its contents are being set.
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.progress_bar);
        j.d(progressBar, "progress_bar");
        ViewUtils.hide(progressBar);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(R.id.layoutFound);
        j.d(constraintLayout, "layoutFound");
        ViewUtils.show(constraintLayout);
        RegisterPartnerActivity registerPartnerActivity = this.activity;
        j.d(userInfo, "it");
        CircleImageView circleImageView = (CircleImageView) registerPartnerActivity.findCachedView(R.id.imgAvatar);
        j.d(circleImageView, "imgAvatar");
        ViewUtils.loadImage(circleImageView, userInfo.getAvatar());
        TextView textView = (TextView) registerPartnerActivity.findCachedView(R.id.tvName);
        j.d(textView, "tvName");
        textView.setText(userInfo.getName());
        TextView textView2 = (TextView) registerPartnerActivity.findCachedView(R.id.tvTimeLearn);
        // Label, colon, value, with no space after the colon: the time_learned string and 12 give
        // "<label>:12".
        textView2.setText(StringBuilderUtil.newCheckedBuilder(textView2, "tvTimeLearn")
                .append(registerPartnerActivity.getResources().getString(R.string.time_learned))
                .append(":").append(userInfo.getTimeLearned()).toString());
        TextView textView3 = (TextView) registerPartnerActivity.findCachedView(R.id.tvDescription);
        // Name, one space, then the partner message resource, giving "<name> <message>".
        textView3.setText(StringBuilderUtil.newCheckedBuilder(textView3, "tvDescription").append(userInfo.getName()).append(" ")
                .append(registerPartnerActivity.getResources().getString(R.string.is_your_partner_let_go_and_practice_together)).toString());
    }
}
