/*
 * Describes a scheduled partner meeting with its owner, topic, followers and member limit, and
 * makes it Parcelable. writeToParcel and the parcel constructor must stay in step field by field:
 * two longs, four strings, the nested Topic and owner, a follower count with its key/user pairs,
 * three ints, then the button type's name. equals and hashCode use only a subset of the fields,
 * and toString shows just the start time.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.Exclude
import com.google.gson.annotations.SerializedName

data class Schedule(
    /**
     * ID to identify
     */
    var id: Long = -1L,

    /**
     * [UserSimple.id]
     */
    @SerializedName("id_fellow") var idFellow: Long = -1L,

    /**
     * Password to join room
     */
    var password: String = "",

    /**
     * Short information of topic
     */
    var desc: String = "",

    /**
     * A date to start.
     */
    @SerializedName("time_start") var timeStart: String = "",

    /**
     * A date to end
     */
    @SerializedName("time_end") var timeEnd: String = "",

    /**
     * A topic to work
     */
    var topic: Topic = Topic(),

    /**
     * [UserSimple] Of owner who create be partner meeting
     */
    var userSimple: UserSimple = UserSimple(),

    /**
     * A mapping of [UserSimple.id].
     * register the partner meeting
     */
    var followers: MutableMap<String, UserSimple> = mutableMapOf(),

    /**
     * Status of meeting
     */
    @SerializedName("is_done") var isDone: Boolean = false,

    /**
     * Status of schedule to activate
     */
    @SerializedName("activated_at") var activatedAt: Boolean = false,

    /**
     * A maximum users availble to join
     */
    @SerializedName("max_member") var maxMember: Int = 5,

    /**
     * A type of button [ButtonTye]
     */
    @Exclude var buttonType: ButtonTye = ButtonTye.OTHERS,
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. The two flag ints become true for any
     * nonzero value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Topic.CREATOR.createFromParcel(parcel),
        UserSimple.CREATOR.createFromParcel(parcel),
        mutableMapOf<String, UserSimple>().apply {
            // The count written before the pairs says how many key/user entries follow, so a count
            // of zero gives an empty map.
            repeat(parcel.readInt())
            {
                put(
                    parcel.readString()!!,
                    UserSimple.CREATOR.createFromParcel(parcel)
                )
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        ButtonTye.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(idFellow)
        parcel.writeString(password)
        parcel.writeString(desc)
        parcel.writeString(timeStart)
        parcel.writeString(timeEnd)
        topic.writeToParcel(parcel, 0)
        userSimple.writeToParcel(parcel, 0)
        // The size goes first so the reader knows how many pairs to expect, and the entries follow
        // in the map's iteration order.
        parcel.writeInt(followers.size)
        for ((key, value) in followers) {
            parcel.writeString(key)
            value.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (isDone) 1 else 0)
        parcel.writeInt(if (activatedAt) 1 else 0)
        parcel.writeInt(maxMember)
        // Stored as the enum constant's name and turned back with valueOf, which throws if the
        // name matches no current ButtonTye constant.
        parcel.writeString(buttonType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives only the start time plus a newline, instead of the generated text listing every field.
     */
    override fun toString(): String {
        return "$timeStart\n"
    }

    override fun equals(other: Any?): Boolean {
        if (other is Schedule)
            other.apply {
                // timeEnd, isDone, activatedAt and buttonType are not compared. Followers are
                // matched by size, then by values paired in iteration order with keys ignored, so
                // {a:u1, b:u2} and {a:u2, b:u1} differ when both iterate a before b.
                return id == this@Schedule.id && idFellow == this@Schedule.idFellow
                        && password == this@Schedule.password && desc == this@Schedule.desc
                        && timeStart == this@Schedule.timeStart && topic == this@Schedule.topic
                        && userSimple == this@Schedule.userSimple
                        && maxMember == this@Schedule.maxMember && followers.size == this@Schedule.followers.size
                        //check all elements of value in maps
                        && followers.values.zip(this@Schedule.followers.values).all { (value1, value2) -> value1 == value2 }
            }
        // Reached only when other is not a Schedule, so the identity check inherited from Any
        // returns false.
        return super.equals(other)
    }

    /** Built from the fields that equals compares, so equal schedules hash alike. */
    override fun hashCode(): Int = java.util.Objects.hash(
        id, idFellow, password, desc, timeStart, topic, userSimple, maxMember, followers.size
    )

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            return Schedule(parcel)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
