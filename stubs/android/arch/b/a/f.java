// Stand-in for the database runtime's SupportSQLiteStatement (not served by any registry), under
// the short names the database classes call: a() binds null, a(index, value) binds a value.
package android.arch.b.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    private final SQLiteStatement statement;

    f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /**
     * Closing after one run means an f executes only once here; the library's statement stays open
     * for reuse.
     */
    public long executeInsert() {
        try {
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public int executeUpdateDelete() {
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
