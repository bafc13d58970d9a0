// Stand-in for the database runtime's RoomSQLiteQuery (not served by any registry), under the
// short names the DAO classes call: a(sql, count) makes a query with count arguments, a(index,
// value) binds one, b() releases it.
package android.arch.b.b;

import android.database.sqlite.SQLiteProgram;

public class i {
    final String sql;
    private final long[] arguments;

    private i(String sql, int argumentCount) {
        this.sql = sql;
        arguments = new long[argumentCount + 1];
    }

    public static i a(String sql, int argumentCount) {
        return new i(sql, argumentCount);
    }

    /**
     * Only longs bind here; Room also binds text, doubles, blobs and null.
     */
    public void a(int index, long value) {
        arguments[index] = value;
    }

    // This stand-in keeps no pool of queries, so there is nothing to give back.
    public void b() {
    }

    void bindTo(SQLiteProgram program) {
        for (int index = 1; index < arguments.length; index++) {
            program.bindLong(index, arguments[index]);
        }
    }
}
