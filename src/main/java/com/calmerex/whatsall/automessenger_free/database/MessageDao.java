package com.calmerex.whatsall.automessenger_free.database;

import android.arch.lifecycle.LiveData;

import java.util.List;

// The Data Access Object for the MessageEntry class.
public interface MessageDao {
    LiveData<List<MessageEntry>> getMessages();

    /**
     * Emits null while no row has this id.
     */
    LiveData<MessageEntry> getMessage(int id);

    /**
     * An id of 0 lets the database assign a new one.
     */
    void insert(MessageEntry entry);

    // Updates use the REPLACE conflict strategy
    void update(MessageEntry entry);

    // Deleting takes place based on the primary key
    void delete(MessageEntry entry);
}
