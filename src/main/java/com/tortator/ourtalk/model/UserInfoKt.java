/*
 * Derives values from a UserInfo: its integer type becomes a UserType, and seven of its fields
 * form a UserSimple.
 */
package com.tortator.ourtalk.model;


import com.google.firebase.database.Exclude;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoKt {

@Exclude
public static final UserType getUserType(final UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "$this$getUserType");
        final int type = userInfo.getType();
        switch (type) {
            case 0: {
                return UserType.AD;
            }
            case 1: {
                return UserType.TEACHER;
            }
            case 2: {
                return UserType.FELLOW;
            }
            case 3: {
                return UserType.MOD;
            }
            default: {
                // Any code outside 0 to 3 falls back to USER.
                return UserType.USER;
            }
        }
}

@Exclude
public static final UserSimple getUserSimple(final UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "$this$getUserSimple");
        // Arguments follow the order id, uid, name, email, avatar, creation time and last time
        // online.
        return new UserSimple(userInfo.getId(), userInfo.getUid(), userInfo.getName(), userInfo.getEmail(), userInfo.getAvatar(), userInfo.getTimeCreated(), userInfo.getLastTimeOnline());
}
}
