// Stand-in for the database runtime's Room (not served by any registry), under the short names
// the database classes call: a(context, class, name) gives a builder whose a() makes the
// database from the class's generated _Impl.
package android.arch.b.b;

import android.content.Context;

public final class e {

    private e() {
    }

    public static <T extends f> Builder<T> a(Context context, Class<T> databaseClass, String name) {
        return new Builder<>(context, databaseClass, name);
    }

    public static final class Builder<T extends f> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;

        Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public T a() {
            T database;
            try {
                database = databaseClass.cast(Class.forName(databaseClass.getName() + "_Impl", true,
                        databaseClass.getClassLoader()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException exception) {
                throw new RuntimeException("Cannot create the database " + databaseClass.getName() + "_Impl", exception);
            }
            database.init(new a_2(new android.arch.b.a.c.Factory(), context, name));
            return database;
        }
    }
}
