package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A fellow's qualification: its name and its image (a local file path until uploaded, then an
 * https url).
 */
data class Certificate(
    var name: String = "",
    var imagePath: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imagePath)
    }

    class Creator : Parcelable.Creator<Certificate> {
        override fun createFromParcel(src: Parcel): Certificate =
            Certificate(src.readString()!!, src.readString()!!)

        override fun newArray(size: Int): Array<Certificate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Certificate> = Creator()
    }
}
