package com.calmerex.whatsall.automessenger_free.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmerex.whatsall.automessenger_free.R;
import com.calmerex.whatsall.automessenger_free.database.PhoneNumber;

import java.util.List;

// Adapter used for displaying the stored phone numbers.
public final class PhoneAdapter extends RecyclerView.Adapter {
    /**
     * Receives the clicked number's database id, not its position in the list.
     */
    final OnPhoneClickListener listener;    // Click listener for each phone number
    /**
     * Set directly by the owner; while it is null the list shows no rows.
     */
    public List<PhoneNumber> phones;       // Data sent to the Adapter
    private Context context;

    public PhoneAdapter(Context context, OnPhoneClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Inflates the phone number layout from XML and returns the holder
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false gives the row the parent's layout params and leaves attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_numbers_layout, parent, false);
        return new PhoneViewHolder(view);
    }

    // Populates a phone number layout from a model class
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates PhoneViewHolder.
        PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
        PhoneNumber phoneNumber = phones.get(position);
        String phone = phoneNumber.phoneNumber, userName = phoneNumber.userName, countryCode = phoneNumber.countryCode;
        // Shown as a plus sign, country code, dash and number: code "44" with number "7700900123"
        // gives "+44-7700900123".
        phoneViewHolder.phoneText.setText("+" + countryCode + "-" + phone);
        phoneViewHolder.nameText.setText(userName);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public final int getItemCount() {
        if (phones == null) {
            return 0;
        }
        return phones.size();
    }

    // Inner class for creating phone number layout
    final class PhoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView phoneText;
        TextView nameText;

        // Constructor for the PhoneViewHolder, used in onCreateViewHolder()
        public PhoneViewHolder(View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.PhoneNumber);
            nameText = itemView.findViewById(R.id.name_user);
            itemView.setOnClickListener(this);
        }

        /**
         * The list index comes from getAdapterPosition(), and the listener gets that phone entry's stored id.
         */
        @Override
        public final void onClick(View view) {
            // Get the phone number's id and call the onItemClick() method to handle
            // item click
            int elementId = phones.get(getAdapterPosition()).id;
            listener.onItemClick(elementId);
        }
    }

    public interface OnPhoneClickListener {
        void onItemClick(int id);
    }
}
