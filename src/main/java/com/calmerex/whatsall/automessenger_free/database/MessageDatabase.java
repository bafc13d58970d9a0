package com.calmerex.whatsall.automessenger_free.database;

import android.content.Context;

public abstract class MessageDatabase extends android.arch.b.b.f {
    // For logging
    private static final String TAG = "MessageDatabase";
    // For Singleton instantiation
    private static final Object lock = new Object();
    private static volatile MessageDatabase instance;

    /**
     * Keeps the application context rather than the caller's, because the instance lives in a
     * static field beyond any one screen.
     */
    public static MessageDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Builds the database instance, unless another thread built it meanwhile
                if (instance == null) {
                    instance = android.arch.b.b.e.a(context.getApplicationContext(),
                            MessageDatabase.class, "whall_message")
                            .a();
                }
            }
        }
        return instance;
    }

    // Associates the DAO to the database
    public abstract MessageDao messageDao();
}
