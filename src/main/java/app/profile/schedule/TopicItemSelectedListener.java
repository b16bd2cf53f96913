/*
 * Copies the topic picked in the topic spinner onto the schedule being created.
 */
package app.profile.schedule;

import android.view.View;
import android.widget.AdapterView;

import com.tortator.ourtalk.model.Schedule;

import app.profile.TopicAdapter;
import kotlin.jvm.internal.Intrinsics;


public final class TopicItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateScheduleBottomSheet owner;

    public TopicItemSelectedListener(CreateScheduleBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Schedule schedule = owner.schedule;
        TopicAdapter topicAdapter = owner.topicAdapter;
        if (topicAdapter != null) {
            // The spinner position indexes the adapter's topic list directly, so both must hold
            // the topics in the same order.
            schedule.setTopic(topicAdapter.topics.get(position));
        } else {
            // A selection before TopicObserver has created the adapter throws an
            // uninitialized-property error.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
