/*
 * Holds one entry in a partner-finding room: the room id, the user, an optional map of partners
 * keyed by String, and two flags. The me flag is skipped by Firebase but still travels through
 * Parcel. A 1/0 presence marker is written before the partners map, so a null map and an empty map
 * stay different after a parcel round trip.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.Exclude

import java.util.HashMap

data class FindPartner(
    var roomId: String = "",
    var userSimple: UserSimple = UserSimple(),
    var partners: HashMap<String, UserSimple>? = null,
    var joined: Boolean = false,
    @field:Exclude
    var me: Boolean = false
): Parcelable {

    companion object CREATOR : Parcelable.Creator<FindPartner> {
        override fun createFromParcel(parcel: Parcel): FindPartner {
            val roomId = parcel.readString()!!
            val userSimple = UserSimple.CREATOR.createFromParcel(parcel)
            // A value of 0 means partners was null when written, so nothing more is read for the
            // map.
            val hasPartner = parcel.readInt()
            var partners: HashMap<String, UserSimple>? = null
            if (hasPartner != 0){
                partners = hashMapOf<String, UserSimple>()
                var numPartner = parcel.readInt()
                // Reads numPartner key/value pairs, so 3 reads three keys and three UserSimple
                // records.
                for ( i in numPartner downTo 1){
                    // The key is read before its value, matching the write order in writeToParcel.
                    partners[parcel.readString()!!] = UserSimple.CREATOR.createFromParcel(parcel)
                }
            }
            val joined = parcel.readInt()!= 0
            val me = parcel.readInt() != 0

            return FindPartner(
                roomId,
                userSimple,
                partners,
                joined,
                me
            )
        }

        override fun newArray(size: Int): Array<FindPartner?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        userSimple.writeToParcel(dest, 0)
        // Writes the presence marker, then the size, then each key followed by its UserSimple.
        if (partners != null){
            dest.writeInt(1)
            dest.writeInt(partners!!.size)
            for ( entry in partners!!) {
                dest.writeString(entry.key)
                entry.value.writeToParcel(dest, 0)
            }
        }else{
            dest.writeInt(0)
        }
        dest.writeInt(if(joined) 1 else 0)
        dest.writeInt(if (me) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

}
