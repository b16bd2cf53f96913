/*
 * Extension-style static helpers for Schedule and Fellow, whose first parameter is the receiver.
 * Schedule times are strings that TimeFormatter parses into epoch milliseconds. The window checks
 * isEnded, isAboutToOpen and isAbleToAdd all build on getTimeStart with a fixed one-hour length.
 * Followers sit in a map keyed by uid, which addFollower and removeFollower change and which
 * getListFollower and createCopy read. The certificate helpers read or rewrite a Fellow's
 * certificate list.
 */
package com.tortator.ourtalk.model;

import app.ui.style.TimeFormatter;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class FellowKt {

/**
 * Returns milliseconds since the epoch for the parsed start string, and every time check below
 * goes through this.
 */
public static final long getTimeStart(final Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "$this$getTimeStart");
        return TimeFormatter.Companion.parse(schedule.getTimeStart()).getTime();
}

// Without an explicit end time a schedule lasts one hour.
public static final long getTimeEnd(final Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "$this$getTimeEnd");
        // 3600 * 1000L is 3,600,000 ms, so an empty end with a start of 10:00 gives 11:00. A
        // non-empty end is parsed the same way as the start.
        return schedule.getTimeEnd().length() == 0 ? (getTimeStart(schedule) + 3600 * 1000L) : TimeFormatter.Companion.parse(schedule.getTimeEnd()).getTime();
}

public static final Schedule createCopy(final Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "$this$createCopy");
        // Every field is passed through as is except followers, which go into a new LinkedHashMap.
        // Adding or removing followers on the copy therefore leaves the original's map unchanged,
        // though the UserSimple values inside are the same objects.
        return new Schedule(schedule.getId(), schedule.getIdFellow(), schedule.getPassword(), schedule.getDesc(), schedule.getTimeStart(), schedule.getTimeEnd(), schedule.getTopic(), schedule.getUserSimple(), new LinkedHashMap<>(schedule.getFollowers()), schedule.isDone(), schedule.getActivatedAt(), schedule.getMaxMember(), schedule.getButtonType());
}

public static final void addFollower(final Schedule schedule, final UserSimple userSimple) {
        Intrinsics.checkNotNullParameter(schedule, "$this$addFollower");
        Intrinsics.checkNotNullParameter(userSimple, "simple");
        // The map is keyed by uid, so adding a user who is already present replaces the earlier
        // entry instead of duplicating it.
        schedule.getFollowers().put(userSimple.getUid(), userSimple);
}

public static final void removeFollower(final Schedule schedule, final UserSimple userSimple) {
        Intrinsics.checkNotNullParameter(schedule, "$this$removeFollower");
        Intrinsics.checkNotNullParameter(userSimple, "simple");
        // Removing a uid that is not in the map changes nothing.
        schedule.getFollowers().remove(userSimple.getUid());
}

// Looks the uid up in the string form of the followers.
public static final boolean isFollowing(final Fellow fellow, final String uid) {
        Intrinsics.checkNotNullParameter(fellow, "$this$isFollowing");
        Intrinsics.checkNotNullParameter(uid, "uid");
        final String followers = fellow.getFollowers().toString();
        Intrinsics.checkNotNullExpressionValue(followers, "followers.toString()");
        return StringsKt.contains(followers, uid, false);
}

public static final List<UserSimple> getListFollower(final Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "$this$getListFollower");
        final Collection<UserSimple> values = schedule.getFollowers().values();
        // Returns a new list in the map's iteration order, so later changes to the followers do
        // not show up in it.
        return CollectionsKt.toList(values);
}

public static final boolean isEnded(final Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "$this$isEnded");
        // Uses the start plus one hour, not getTimeEnd. With a start of 10:00 this turns true at
        // exactly 11:00.
        return System.currentTimeMillis() >= getTimeStart(schedule) + 3600000L;
}

// True when the start lies within the next two hours or within the last hour.
public static final boolean isAboutToOpen(final Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "$this$isAboutToOpen");
        // With a start of 10:00 this holds from 08:00 through 11:00, with both ends inclusive.
        return getTimeStart(schedule) <= System.currentTimeMillis() + 7200000L && getTimeStart(schedule) >= System.currentTimeMillis() - 3600000L;
}

public static final Schedule getScheduleAboutToOpen(final ArrayList<Schedule> schedules) {
        Intrinsics.checkNotNullParameter(schedules, "$this$getScheduleAboutToOpen");
        // Returns the first match in list order, and an empty list or no match gives null.
        for (final Schedule schedule : schedules) {
            if (isAboutToOpen(schedule)) {
                return schedule;
            }
        }
        return null;
}

// A schedule fits only if, with every existing one, the span from the earlier start to the later one-hour end exceeds two hours.
public static final boolean isAbleToAdd(final ArrayList<Schedule> schedules, final Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedules, "$this$isAbleToAdd");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        for (final Schedule existing : schedules) {
            Intrinsics.checkNotNullExpressionValue(existing, "sch");
            // coerceAtMost acts as min, so the span equals the gap between the two starts plus one
            // hour, and any two starts at most one hour apart are refused. With an existing start
            // of 10:00, a new start of 11:00 gives 12:00 - 10:00 = 2 h and is refused, while 11:30
            // gives 2.5 h and is accepted. An empty list always accepts.
            if (Math.max(getTimeStart(existing) + 3600000L, getTimeStart(schedule) + 3600000L) - RangesKt.coerceAtMost(getTimeStart(existing), getTimeStart(schedule)) <= 7200000L) {
                return false;
            }
        }
        return true;
}

public static final String getStringListCertificate(final Fellow fellow) {
        Intrinsics.checkNotNullParameter(fellow, "$this$getStringListCertificate");
        String names = "";
        for (final Certificate certificate : fellow.getCertificates()) {
            // The first name is taken without a separator, so names A and B give "A, B", and no
            // certificates give "".
            if (names.length() == 0) {
                names = certificate.getName();
            }
            else {
                names = names + ", " + certificate.getName();
            }
        }
        return names;
}

public static final List<String> getImageListCertificate(final Fellow fellow) {
        Intrinsics.checkNotNullParameter(fellow, "$this$getImageListCertificate");
        final ArrayList<String> imagePaths = new ArrayList<String>();
        final Iterator<Certificate> iterator = fellow.getCertificates().iterator();
        while (iterator.hasNext()) {
            // Collects image paths in certificate order, one entry per certificate.
            imagePaths.add(iterator.next().getImagePath());
        }
        return imagePaths;
}

// Keeps the certificates with an https image path and appends the given ones.
public static final void updateAddedCertificate(final Fellow fellow, final List<Certificate> list) {
        Intrinsics.checkNotNullParameter(fellow, "$this$updateAddedCertificate");
        Intrinsics.checkNotNullParameter(list, "list");
        final ArrayList<Certificate> kept = new ArrayList<Certificate>();
        for (final Certificate certificate : fellow.getCertificates()) {
            if (StringsKt.contains(certificate.getImagePath(), "https://", false)) {
                kept.add(certificate);
            }
        }
        kept.addAll(list);
        // The list is changed in place, not replaced. The kept entries go to kept first because
        // clearing before the loop would lose them.
        fellow.getCertificates().clear();
        fellow.getCertificates().addAll(kept);
}
}
