// Stand-in for the database runtime's RoomDatabase (not served by any registry), under the short
// names the database classes call: a() and b(configuration) are made by the _Impl, a_4 is the
// open database, e_3 the callbacks (none are added here), c_3 the invalidation tracker, a(db)
// starts tracking, a(query) reads, d(), f() and e() begin, mark and end a transaction.
package android.arch.b.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import java.util.List;

public abstract class f {
    protected volatile android.arch.b.a.b a_4;
    protected List<Object> e_3;
    public d c_3;
    private android.arch.b.a.c openHelper;

    void init(a_2 configuration) {
        openHelper = b(configuration);
        c_3 = a();
    }

    public abstract d a();

    public abstract android.arch.b.a.c b(a_2 configuration);

    protected void a(android.arch.b.a.b db) {
        c_3.startTracking(db);
    }

    /**
     * Unlike Room, which rejects main-thread queries unless allowed, this stub runs them on any
     * thread.
     */
    public Cursor a(final i query) {
        return openHelper.getWritableDatabase().query((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql);
    }

    android.arch.b.a.f compileStatement(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    public void d() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void f() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    // Once the outermost transaction ends, the observers of the tables it changed are told.
    public void e() {
        android.arch.b.a.b db = openHelper.getWritableDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            c_3.refresh(db);
        }
    }
}
