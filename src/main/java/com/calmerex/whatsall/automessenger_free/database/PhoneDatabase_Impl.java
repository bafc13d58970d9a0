/*
 * Concrete PhoneDatabase for the phonenumbers table, built like MessageDatabase_Impl but with its
 * own schema and strings. b(configuration) puts an anonymous h.a callback into an h with two fixed
 * strings. It then builds a new configuration from configuration's fields plus that h and returns
 * configuration.a.a's result. The callback drops or creates phonenumbers, sets a_4 before calling
 * a(db), and compares the live table with four expected columns. phoneDao() lazily creates one
 * PhoneDaoImpl shared by all callers.
 */
package com.calmerex.whatsall.automessenger_free.database;

import android.arch.b.b.a_2;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

public class PhoneDatabase_Impl extends PhoneDatabase {
    private volatile PhoneDao phoneDao;
    @Override
    public final android.arch.b.b.d a() {
        // Same table name as in the CREATE, DROP and check below.
        return new android.arch.b.b.d(this, "phonenumbers");
    }

    @Override
    public final android.arch.b.a.c b(a_2 configuration) {
        h _openCallback
                = new h(configuration,
                new h.a() {
                    @Override
                    public final void a() {
                        if (PhoneDatabase_Impl.this.e_3 != null) {
                            int _size = PhoneDatabase_Impl.this.e_3.size();
                            for (int i = 0; i < _size; i++) {
                                PhoneDatabase_Impl.this.e_3.get(i);
                            }
                        }
                    }

                    @Override
                    public final void a(android.arch.b.a.b db) {
                        // Drops phonenumbers with every saved number; no rows are kept.
                        db.c("DROP TABLE IF EXISTS `phonenumbers`");
                    }

                    @Override
                    public final void b(android.arch.b.a.b db) {
                        // Only id is NOT NULL, as an AUTOINCREMENT key; phone_number, country_code
                        // and user_name all accept NULL.
                        db.c("CREATE TABLE IF NOT EXISTS `phonenumbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone_number` TEXT, `country_code` TEXT, `user_name` TEXT)");
                        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Writes the same first string handed to h below, replacing any earlier
                        // row with id 42.
                        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"332eb3a59192880701f11f53a1822e82\")");
                    }

                    @Override
                    public final void c(android.arch.b.a.b db) {
                        PhoneDatabase_Impl.this.a_4 = db;
                        PhoneDatabase_Impl.this.a(db);
                        if (PhoneDatabase_Impl.this.e_3 != null) {
                            int _size = PhoneDatabase_Impl.this.e_3.size();
                            for (int i = 0; i < _size; i++) {
                                PhoneDatabase_Impl.this.e_3.get(i);
                            }
                        }
                    }

                    @Override
                    public final void d(android.arch.b.a.b db) {
                        HashMap<String, android.arch.b.b.a.a.a_2> _columnsPhoneNumbers
                                = new HashMap<String, android.arch.b.b.a.a.a_2>(4);
                        // id alone gets true and 1, as the NOT NULL primary key; the three text
                        // columns get false and 0.
                        _columnsPhoneNumbers.put("id",
                                new android.arch.b.b.a.a.a_2("id", "INTEGER", true, 1));
                        _columnsPhoneNumbers.put("phone_number",
                                new android.arch.b.b.a.a.a_2("phone_number", "TEXT", false, 0));
                        _columnsPhoneNumbers.put("country_code",
                                new android.arch.b.b.a.a.a_2("country_code", "TEXT", false, 0));
                        _columnsPhoneNumbers.put("user_name",
                                new android.arch.b.b.a.a.a_2("user_name", "TEXT", false, 0));
                        HashSet<android.arch.b.b.a.a.b> _foreignKeysPhoneNumbers
                                = new HashSet<android.arch.b.b.a.a.b>(0);
                        HashSet<android.arch.b.b.a.a.d> _indicesPhoneNumbers
                                = new HashSet<android.arch.b.b.a.a.d>(0);
                        android.arch.b.b.a.a _infoPhoneNumbers
                                = new android.arch.b.b.a.a("phonenumbers",
                                _columnsPhoneNumbers,
                                _foreignKeysPhoneNumbers,
                                _indicesPhoneNumbers);
                        android.arch.b.b.a.a _existingPhoneNumbers
                                = android.arch.b.b.a.a.a(db,
                                "phonenumbers");
                        // A live table that differs from the expected one, for example one lacking
                        // user_name or with another column type, throws IllegalStateException
                        // printing both descriptions.
                        if (!_infoPhoneNumbers.equals(_existingPhoneNumbers)) {
                            throw new IllegalStateException("Migration didn't properly handle phonenumbers(com.calmerex.whatsall.automessenger_free.database.PhoneNumber).\n"
                                    + " Expected:\n"
                                    + _infoPhoneNumbers
                                    + "\n"
                                    + " Found:\n"
                                    + _existingPhoneNumbers);
                        }
                    }
                }, "332eb3a59192880701f11f53a1822e82", "1a6675ac22ea076875ffc0da75824e90");
        final android.arch.b.a.c.b.a _sqliteConfigBuilder = android.arch.b.a.c.b.a(configuration.b);
        _sqliteConfigBuilder.b = configuration.c;
        _sqliteConfigBuilder.c = _openCallback;
        final android.arch.b.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public final PhoneDao phoneDao() {
        // Double-checked lazy creation: the volatile field is read without a lock, then checked
        // again under synchronized(this), so two first callers still share one PhoneDaoImpl.
        if (phoneDao != null) {
            return phoneDao;
        } else {
            synchronized (this) {
                if (phoneDao == null) {
                    phoneDao = new PhoneDaoImpl(this);
                }
                return phoneDao;
            }
        }
    }
}
