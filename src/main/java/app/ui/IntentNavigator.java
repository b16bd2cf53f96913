package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tortator.ourtalk.model.PrivateRoom;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;
import com.tortator.ourtalk.view.no_connection.NoConnectionActivity;
import com.tortator.ourtalk.view.purchase.PurchaseActivity;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity;
import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity;
import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomActivity;
import com.tortator.ourtalk.view.user.UserProfileActivity;
import kotlin.jvm.internal.Intrinsics;


/**
 * Starts screens from a plain Context. Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a
 * context that is not an activity throws.
 */
public final class IntentNavigator {

    public final Context context;

    public IntentNavigator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void openAllComingRooms() {
        Intent intent = new Intent(context, AllComingRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openFacebookGroup() {
        Intent facebookIntent;
        try {
            // Throws NameNotFoundException when the Facebook app is missing, and the web page
            // opens instead.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/exampleclub"));
        } catch (Exception e) {
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleclub"));
        }
        facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException if nothing on the device handles the view intent.
        context.startActivity(facebookIntent);
    }

    public final void openPurchase() {
        Intent purchaseIntent = new Intent(context, PurchaseActivity.class);
        purchaseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(purchaseIntent);
    }

    public final void openCustomRoom(PrivateRoom privateRoom) {
        Intrinsics.checkNotNullParameter(privateRoom, "privateRoom");
        Intent intent = new Intent(context, CustomRoomActivity.class);
        // Extra keys are plain strings ("room", "roomId", "obj"), and the receiving activities
        // must read the same keys.
        intent.putExtra("room", privateRoom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openPrivateRoom(PrivateRoom privateRoom) {
        Intent intent = new Intent(context, PrivateRoomActivity.class);
        intent.putExtra("room", privateRoom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openRegisterPartner() {
        Intent intent = new Intent(context, RegisterPartnerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openRegisterPartnerChat(String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intent intent = new Intent(context, RegisterPartnerChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openUserProfile(UserSimple userSimple) {
        Intrinsics.checkNotNullParameter(userSimple, "userSimple");
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("obj", userSimple);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void showNoConnection() {
        Intent intent = new Intent(context, NoConnectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
