/*
 * Each declaration only forwards its receiver, and any argument, to the matching static function,
 * so all behaviour lives there and nothing here keeps state. Schedule's follower list and
 * UserInfo's UserSimple are each offered both as a function and as a property.
 */
package com.tortator.ourtalk.model

// The Kotlin call forms of the model functions kept as Java statics in FellowKt, UserInfoKt,
// PartnerKt and RealtimeRoomKt.

fun Schedule.getTimeStart(): Long = FellowKt.getTimeStart(this)

fun Schedule.createCopy(): Schedule = FellowKt.createCopy(this)

fun Schedule.addFollower(simple: UserSimple) = FellowKt.addFollower(this, simple)

fun Schedule.removeFollower(simple: UserSimple) = FellowKt.removeFollower(this, simple)

fun Schedule.getListFollower(): List<UserSimple> = FellowKt.getListFollower(this)

/**
 * Without this name, the property's getter would compile to getListFollower(Schedule), the same
 * JVM signature as the function above, and the two would clash. The same holds for userSimple
 * below.
 */
@get:JvmName("listFollower")
val Schedule.listFollower: List<UserSimple> get() = FellowKt.getListFollower(this)

fun Schedule.isEnded(): Boolean = FellowKt.isEnded(this)

fun Schedule.isAboutToOpen(): Boolean = FellowKt.isAboutToOpen(this)

fun ArrayList<Schedule>.getScheduleAboutToOpen(): Schedule? = FellowKt.getScheduleAboutToOpen(this)

fun ArrayList<Schedule>.isAbleToAdd(schedule: Schedule): Boolean = FellowKt.isAbleToAdd(this, schedule)

fun Fellow.isFollowing(uid: String): Boolean = FellowKt.isFollowing(this, uid)

fun UserInfo.getUserSimple(): UserSimple = UserInfoKt.getUserSimple(this)

@get:JvmName("userSimple")
val UserInfo.userSimple: UserSimple get() = UserInfoKt.getUserSimple(this)

val UserInfo.userType: UserType get() = UserInfoKt.getUserType(this)

fun RegisterPartnerSave.getStatus(): RegisterPartnerStatus = PartnerKt.getStatus(this)

val OpenedRoom.isRunning: Boolean get() = RealtimeRoomKt.isRunning(this)
