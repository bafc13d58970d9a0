/*
 * MessageListLiveData builds one of these for messageData and passes it to c_3.a(). Its a(Set)
 * ignores the table set and calls that live data's a().
 */
package com.calmerex.whatsall.automessenger_free.database;

import java.util.Set;

final class MessageListObserver extends android.arch.b.b.d.b {
    final MessageListLiveData liveData;

    MessageListObserver(MessageListLiveData liveData, String firstTable,
                        String... rest) {
        super(firstTable, rest);
        this.liveData = liveData;
    }

    @Override
    public final void a(Set<String> tables) {
        liveData.a();
    }
}
