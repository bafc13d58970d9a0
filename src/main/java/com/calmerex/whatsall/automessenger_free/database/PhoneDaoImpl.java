package com.calmerex.whatsall.automessenger_free.database;

import android.arch.b.b.i;
import android.arch.lifecycle.LiveData;

import java.util.List;

public final class PhoneDaoImpl implements PhoneDao {
    final android.arch.b.b.f database;

    private final android.arch.b.b.c insertionAdapter;   // Performs insertions into the table

    private final android.arch.b.b.b deletionAdapter;    // Performs deletion from the table

    private final android.arch.b.b.b updateAdapter;      // Performs updation of the table

    public PhoneDaoImpl(android.arch.b.b.f database) {
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.c(database) {
            @Override
            public final String a() {
                // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id.
                return "INSERT OR ABORT INTO `phonenumbers`(`id`,`phone_number`,`country_code`,`user_name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public final void a(android.arch.b.a.f stmt, Object value) {
                bindPhone(stmt, (PhoneNumber) value);
            }
        };
        this.deletionAdapter = new android.arch.b.b.b(database) {
            @Override
            public final String a() {
                return "DELETE FROM `phonenumbers` WHERE `id` = ?";
            }

            @Override
            public final void a(android.arch.b.a.f stmt, Object value) {
                PhoneNumber entity = (PhoneNumber) value;
                stmt.a(1, entity.id);
            }
        };
        this.updateAdapter = new android.arch.b.b.b(database) {
            @Override
            public final String a() {
                return "UPDATE OR REPLACE `phonenumbers` SET `id` = ?,`phone_number` = ?,`country_code` = ?,`user_name` = ? WHERE `id` = ?";
            }

            @Override
            public final void a(android.arch.b.a.f stmt, Object value) {
                PhoneNumber entity = (PhoneNumber) value;
                bindPhone(stmt, entity);
                // Placeholder 5 is the id in the WHERE clause.
                stmt.a(5, entity.id);
            }
        };
    }

    // Binds id, phone number, country code and user name to placeholders 1 to 4.
    private static void bindPhone(android.arch.b.a.f stmt, PhoneNumber entity) {
        stmt.a(1, entity.id);
        String[] texts = {entity.phoneNumber, entity.countryCode, entity.userName};
        for (int index = 0; index < texts.length; index++) {
            if (texts[index] == null) {
                stmt.a(index + 2);
            } else {
                stmt.a(index + 2, texts[index]);
            }
        }
    }

    // Fetch all the data from the table
    @Override
    public final LiveData<List<PhoneNumber>> getPhones() {
        final i _statement = i.a("SELECT * FROM phonenumbers", 0);
        return new PhoneLiveData(this, _statement, false).b;
    }

    @Override
    public final LiveData<PhoneNumber> getPhone(int id) {
        final i _statement
                = i.a("SELECT * FROM phonenumbers WHERE id = ?", 1);
        _statement.a(1, id);
        return new PhoneLiveData(this, _statement, true).b;
    }

    @Override
    public final void insert(PhoneNumber entry) {
        database.d();
        try {
            insertionAdapter.a(entry);
            database.f();
        } finally {
            database.e();
        }
    }

    @Override
    public final void update(PhoneNumber entry) {
        database.d();
        try {
            updateAdapter.a(entry);
            database.f();
        } finally {
            database.e();
        }
    }

    @Override
    public final void delete(PhoneNumber entry) {
        database.d();
        try {
            deletionAdapter.a(entry);
            database.f();
        } finally {
            database.e();
        }
    }
}
