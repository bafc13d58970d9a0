// Stand-in for the database runtime's DatabaseConfiguration (not served by any registry), under
// the short names the database classes read: a is the open helper factory, b the context and c
// the database name.
package android.arch.b.b;

import android.content.Context;

public class a_2 {
    public final android.arch.b.a.c.Factory a;
    public final Context b;
    public final String c;

    a_2(android.arch.b.a.c.Factory factory, Context context, String name) {
        a = factory;
        b = context;
        c = name;
    }
}
