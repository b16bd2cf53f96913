/*
 * Helpers for OpenedRoom that parse the start string with TimeFormatter into epoch milliseconds,
 * take a snapshot list of the users map, and check whether the room is within its first hour.
 */
package com.tortator.ourtalk.model;


import app.ui.style.TimeFormatter;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RealtimeRoomKt {

public static final long getTimeStart(final OpenedRoom openedRoom) {
        Intrinsics.checkNotNullParameter(openedRoom, "$this$getTimeStart");
        return TimeFormatter.Companion.parse(openedRoom.getStartTime()).getTime();
}

public static final List<UserSimple> getUsers(final OpenedRoom openedRoom) {
        Intrinsics.checkNotNullParameter(openedRoom, "$this$getUsers");
        final Collection<UserSimple> values = openedRoom.getUsers().values();
        Intrinsics.checkNotNullExpressionValue(values, "users.values");
        // Returns a new list, so later changes to the users map do not reach it.
        return CollectionsKt.toList(values);
}

// Running from its start time until one hour later.
public static final boolean isRunning(final OpenedRoom openedRoom) {
        Intrinsics.checkNotNullParameter(openedRoom, "$this$isRunning");
        final long time = TimeFormatter.Companion.parse(openedRoom.getStartTime()).getTime();
        // The start is inclusive and the end exclusive, so a room starting at 10:00 is running
        // from 10:00 until just before 11:00. A future start is not running.
        return time <= System.currentTimeMillis() && time > System.currentTimeMillis() - 3600000L;
}
}
