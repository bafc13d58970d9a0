// Stand-in for the database runtime's RoomOpenHelper (not served by any registry), under the
// short names the database classes call. Its delegate h.a: a() after creation, a(db) drops the
// tables, b(db) creates them, c(db) on open, d(db) checks their shape. On open it checks the
// identity hash stored in room_master_table, then the tables' shape.
package android.arch.b.b;

import android.database.Cursor;

public class h extends android.arch.b.a.c.a {
    private final h.a delegate;
    private final String identityHash;
    private final String legacyHash;

    public h(a_2 configuration, h.a delegate, String identityHash, String legacyHash) {
        // The version is always 1 in this stub; Room passes the delegate's schema version.
        super(1);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(android.arch.b.a.b db) {
        delegate.b(db);
        delegate.a();
    }

    @Override
    public void onOpen(android.arch.b.a.b db) {
        String found = "";
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", "42")) {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        }
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("The database's schema changed without a new version: expected identity "
                    + identityHash + ", found " + found);
        }
        delegate.d(db);
        delegate.c(db);
    }

    public abstract static class a {
        public abstract void a();

        public abstract void a(android.arch.b.a.b db);

        public abstract void b(android.arch.b.a.b db);

        public abstract void c(android.arch.b.a.b db);

        public abstract void d(android.arch.b.a.b db);
    }
}
