/*
 * Holds a topic's id, name, description and two URL strings. As a Parcelable, writeToParcel
 * flattens the five fields in a fixed order and CREATOR rebuilds a Topic by reading them back in
 * that same order.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

data class Topic(var id: Long = -1L, var name: String = "", var desc: String = "",
                    var materialUrl: String = "", var backgroundUrl: String = "") :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(name)
            writeString(desc)
            writeString(materialUrl)
            writeString(backgroundUrl)
        }
    }

    class Creator : Parcelable.Creator<Topic> {
        override fun createFromParcel(src: Parcel): Topic {
            // The reads must follow the write order of id, name, desc, materialUrl and
            // backgroundUrl. A null string read here makes !! throw instead of producing a Topic.
            return Topic(src.readLong(), src.readString()!!,
                src.readString()!!, src.readString()!!, src.readString()!!)
        }

        override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = Creator()
    }
}
