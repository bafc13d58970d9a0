// Stand-in for the database runtime's EntityDeletionOrUpdateAdapter (not served by any registry),
// under the short names the DAO classes call: a() gives the SQL, a(statement, entity) binds it,
// a(entity) runs it for one entity.
package android.arch.b.b;

public abstract class b {
    private final f database;

    public b(f database) {
        this.database = database;
    }

    public abstract String a();

    public abstract void a(android.arch.b.a.f statement, Object entity);

    public final int a(Object entity) {
        // A new statement on each call; the library's adapter reuses one.
        android.arch.b.a.f statement = database.compileStatement(a());
        a(statement, entity);
        return statement.executeUpdateDelete();
    }
}
