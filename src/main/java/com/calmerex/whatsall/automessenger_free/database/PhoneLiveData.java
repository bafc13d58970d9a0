package com.calmerex.whatsall.automessenger_free.database;

import android.arch.b.b.i;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class PhoneLiveData extends android.arch.lifecycle.b {
    private android.arch.b.b.d.b observer;

    final PhoneDaoImpl dao;

    final i statement;

    // True when the statement selects one row by id, false when it selects the whole list
    final boolean single;

    PhoneLiveData(PhoneDaoImpl dao, i statement, boolean single) {
        this.dao = dao;
        this.statement = statement;
        this.single = single;
    }

    @Override
    protected final void finalize() {
        statement.b();
    }

    /**
     * The observer is registered once, on the first query, so changes to phonenumbers reach this
     * object through PhoneObserver. A single row that no longer exists gives null; an empty list
     * is empty, never null.
     */
    @Override
    public final Object b() {
        if (observer == null) {
            observer = new PhoneObserver(this, "phonenumbers");
            dao.database.c_3.a(observer);
        }
        final Cursor _cursor = dao.database.a(statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
            final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
            final List<PhoneNumber> _result = new ArrayList<PhoneNumber>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new PhoneNumber(_cursor.getInt(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfPhoneNumber),
                        _cursor.getString(_cursorIndexOfCountryCode),
                        _cursor.getString(_cursorIndexOfUserName)));
            }
            if (single) {
                return _result.isEmpty() ? null : _result.get(0);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
