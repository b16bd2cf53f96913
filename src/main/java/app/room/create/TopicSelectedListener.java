package app.room.create;

import android.view.View;
import android.widget.AdapterView;

import com.tortator.ourtalk.model.CustomRoom;

/**
 * Sets the room's topic to the spinner's current item.
 */
public final class TopicSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateRoomSheet fragment;

    public TopicSelectedListener(CreateRoomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CustomRoom customRoom = fragment.room;
        // Position i indexes the adapter's topics, so the adapter set by TopicObserver must exist
        // before the first selection.
        customRoom.setTopic(fragment.adapter.topics.get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
