/*
 * Wraps a topic list for a Spinner: ArrayAdapter inflates the platform one-line layouts, and both
 * the closed and drop-down views then get their text replaced by the topic's name instead of its
 * toString.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortator.ourtalk.model.Topic;

import java.util.List;

/**
 * Spinner adapter over the topics; each row shows a topic's name. The spinner's position indexes
 * topics.
 */
public final class TopicAdapter extends ArrayAdapter<Topic> {
    public final List<Topic> topics;

    public TopicAdapter(Context context, List<Topic> topics) {
        super(context, android.R.layout.simple_spinner_item, topics);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.topics = topics;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root of simple_spinner_item is a TextView and no field
        // resource id is set.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(topics.get(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same as getView, but over the drop-down layout set in the constructor.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(topics.get(position).getName());
        return view;
    }
}
