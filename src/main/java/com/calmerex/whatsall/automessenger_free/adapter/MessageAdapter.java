package com.calmerex.whatsall.automessenger_free.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmerex.whatsall.automessenger_free.R;
import com.calmerex.whatsall.automessenger_free.database.MessageEntry;

import java.util.List;

// Adapter used for displaying the stored messages.
public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Receives the clicked entry's database id, not its position in the list.
     */
    final OnMessageClickListener listener;    // Click listener for each message
    /**
     * Set directly by the owner; while it is null the list shows no rows.
     */
    public List<MessageEntry> messages;       // Data sent to the Adapter
    private Context context;

    public MessageAdapter(Context context, OnMessageClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Inflates the message layout from XML and returns the holder
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false gives the row the parent's layout params without attaching it here,
        // because the RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.message_layout, parent, false);
        return new MessageViewHolder(view);
    }

    // Populates a message layout from a model class
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates MessageViewHolder.
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        String messageText =
                messages.get(position)
                        .message;
        messageViewHolder.messageText.setText(messageText);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public final int getItemCount() {
        if (messages == null) {
            return 0;
        }
        return messages.size();
    }

    // Inner class for creating message layout
    final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView messageText;

        // Constructor for the MessageViewHolder, used in onCreateViewHolder()
        public MessageViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.RecyclerViewMessage);
            itemView.setOnClickListener(this);
        }

        /**
         * The list index comes from getAdapterPosition(), and the listener gets that entry's stored id.
         */
        @Override
        public final void onClick(View view) {
            // Get the message's id and call the onItemClick() method to handle
            // item click
            int elementId = messages.get(getAdapterPosition())
                    .id;
            listener.onItemClick(elementId);
        }
    }

    public interface OnMessageClickListener {
        void onItemClick(int id);
    }
}
