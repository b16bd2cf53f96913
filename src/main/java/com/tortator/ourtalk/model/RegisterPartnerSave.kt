/*
 * Holds a UserSimple together with an integer status and makes the pair Parcelable, writing the
 * user first and the status after it so that the parcel constructor reads them back in that same
 * order.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

data class RegisterPartnerSave(var userSimple: UserSimple = UserSimple(), var status: Int = 0) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        UserSimple.CREATOR.createFromParcel(parcel),
        parcel.readInt()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested user must come before the status, because the constructor reads the
        // UserSimple first.
        userSimple.writeToParcel(parcel, 0)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterPartnerSave> {
        override fun createFromParcel(parcel: Parcel): RegisterPartnerSave {
            return RegisterPartnerSave(parcel)
        }

        override fun newArray(size: Int): Array<RegisterPartnerSave?> {
            return arrayOfNulls(size)
        }
    }
}
