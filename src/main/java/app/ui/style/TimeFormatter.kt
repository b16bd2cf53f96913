package app.ui.style

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tortator.ourtalk.model.UserSimple
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time texts of the app, and the Room converters of user lists. Stored times are
 * "yyyy-MM-dd HH:mm:ss" texts, so they sort as they are ordered in time.
 */
class TimeFormatter {
    companion object {
        @JvmField
        val locale: Locale = Locale.getDefault()

        private const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

        @JvmStatic
        fun parse(time: String): Date = SimpleDateFormat(TIME_PATTERN, locale).parse(time)!!

        @JvmStatic
        fun currentTime(): String = SimpleDateFormat(TIME_PATTERN, locale).format(Date())

        /** A moment as shown to the user, e.g. "09:30 17/12/2026". */
        @JvmStatic
        fun format(time: Long): String = SimpleDateFormat("HH:mm dd/MM/yyyy", locale).format(Date(time))

        /** A duration in milliseconds as hours:minutes:seconds, e.g. 3723000 gives "01:02:03". */
        @JvmStatic
        fun formatTime(duration: Long): String {
            val seconds = duration / 1000
            return String.format(locale, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

        /** The calendar day of a moment, e.g. "2026-12-17"; also the key of the daily timer documents. */
        @JvmStatic
        fun dateOf(time: Long): String = SimpleDateFormat("yyyy-MM-dd", locale).format(Date(time))

        @JvmStatic
        fun dateOf(time: String): String = dateOf(parse(time).time)

        /** The device's time zone as a database key, e.g. "GMT+07:00". */
        @JvmStatic
        fun getCurrentTimeZone(): String = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)

        /** True when both lists hold the same users, in any order. */
        @JvmStatic
        fun sameItems(first: List<UserSimple>, second: List<UserSimple>): Boolean =
            first.size == second.size && first.containsAll(second)

        @JvmStatic
        fun userListToString(list: ArrayList<UserSimple>): String = Gson().toJson(list)

        @JvmStatic
        fun stringToUserList(value: String): ArrayList<UserSimple> =
            Gson().fromJson(value, object : TypeToken<ArrayList<UserSimple>>() {}.type)
    }
}
