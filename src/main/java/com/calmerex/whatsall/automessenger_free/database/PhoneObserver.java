package com.calmerex.whatsall.automessenger_free.database;

import java.util.Set;

final class PhoneObserver extends android.arch.b.b.d.b {
    final android.arch.lifecycle.b liveData;

    PhoneObserver(android.arch.lifecycle.b liveData, String firstTable,
                  String... rest) {
        super(firstTable, rest);
        this.liveData = liveData;
    }

    /**
     * Any change to phonenumbers calls liveData.a(); the set of changed tables is unused.
     */
    @Override
    public final void a(Set<String> tables) {
        liveData.a();
    }
}
