// Stand-in for the database runtime's SupportSQLiteOpenHelper (not served by any registry), under
// the short names the database classes call: c.a is its callback, c.b its configuration (built
// by c.b.a), c.Factory the factory that opens it on the framework's SQLiteOpenHelper.
package android.arch.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c {
    private final SQLiteOpenHelper helper;

    c(final b configuration) {
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, configuration.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.callback.onCreate(new android.arch.b.a.b(db));
            }

            // The framework-backed helper hands an upgrade on to its callback; this one drops it.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Every database here stays at version 1, so none is ever upgraded.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                configuration.callback.onOpen(new android.arch.b.a.b(db));
            }
        };
    }

    /**
     * Each call wraps the database in a new b.
     */
    public android.arch.b.a.b getWritableDatabase() {
        return new android.arch.b.a.b(helper.getWritableDatabase());
    }

    public abstract static class a {
        final int version;

        protected a(int version) {
            this.version = version;
        }

        public abstract void onCreate(android.arch.b.a.b db);

        public abstract void onOpen(android.arch.b.a.b db);
    }

    public static class b {
        final Context context;
        final String name;
        final c.a callback;

        b(Context context, String name, c.a callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static b.a a(Context context) {
            b.a builder = new b.a();
            builder.a = context;
            return builder;
        }

        public static class a {
            public Context a;
            public String b;
            public c.a c;

            public android.arch.b.a.c.b a() {
                return new android.arch.b.a.c.b(a, b, c);
            }
        }
    }

    public static class Factory {
        public android.arch.b.a.c a(android.arch.b.a.c.b configuration) {
            return new android.arch.b.a.c(configuration);
        }
    }
}
