// Stand-in for greenDAO 2.1.0's Property under the app's shrunk name: e = columnName, a() = eq().
package de.greenrobot.dao;

import de.greenrobot.dao.query.WhereCondition;

public class f extends Property {
    public final String e;

    public f(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.e = columnName;
    }

    public WhereCondition a(Object value) {
        return eq(value);
    }
}
