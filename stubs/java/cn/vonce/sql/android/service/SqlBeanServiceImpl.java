// Stand-in for SqlBean's (cn.vonce, not served) service: the helper's calls on one entity's
// table, untyped as the app holds it; selectAll and select return rows of the entity class it was made for.
package cn.vonce.sql.android.service;

import android.database.sqlite.SQLiteOpenHelper;

import cn.vonce.sql.android.helper.SqlBeanHelper;

public class SqlBeanServiceImpl extends SqlBeanHelper<Object> {
    @SuppressWarnings("unchecked")
    public SqlBeanServiceImpl(SQLiteOpenHelper openHelper, Class<?> clazz) {
        super(openHelper, (Class<Object>) clazz);
    }
}
