/*
 * Concrete MessageDatabase for the single messageData table. b(configuration) wraps an anonymous
 * h.a callback in an h together with two fixed strings. It places that h in a configuration built
 * from configuration's fields and returns what configuration.a.a builds from it. The callback can
 * drop the table, create it along with room_master_table, store db in a_4, and check the live
 * table against the expected columns. messageDao() hands out one shared MessageDaoImpl.
 */
package com.calmerex.whatsall.automessenger_free.database;

import android.arch.b.b.a_2;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

public class MessageDatabase_Impl extends MessageDatabase {
    private volatile MessageDao messageDao;
    @Override
    public final android.arch.b.b.d a() {
        // The table named here is the same one the DAO SQL and both observers use.
        return new android.arch.b.b.d(this, "messageData");
    }

    @Override
    public final android.arch.b.a.c b(a_2 configuration) {
        h _openCallback
                = new h(configuration,
                new h.a() {
                    @Override
                    public final void a() {
                        if (MessageDatabase_Impl.this.e_3 != null) {
                            int _size = MessageDatabase_Impl.this.e_3.size();
                            for (int i = 0; i < _size; i++) {
                                MessageDatabase_Impl.this.e_3.get(i);
                            }
                        }
                    }

                    @Override
                    public final void a(android.arch.b.a.b db) {
                        // Removes the table together with all stored messages; nothing here copies
                        // rows first.
                        db.c("DROP TABLE IF EXISTS `messageData`");
                    }

                    @Override
                    public final void b(android.arch.b.a.b db) {
                        // id is an AUTOINCREMENT primary key, which the insert's nullif(?, 0)
                        // relies on; message and image may be NULL.
                        db.c("CREATE TABLE IF NOT EXISTS `messageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `image` BLOB)");
                        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The string written here is the same first string passed to h below. OR
                        // REPLACE keeps a single row under id 42.
                        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fac27384b46a0da0d257c9d0b85face2\")");
                    }

                    @Override
                    public final void c(android.arch.b.a.b db) {
                        MessageDatabase_Impl.this.a_4 = db;
                        MessageDatabase_Impl.this.a(db);
                        if (MessageDatabase_Impl.this.e_3 != null) {
                            int _size = MessageDatabase_Impl.this.e_3.size();
                            for (int i = 0; i < _size; i++) {
                                MessageDatabase_Impl.this.e_3.get(i);
                            }
                        }
                    }

                    @Override
                    public final void d(android.arch.b.a.b db) {
                        HashMap<String, android.arch.b.b.a.a.a_2> _columnsMessageData
                                = new HashMap<String, android.arch.b.b.a.a.a_2>(3);
                        // id is the only column given true and 1, matching its NOT NULL primary
                        // key in the CREATE statement; message and image get false and 0.
                        _columnsMessageData.put("id",
                                new android.arch.b.b.a.a.a_2("id", "INTEGER", true, 1));
                        _columnsMessageData.put("message",
                                new android.arch.b.b.a.a.a_2("message", "TEXT", false, 0));
                        _columnsMessageData.put("image",
                                new android.arch.b.b.a.a.a_2("image", "BLOB", false, 0));
                        HashSet<android.arch.b.b.a.a.b> _foreignKeysMessageData
                                = new HashSet<android.arch.b.b.a.a.b>(0);
                        HashSet<android.arch.b.b.a.a.d> _indicesMessageData
                                = new HashSet<android.arch.b.b.a.a.d>(0);
                        android.arch.b.b.a.a _infoMessageData
                                = new android.arch.b.b.a.a("messageData",
                                _columnsMessageData,
                                _foreignKeysMessageData,
                                _indicesMessageData);
                        android.arch.b.b.a.a _existingMessageData
                                = android.arch.b.b.a.a.a(db,
                                "messageData");
                        // Any difference between the description built above and the one a.a(db,
                        // "messageData") returns throws IllegalStateException listing both, for
                        // example a missing image column or a changed column type.
                        if (!_infoMessageData.equals(_existingMessageData)) {
                            throw new IllegalStateException("Migration didn't properly handle messageData(com.calmerex.whatsall.automessenger_free.database.MessageEntry).\n"
                                    + " Expected:\n"
                                    + _infoMessageData
                                    + "\n"
                                    + " Found:\n"
                                    + _existingMessageData);
                        }
                    }
                }, "fac27384b46a0da0d257c9d0b85face2", "916c7dbcfa689e580860850e6be663e2");
        final android.arch.b.a.c.b.a _sqliteConfigBuilder = android.arch.b.a.c.b.a(configuration.b);
        _sqliteConfigBuilder.b = configuration.c;
        _sqliteConfigBuilder.c = _openCallback;
        final android.arch.b.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public final MessageDao messageDao() {
        // The volatile field is read without locking on the fast path and checked again under
        // synchronized(this), so racing first calls create just one MessageDaoImpl.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }
}
