/*
 * Shows the chat partner's profile in the activity header. The name goes into the title text, and
 * the avatar is loaded into the round image view through ViewUtils.loadImage.
 */
package app.chat.partner;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PartnerProfileObserver<T> implements Observer<T> {

    public final RegisterPartnerChatActivity activity;

    public PartnerProfileObserver(RegisterPartnerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        // T is ignored and the value is cast, so anything but a UserSimple throws
        // ClassCastException.
        final var profile = (UserSimple) value;
        TextView tvTitle = (TextView) activity.findCachedViewById(R.id.tvTitle);
        tvTitle.setText(profile.getName());
        CircleImageView imgAvatar = (CircleImageView) activity.findCachedViewById(R.id.imgAvatar);
        ViewUtils.loadImage(imgAvatar, profile.getAvatar());
    }
}
