/*
 * Title, body and optional action that can be passed through an Android Parcel, written and read
 * back in that exact order by writeToParcel and the private constructor.
 */
package com.tortator.ourtalk.model.response

import android.os.Parcel
import android.os.Parcelable

data class NotificationResponse(
    val title: String,
    val body: String,
    val action: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(action)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel) = NotificationResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NotificationResponse>(size)
    }

    /**
     * Only action may come back null; a null title or body fails the !! check.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString())
}
