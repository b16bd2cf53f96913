package com.tortator.ourtalk.model;

import d0.m.e_2;
import d0.q.c.j;

import app.ui.style.TimeFormatter;

import java.util.Collection;
import java.util.List;

public final class RealtimeRoomKt {

public static final long getTimeStart(final OpenedRoom openedRoom) {
        j.e(openedRoom, "$this$getTimeStart");
        return TimeFormatter.Companion.parse(openedRoom.getStartTime()).getTime();
}

public static final List<UserSimple> getUsers(final OpenedRoom openedRoom) {
        j.e(openedRoom, "$this$getUsers");
        final Collection<UserSimple> values = openedRoom.getUsers().values();
        j.d(values, "users.values");
        // One entry per value of the users map, in the order its values() gives.
        return e_2.G(values);
}

// Running from its start time until one hour later.
public static final boolean isRunning(final OpenedRoom openedRoom) {
        j.e(openedRoom, "$this$isRunning");
        final long time = TimeFormatter.Companion.parse(openedRoom.getStartTime()).getTime();
        // A start exactly one hour ago is no longer running, while a start exactly now is. A
        // future start is not running.
        return time <= System.currentTimeMillis() && time > System.currentTimeMillis() - 3600000L;
}
}
