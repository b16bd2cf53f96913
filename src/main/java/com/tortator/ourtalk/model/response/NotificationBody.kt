/*
 * Title and body pair that can be passed through an Android Parcel; writeToParcel and the private
 * constructor must keep the same field order.
 */
package com.tortator.ourtalk.model.response

import android.os.Parcel
import android.os.Parcelable

data class NotificationBody(
    val title: String,
    val body: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationBody> {
        override fun createFromParcel(parcel: Parcel) = NotificationBody(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NotificationBody>(size)
    }

    /**
     * Reads title then body, matching the write order; a null string read back throws at the !!
     * check.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)
}
