// Stand-in for the database runtime's InvalidationTracker (not served by any registry), under the
// short names the database classes call: a(observer) adds an observer (d.b) of some tables. When
// the database opens, temporary triggers mark each tracked table in a log when a statement
// changes it; after each write transaction the marks are read and cleared, and each observer of
// a changed table is told.
package android.arch.b.b;

import android.database.Cursor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {
    private final String[] tables;
    private final List<d.b> observers = new CopyOnWriteArrayList<>();

    public d(f database, String... tables) {
        this.tables = tables;
    }

    public void a(d.b observer) {
        // An observer of a table missing from tables is kept here and never told; the library's
        // tracker throws instead.
        observers.add(observer);
    }

    void startTracking(android.arch.b.a.b db) {
        // Every table is tracked from the start, observed or not.
        db.c("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int tableId = 0; tableId < tables.length; tableId++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log (table_id) VALUES (?)", new Object[]{tableId});
            // A trigger takes no parameters: the table's name and its index in tables are the code's own.
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.c("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[tableId] + "_"
                        + operation + "` AFTER " + operation + " ON `" + tables[tableId]
                        + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = "
                        + tableId + "; END");
            }
        }
    }

    // Runs in a transaction, so on the connection that holds the temporary log and triggers.
    void refresh(android.arch.b.a.b db) {
        Set<String> changed = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.query("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1")) {
                while (cursor.moveToNext()) {
                    changed.add(tables[cursor.getInt(0)]);
                }
            }
            db.c("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (d.b observer : observers) {
            Set<String> observed = new HashSet<>(observer.tables);
            observed.retainAll(changed);
            if (!observed.isEmpty()) {
                observer.a(observed);
            }
        }
    }

    public abstract static class b {
        final Set<String> tables = new HashSet<>();

        public b(String firstTable, String[] rest) {
            tables.add(firstTable);
            tables.addAll(Arrays.asList(rest));
        }

        public abstract void a(Set<String> tables);
    }
}
