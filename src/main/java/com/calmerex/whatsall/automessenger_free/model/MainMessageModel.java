package com.calmerex.whatsall.automessenger_free.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.calmerex.whatsall.automessenger_free.database.MessageDatabase;
import com.calmerex.whatsall.automessenger_free.database.MessageEntry;

import java.util.List;

// Holds the saved messages for AutoMessageAddMessage.
public class MainMessageModel extends AndroidViewModel {

    public final LiveData<List<MessageEntry>> allMessages;

    public MainMessageModel(Application application) {
        super(application);
        allMessages = MessageDatabase.getInstance(application).messageDao().getMessages();
    }
}
