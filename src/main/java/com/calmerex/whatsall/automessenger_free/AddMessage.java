package com.calmerex.whatsall.automessenger_free;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calmerex.whatsall.automessenger_free.database.MessageDatabase;
import com.calmerex.whatsall.automessenger_free.database.MessageEntry;
import com.calmerex.whatsall.automessenger_free.executor.AppExecutors;

/**
 * A form for the text of one message. Started with the extra "extraMessageId" it shows that
 * stored message and saving updates it; without it saving adds a new message.
 */
public class AddMessage extends AppCompatActivity {

    // Id used when no stored message is being edited
    private static final int DEFAULT_MESSAGE_ID = -1;
    private EditText messageText;
    private int messageId = DEFAULT_MESSAGE_ID;
    private MessageDatabase messageDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);

        messageText = findViewById(R.id.editTextMessage);
        messageDatabase = MessageDatabase.getInstance(getApplicationContext());

        Button saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSaveButtonClicked();
            }
        });

        Intent intent = getIntent();
        if (intent.hasExtra("extraMessageId")) {
            messageId = intent.getIntExtra("extraMessageId", DEFAULT_MESSAGE_ID);
            // Shows the stored text once; later changes to the row do not overwrite the form.
            final LiveData<MessageEntry> message = messageDatabase.messageDao().getMessage(messageId);
            message.observe(this, new Observer<MessageEntry>() {
                @Override
                public void onChanged(MessageEntry messageEntry) {
                    message.removeObserver(this);
                    if (messageEntry != null) {
                        messageText.setText(messageEntry.message);
                    }
                }
            });
        }
    }

    // Saves the text on the diskIO executor and closes the screen.
    private void onSaveButtonClicked() {
        final MessageEntry messageEntry = new MessageEntry(messageText.getText().toString());
        AppExecutors.getInstance().diskIO.execute(new Runnable() {
            @Override
            public void run() {
                if (messageId == DEFAULT_MESSAGE_ID) {
                    messageDatabase.messageDao().insert(messageEntry);
                } else {
                    messageEntry.id = messageId;
                    messageDatabase.messageDao().update(messageEntry);
                }
            }
        });
        finish();
    }
}
