/*
 * Shows a chat as a RecyclerView list and picks, for each row, an outgoing or an incoming layout.
 * getItemViewType compares each message's sender uid with the uid given at construction.
 * onCreateViewHolder inflates the matching data-binding layout and wraps it in the matching
 * holder, and onBindViewHolder puts the message text into it. The public messages list is the only
 * data source and is shared with whoever fills it.
 */
package app.chat.partner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBaseBinding;
import app.databinding.TextFrameBaseBinding;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.ChatModel;

import java.util.ArrayList;
import java.util.Objects;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read from this list by position on every bind. The list is public and the adapter
     * does not watch it, so whoever adds or removes messages must also call the RecyclerView
     * notify methods for the rows to update.
     */
    public final ArrayList<ChatModel> messages = new ArrayList<>();

    public final String currentUserUid;

    public ChatAdapter(String currentUserUid) {
        super();
        this.currentUserUid = currentUserUid;
    }

    @Override
    public int getItemViewType(int position) {
        var message = messages.get(position);
        // Returns 1 for messages sent by the current user and 0 otherwise. Objects.equals also
        // treats two null uids as a match, so such a row is drawn as outgoing; for example, sender
        // "u1" with current user "u1" gives 1 and the out layout.
        return Objects.equals(message.getSenderUid(), currentUserUid) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType != 0) {
            TextFrameBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_chat_out,
                    parent,
                    false
            );
            return new OutgoingViewHolder(binding);
        } else {
            TextBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_chat_in,
                    parent,
                    false
            );
            return new IncomingViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's class decides how the row is bound, not the view type, and a holder of any
        // other class is left unbound.
        if (holder instanceof IncomingViewHolder) {
            var chatModel = messages.get(position);
            ((IncomingViewHolder) holder).bind(chatModel);

        } else if (holder instanceof OutgoingViewHolder) {
            var chatModel = messages.get(position);
            ((OutgoingViewHolder) holder).bind(chatModel);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    /* View holders */

    public final class IncomingViewHolder extends RecyclerView.ViewHolder {

        public final TextBaseBinding binding;

        public IncomingViewHolder(TextBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ChatModel chatModel) {

            binding.textView.setText(chatModel.getMessage());
        }
    }

    public final class OutgoingViewHolder extends RecyclerView.ViewHolder {

        public final TextFrameBaseBinding binding;

        public OutgoingViewHolder(TextFrameBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ChatModel chatModel) {

            binding.textView.setText(chatModel.getMessage());
        }
    }
}
