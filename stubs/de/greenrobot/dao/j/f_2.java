// Stand-in for greenDAO 2.1.0's QueryBuilder under the app's shrunk name: l() = where, j() = orderAsc, c() = build.
package de.greenrobot.dao.j;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class f_2<T> extends QueryBuilder<T> {
    public f_2(AbstractDao<T, ?> dao) {
        super(dao);
    }

    public f_2<T> l(WhereCondition cond, WhereCondition... more) {
        where(cond, more);
        return this;
    }

    public f_2<T> j(Property... properties) {
        orderAsc(properties);
        return this;
    }

    public g_2<T> c() {
        return new g_2<>(build());
    }
}
