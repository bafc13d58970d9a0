/*
 * Loads the single messageData row chosen by getMessage(id). b() runs the statement, whose one
 * argument the DAO already set to the id, and maps the first cursor row to a MessageEntry. The
 * first call also creates a MessageObserver on messageData that calls this object's a().
 */
package com.calmerex.whatsall.automessenger_free.database;

import android.arch.b.b.i;
import android.database.Cursor;

final class MessageLiveData extends android.arch.lifecycle.b {
    private android.arch.b.b.d.b observer;

    final MessageDaoImpl dao;

    final i statement;

    MessageLiveData(MessageDaoImpl dao, i statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected final void finalize() {
        statement.b();
    }

    private MessageEntry queryMessage() {
        if (observer == null) {
            observer = new MessageObserver(this, "messageData");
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
            final MessageEntry _result;
            // id is the primary key, so at most one row matches. When none does, for example after
            // that id was deleted, the result is null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                final byte[] _tmpImage;
                _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
                _result = new MessageEntry(_tmpId, _tmpMessage, _tmpImage);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed in finally, including when a column lookup throws.
            _cursor.close();
        }
    }

    @Override
    public final Object b() {
        return queryMessage();
    }
}
