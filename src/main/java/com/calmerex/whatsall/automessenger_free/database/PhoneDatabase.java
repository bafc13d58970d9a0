package com.calmerex.whatsall.automessenger_free.database;

import android.content.Context;

// The database holding the saved phone numbers.
public abstract class PhoneDatabase extends android.arch.b.b.f {
    // For logging
    private static final String TAG = "PhoneDatabase";
    // For Singleton instantiation
    private static final Object lock = new Object();
    private static volatile PhoneDatabase instance;

    /**
     * Keeps the application context, because the static instance outlives any one screen; its name
     * differs from the message database's.
     */
    public static PhoneDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Builds the database instance, unless another thread built it meanwhile
                if (instance == null) {
                    instance = android.arch.b.b.e.a(context.getApplicationContext(),
                            PhoneDatabase.class, "whall_phone")
                            .a();
                }
            }
        }
        return instance;
    }

    // Associates the DAO to the database
    public abstract PhoneDao phoneDao();
}
