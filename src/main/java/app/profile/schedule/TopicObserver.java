/*
 * When topics arrive, builds a topic adapter for the schedule bottom sheet, attaches it to the
 * topic spinner and preselects the first topic on the schedule. An empty list leaves the previous
 * adapter and topic untouched.
 */
package app.profile.schedule;

import android.content.Context;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Topic;

import app.profile.TopicAdapter;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopicObserver<T> implements Observer<T> {
    public final CreateScheduleBottomSheet fragment;

    public TopicObserver(CreateScheduleBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        List<Topic> topics = (List) value;
        Intrinsics.checkNotNullExpressionValue(topics, "it");
        if (!topics.isEmpty()) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Stored on the fragment so TopicItemSelectedListener can map spinner positions back
            // to topics.
            fragment.topicAdapter = new TopicAdapter(context, topics);
            Spinner spinner = (Spinner) fragment.getCachedView(R.id.spTopic);
            if (spinner != null) {
                TopicAdapter topicAdapter = fragment.topicAdapter;
                if (topicAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                spinner.setAdapter(topicAdapter);
            }
            // Setting the first topic directly gives the schedule a topic even if the spinner
            // never reports a selection.
            fragment.schedule.setTopic(topics.get(0));
        }
    }
}
