// Stand-in for the database runtime's EntityInsertionAdapter (not served by any registry), under
// the short names the DAO classes call: a() gives the SQL, a(statement, entity) binds it,
// a(entity) inserts one entity.
package android.arch.b.b;

public abstract class c {
    private final f database;

    public c(f database) {
        this.database = database;
    }

    public abstract String a();

    public abstract void a(android.arch.b.a.f statement, Object entity);

    public final void a(Object entity) {
        // A new statement per insert; the library's adapter reuses one.
        android.arch.b.a.f statement = database.compileStatement(a());
        a(statement, entity);
        statement.executeInsert();
    }
}
