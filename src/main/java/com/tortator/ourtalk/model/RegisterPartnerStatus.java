/*
 * Partner states that PartnerKt.getStatus returns for stored codes -2, -1, 0, 1 and any other
 * code.
 */
package com.tortator.ourtalk.model;

public enum RegisterPartnerStatus {
    NONE,
    FINDING,
    CONNECTED,
    REMOVED,
    FRIEND
}
