// Stand-in for greenDAO 2.1.0's Query under the app's shrunk name: d() = forCurrentThread, f() = list, g() = unique.
package de.greenrobot.dao.j;

import de.greenrobot.dao.query.Query;

import java.util.List;

public class g_2<T> {
    private final Query<T> query;

    g_2(Query<T> query) {
        this.query = query;
    }

    public g_2<T> d() {
        return new g_2<>(query.forCurrentThread());
    }

    public List<T> f() {
        return query.list();
    }

    public T g() {
        return query.unique();
    }
}
