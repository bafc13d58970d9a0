/*
 * Implements MessageDao over the messageData table. The constructor builds three statement
 * adapters once, over the shared database. Each adapter gives its SQL text through a() and copies
 * an entry's fields into a statement through a(stmt, value). Every write calls database.d(),
 * passes the entry to one adapter, and calls database.f() only if the adapter returns normally;
 * database.e() then runs in finally. Reads build a query statement, bind any id, and return the b
 * field of a new MessageListLiveData or MessageLiveData built on it.
 */
package com.calmerex.whatsall.automessenger_free.database;

import android.arch.b.b.i;
import android.arch.lifecycle.LiveData;

import java.util.List;

public final class MessageDaoImpl implements MessageDao {
    final android.arch.b.b.f database;

    private final android.arch.b.b.c insertionAdapter;   // Performs insertions into the table

    private final android.arch.b.b.b deletionAdapter;    // Performs deletion from the table

    private final android.arch.b.b.b updateAdapter;      // Performs updation of the table

    public MessageDaoImpl(android.arch.b.b.f database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.c(database) {
            @Override
            public final String a() {
                // nullif(?, 0) turns an id of 0, as left by the text-only MessageEntry
                // constructor, into NULL, so the AUTOINCREMENT key picks a fresh id. A non-zero id
                // such as 7 is kept, and OR ABORT makes a clash with an existing row 7 fail.
                return "INSERT OR ABORT INTO `messageData`(`id`,`message`,`image`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void a(android.arch.b.a.f stmt, Object value) {
                MessageEntry entity = (MessageEntry) value;
                stmt.a(1, entity.id);
                // Slots follow the column order in the SQL: 1 is id, 2 is message, 3 is image. A
                // null field takes the one-argument call instead of passing the value.
                if (entity.message == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, entity.message);
                }
                if (entity.image == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, entity.image);
                }
            }
        };
        this.deletionAdapter = new android.arch.b.b.b(database) {
            @Override
            public final String a() {
                return "DELETE FROM `messageData` WHERE `id` = ?";
            }

            @Override
            public final void a(android.arch.b.a.f stmt, Object value) {
                MessageEntry entity = (MessageEntry) value;
                stmt.a(1, entity.id);
            }
        };
        this.updateAdapter = new android.arch.b.b.b(database) {
            @Override
            public final String a() {
                // The id is written back to itself and also names the row in WHERE. OR REPLACE
                // means a unique clash removes the other row rather than failing.
                return "UPDATE OR REPLACE `messageData` SET `id` = ?,`message` = ?,`image` = ? WHERE `id` = ?";
            }

            @Override
            public final void a(android.arch.b.a.f stmt, Object value) {
                MessageEntry entity = (MessageEntry) value;
                stmt.a(1, entity.id);
                if (entity.message == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, entity.message);
                }
                if (entity.image == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, entity.image);
                }
                stmt.a(4, entity.id);
            }
        };
    }

    // Fetch all the data from the table
    @Override
    public final LiveData<List<MessageEntry>> getMessages() {
        final i _statement = i.a("SELECT * FROM messageData", 0);
        return new MessageListLiveData(this, _statement).b;
    }

    @Override
    public final LiveData<MessageEntry> getMessage(int id) {
        final i _statement
                = i.a("SELECT * FROM messageData WHERE id = ?", 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        return new MessageLiveData(this, _statement).b;
    }

    @Override
    public final void insert(MessageEntry entry) {
        database.d();
        try {
            insertionAdapter.a(entry);
            database.f();
        } finally {
            // Sitting in finally, e() still runs when the adapter throws and f() is skipped.
            database.e();
        }
    }

    @Override
    public final void update(MessageEntry entry) {
        database.d();
        try {
            updateAdapter.a(entry);
            database.f();
        } finally {
            database.e();
        }
    }

    @Override
    public final void delete(MessageEntry entry) {
        database.d();
        try {
            deletionAdapter.a(entry);
            database.f();
        } finally {
            database.e();
        }
    }
}
