/*
 * Produces every messageData row as a list for getMessages(). Each b() call runs the statement
 * through dao.database.a and copies each cursor row, in cursor order, into a new MessageEntry. The
 * first call also builds a MessageListObserver on messageData, whose callback calls this object's
 * a().
 */
package com.calmerex.whatsall.automessenger_free.database;

import android.arch.b.b.i;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class MessageListLiveData extends android.arch.lifecycle.b {
    private android.arch.b.b.d.b observer;

    final MessageDaoImpl dao;

    final i statement;

    MessageListLiveData(MessageDaoImpl dao, i statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected final void finalize() {
        statement.b();
    }

    private List<MessageEntry> queryMessages() {
        // Created and passed to c_3.a() only on the first query, so later queries reuse it instead
        // of adding another.
        if (observer == null) {
            observer = new MessageListObserver(this, "messageData");
            dao.database.c_3.a(observer);
        }
        final Cursor _cursor = dao.database.a(statement);
        try {
            final int _cursorIndexOfId
                    = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMessage
                    = _cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfImage
                    = _cursor.getColumnIndexOrThrow("image");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<MessageEntry> _result
                    = new ArrayList<MessageEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntry _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                final byte[] _tmpImage;
                _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
                _item = new MessageEntry(_tmpId, _tmpMessage, _tmpImage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is released even when getColumnIndexOrThrow throws.
            _cursor.close();
        }
    }

    @Override
    public final Object b() {
        return queryMessages();
    }
}
