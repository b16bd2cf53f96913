package app.sync;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.model.Schedule;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.IntentNavigator;
import app.ui.PreferenceStore;

/**
 * A class for adding {@link Schedule} data to the device calendar.
 */
public final class CalendarSync {

    /**
     * A ContentResolver used to look up existing calendar events.
     */
    public final ContentResolver contentResolver;

    /**
     * An {@link IntentNavigator} whose context starts the calendar activities.
     */
    public final IntentNavigator navigator;

    /**
     * Uses the calendar Content Provider to search for an event instance within the time of the
     * Schedule.
     * <p>
     * Returns -1 if there are no matches or the query fails.
     *
     * @param schedule The Schedule to search for in the calendar
     * @return The id of the corresponding event in the calendar
     */
    public final long findEventId(Schedule schedule) {
        // Any exception from the query or cursor is swallowed, so a failed lookup returns -1 just
        // like an empty result.
        try {
            final String[] fields = new String[]{CalendarContract.Instances.EVENT_ID};
            // Matches any event instance inside the schedule's start and end times, not only an
            // event with exactly those bounds.
            final Cursor cursor = CalendarContract.Instances.query(
                    contentResolver,
                    fields,
                    FellowKt.getTimeStart(schedule),
                    FellowKt.getTimeEnd(schedule)
            );

            final int count = cursor.getCount();
            // With several matches only the first row's event is used, in whatever order the
            // provider returns rows.
            if (count > 0) {
                cursor.moveToFirst();
                // Column 0 is EVENT_ID, the only field in the projection.
                final long eventId = cursor.getLong(0);
                cursor.close();
                return eventId;
            }
            cursor.close();
        } catch (Exception ignore) {
        }
        return -1;
    }

    /**
     * Opens the calendar event matching the Schedule, or starts an Intent to insert a new one.
     *
     * @param schedule The Schedule to show in the calendar
     */
    public final void addToCalendar(Schedule schedule) {

        final Intent intent;
        // Both "no match" and "query failed" give -1, so either case opens the insert screen.
        final long eventId = findEventId(schedule);
        if (eventId != -1) {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            intent = new Intent(Intent.ACTION_VIEW).setData(uri);
            // NEW_TASK lets a context that is not an Activity start the calendar activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            navigator.context.startActivity(intent);
        } else {
            // The partner's name is appended with no trailing punctuation, so the description ends
            // with the name.
            final String description = new StringBuilder()
                    .append("A practice speaking English with ")
                    .append(schedule.getUserSimple().getName())
                    .toString();
            // ACTION_INSERT only prefills the calendar app's editor, and nothing is saved until
            // the user confirms there.
            intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, FellowKt.getTimeStart(schedule))
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, FellowKt.getTimeEnd(schedule))
                    .putExtra(CalendarContract.Events.ALL_DAY, false)
                    .putExtra(CalendarContract.Events.TITLE, "Practice English")
                    .putExtra(CalendarContract.Events.DESCRIPTION, description)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, "Our Talk")
                    .putExtra(
                            CalendarContract.Events.ACCESS_LEVEL,
                            CalendarContract.Events.ACCESS_PRIVATE
                    )
                    .putExtra(
                            CalendarContract.Events.AVAILABILITY,
                            CalendarContract.Events.AVAILABILITY_BUSY
                    );
            // Needed here for the same reason as the view branch, since the context may not be an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            navigator.context.startActivity(intent);
        }
    }

    /**
     * Asks once for the calendar permissions that findEventId and addToCalendar rely on.
     *
     * @param activity The activity that asks
     * @param prefs    Remembers that the question was asked
     */
    public static void requestPermission(Activity activity, PreferenceStore prefs) {
        if (!prefs.getBoolean("IS_ASKED_CALENDAR_PERMISSION")
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            prefs.putBoolean("IS_ASKED_CALENDAR_PERMISSION", true);
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 0);
        }
    }

    /**
     * Constructs a CalendarSync object.
     *
     * @param navigator       The IntentNavigator whose context starts the calendar activities
     * @param contentResolver The ContentResolver used to query the Calendar Content Provider
     */
    public CalendarSync(
            IntentNavigator navigator,
            ContentResolver contentResolver
    ) {
        super();

        this.navigator = navigator;
        this.contentResolver = contentResolver;
    }
}
