/*
 * Translates a partner record's integer status into a RegisterPartnerStatus, mapping each code
 * from -2 to 1 to its own value.
 */
package com.tortator.ourtalk.model;

import kotlin.jvm.internal.Intrinsics;


public final class PartnerKt {

public static final RegisterPartnerStatus getStatus(final RegisterPartnerSave partner) {
        Intrinsics.checkNotNullParameter(partner, "$this$getStatus");
        final int status = partner.getStatus();
        switch (status) {
            case -2: {
                return RegisterPartnerStatus.NONE;
            }
            case -1: {
                return RegisterPartnerStatus.FINDING;
            }
            case 0: {
                return RegisterPartnerStatus.CONNECTED;
            }
            case 1: {
                return RegisterPartnerStatus.REMOVED;
            }
            // Any other value, such as 2 or -3, counts as FRIEND.
            default: {
                return RegisterPartnerStatus.FRIEND;
            }
        }
}
}
