// Stand-in for the database runtime's SupportSQLiteDatabase (not served by any registry), under
// the short name the database classes call: the framework's SQLiteDatabase behind it.
package android.arch.b.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b {
    final SQLiteDatabase database;

    b(SQLiteDatabase database) {
        this.database = database;
    }

    // Runs one statement that returns no rows.
    public void c(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public Cursor query(String sql, String... selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public Cursor query(SQLiteDatabase.CursorFactory factory, String sql) {
        return database.rawQueryWithFactory(factory, sql, null, null);
    }

    public f compileStatement(String sql) {
        return new f(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }
}
