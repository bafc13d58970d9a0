/*
 * MessageLiveData builds one for messageData and passes it to c_3.a(). Its a(Set) ignores the
 * table set and calls that live data's a().
 */
package com.calmerex.whatsall.automessenger_free.database;

import java.util.Set;

final class MessageObserver extends android.arch.b.b.d.b {
    final MessageLiveData liveData;

    MessageObserver(MessageLiveData liveData, String firstTable,
                    String... rest) {
        super(firstTable, rest);
        this.liveData = liveData;
    }

    @Override
    public final void a(Set<String> tables) {
        liveData.a();
    }
}
