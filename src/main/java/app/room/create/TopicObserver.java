/*
 * Fills the topic spinner when the topic list arrives and makes the first topic the room's
 * default; an empty list changes nothing.
 */
package app.room.create;

import android.widget.Spinner;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Topic;

import java.util.List;

import app.profile.TopicAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TopicObserver<T> implements Observer {
    public final CreateRoomSheet fragment;

    public TopicObserver(CreateRoomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        List<Topic> topics = (List) value;
        Intrinsics.checkNotNullExpressionValue(topics, "it");
        if (!topics.isEmpty()) {
            // The adapter is stored on the fragment because TopicSelectedListener reads its topics
            // by the selected position.
            fragment.adapter = new TopicAdapter(fragment.requireContext(), topics);
            Spinner spinner = (Spinner) fragment.findViewCached(R.id.spTopic);
            if (spinner != null) {
                spinner.setAdapter(fragment.adapter);
            }
            // Set directly so the room has a topic even before any selection callback fires.
            fragment.room.setTopic(topics.get(0));
        }
    }
}
