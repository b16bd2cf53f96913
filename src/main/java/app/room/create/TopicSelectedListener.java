package app.room.create;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the room's topic to the spinner's current item.
 */
public final class TopicSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateRoomSheet fragment;

    public TopicSelectedListener(CreateRoomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the adapter's topics, so the adapter set by TopicObserver must exist
        // before the first selection.
        fragment.room.setTopic(fragment.adapter.topics.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
