/*
 * Updates the fragment's upcoming-room card from the next Schedule. A null schedule hides the card
 * and shows the add-schedule button. Otherwise the button hides and the card shows the topic, an
 * alarm icon reflecting whether a calendar event exists, a follower count, up to four follower
 * avatars and a "+N" label for the rest. Each view comes from findCachedView or from
 * layoutCurrentRoom and is skipped when absent.
 */
package app.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.sync.CalendarSync;
import app.ui.util.ViewUtils;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.FellowKt;
import com.tortator.ourtalk.model.Schedule;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleObserver<T> implements Observer<Schedule> {

    public final ProfileMeFellowFragment fragment;

    @Override
    public void onChanged(Schedule nextSchedule) {

        TextView textView;
        CircleImageView followerAvatar;
        
        // Every non-null emission redraws the whole card, so nothing here depends on the previous
        // value.
        if (nextSchedule != null) {
            // The add button and the card are shown one at a time: the button fades out as the
            // card fades in, and the else branch reverses both.
            Button btnAddSchedule = (Button) fragment.findCachedView(R.id.btnAddSchedule);
            if (btnAddSchedule != null) {
                ViewUtils.animateVisibility(btnAddSchedule, false);
            }
            View layoutCurrentRoom = fragment.findCachedView(R.id.layoutCurrentRoom);
            if (layoutCurrentRoom != null) {
                ViewUtils.animateVisibility(layoutCurrentRoom, true);
            }
            if (layoutCurrentRoom != null) {
                AppCompatImageView btnAlarm = (AppCompatImageView) layoutCurrentRoom.findViewById(R.id.btnAlarm);
                if (btnAlarm != null) {
                    // The listener captures this schedule, and each non-null emission installs a
                    // new one for the current schedule.
                    btnAlarm.setOnClickListener(new ScheduleClickListener(fragment, nextSchedule));
                }
            }
            if (layoutCurrentRoom != null) {
                textView = (TextView) layoutCurrentRoom.findViewById(R.id.tvTopic);
                if (textView != null) {
                    textView.setText(nextSchedule.getTopic().getName());
                }
            }
            if (layoutCurrentRoom != null) {
                AppCompatImageView btnAlarm = (AppCompatImageView) layoutCurrentRoom.findViewById(R.id.btnAlarm);
                if (btnAlarm != null) {
                    CalendarSync calendarController = fragment.calendarController;
                    // calendarController is a late-set property; reading it before it is set
                    // throws the uninitialized-property exception here.
                    if (calendarController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("calendarController");
                        throw null;
                    }
                    // findEventId returning -1 means no calendar event, which shows the normal
                    // alarm icon; any other id shows the selected icon.
                    btnAlarm.setImageResource(calendarController.findEventId(nextSchedule) != -1L ? R.drawable.vector_alarm_selected : R.drawable.vector_alarm_nor);
                }
            }
            if (layoutCurrentRoom != null) {
                textView = (TextView) layoutCurrentRoom.findViewById(R.id.tvName);
                if (textView != null) {
                    // The title is a fixed string resource, not taken from the schedule.
                    textView.setText(fragment.getResources().getString(R.string.your_coming_room));
                }
            }


            if (layoutCurrentRoom != null) {
                textView = (TextView) layoutCurrentRoom.findViewById(R.id.tvFollower);
                if (textView != null) {
                    // With three followers this builds the following_by text, " 3 ", then the
                    // peopless text. The count covers the whole follower list, not only the four
                    // avatars shown.
                    StringBuilder sb = new StringBuilder();
                    sb.append(fragment.getResources().getString(R.string.following_by));
                    sb.append(" ");
                    sb.append(FellowKt.getListFollower(nextSchedule).size());
                    sb.append(" ");
                    sb.append(fragment.getResources().getString(R.string.peopless));
                    textView.setText(sb.toString());
                }
            }

            if (layoutCurrentRoom != null) {
                // Clearing the slots before filling means a shorter list after a longer one leaves
                // no stale avatar visible.
                followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF4);
                if (followerAvatar != null) {
                    // View.INVISIBLE hides the view but keeps its space. All four
                    // slots are hidden first, and showing the filled ones is left to
                    // fragment.loadAvatar.
                    followerAvatar.setVisibility(View.INVISIBLE);
                }
            }

            if (layoutCurrentRoom != null) {
                followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF3);
                if (followerAvatar != null) {
                    followerAvatar.setVisibility(View.INVISIBLE);
                }
            }

            if (layoutCurrentRoom != null) {
                followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF2);
                if (followerAvatar != null) {
                    followerAvatar.setVisibility(View.INVISIBLE);
                }
            }

            if (layoutCurrentRoom != null) {
                followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF1);
                if (followerAvatar != null) {
                    followerAvatar.setVisibility(View.INVISIBLE);
                }
            }

            // With no followers the method returns here and skips the tvMore branch entirely, so
            // tvMore is hidden before it returns.
            if (FellowKt.getListFollower(nextSchedule).isEmpty()) {
                if (layoutCurrentRoom != null && (textView = (TextView) layoutCurrentRoom.findViewById(R.id.tvMore)) != null) {
                    ViewUtils.setVisible(textView, false);
                }
                return;
            }
            // The loop runs over every follower, but only indexes 0 to 3 match a case, so later
            // ones do nothing. With two followers, imgF4 and imgF3 get avatars while imgF2 and
            // imgF1 stay invisible.
            int size = FellowKt.getListFollower(nextSchedule).size();
            int i = 0;

            // The first four followers fill imgF4 down to imgF1.
            while (i < size) {
                // Reset on each pass so a slot found for one index never carries over to the next.
                // loadAvatar gets null when layoutCurrentRoom is missing.
                followerAvatar = null;
                switch (i) {
                    case 0: {
                        if (layoutCurrentRoom != null) {
                            followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF4);
                        }
                        UserSimple follower = FellowKt.getListFollower(nextSchedule).get(i);
                        fragment.loadAvatar(followerAvatar, follower);
                        break;
                    }
                    case 1: {

                        if (layoutCurrentRoom != null) {
                            followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF3);
                        }
                        UserSimple follower = FellowKt.getListFollower(nextSchedule).get(i);
                        fragment.loadAvatar(followerAvatar, follower);
                        break;
                    }
                    case 2: {

                        if (layoutCurrentRoom != null) {
                            followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF2);
                        }
                        UserSimple follower = FellowKt.getListFollower(nextSchedule).get(i);
                        fragment.loadAvatar(followerAvatar, follower);
                        break;
                    }
                    case 3: {

                        if (layoutCurrentRoom != null) {
                            followerAvatar = (CircleImageView) layoutCurrentRoom.findViewById(R.id.imgF1);
                        }
                        UserSimple follower = FellowKt.getListFollower(nextSchedule).get(i);
                        fragment.loadAvatar(followerAvatar, follower);
                        break;
                    }

            }
            i++;
        }
        // Four avatars fit, and the remainder goes into tvMore. Six followers give "+2", while
        // exactly four hide tvMore.
        if(FellowKt.getListFollower(nextSchedule).size()>4){
            if (layoutCurrentRoom!=null && (textView=(TextView) layoutCurrentRoom.findViewById(R.id.tvMore))!=null){
                ViewUtils.animateVisibility(textView,true);
                StringBuilder stringBuilder= new StringBuilder().append('+');
                stringBuilder.append(FellowKt.getListFollower(nextSchedule).size()-4);
                textView.setText(stringBuilder.toString());
            }
        }
        else {
            if (layoutCurrentRoom != null) {
                textView = (TextView) layoutCurrentRoom.findViewById(R.id.tvMore);
                if (textView != null) {
                    // Here tvMore fades out through animateVisibility, whereas the empty-list path
                    // above hides it at once with setVisible.
                    ViewUtils.animateVisibility(textView, false);
                }
            }
        }
        } else
        {
            // A null schedule only hides the card and leaves its contents as they were; the next
            // non-null emission overwrites them.
            View layoutCurrentRoom = fragment.findCachedView(R.id.layoutCurrentRoom);
            if (layoutCurrentRoom != null) {
                ViewUtils.animateVisibility(layoutCurrentRoom, false);
            }
            Button btnAddSchedule = (Button) fragment.findCachedView(R.id.btnAddSchedule);
            if (btnAddSchedule != null) {
                ViewUtils.animateVisibility(btnAddSchedule, true);
            }
        }

        
    }

    public ScheduleObserver(ProfileMeFellowFragment fragment) {
        this.fragment = fragment;
    }
}
