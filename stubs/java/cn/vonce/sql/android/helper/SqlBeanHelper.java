// Stand-in for SqlBean's (cn.vonce, not served) Android helper: the table of one entity class
// (named by @SqlTable, key field marked @SqlId) over android.database.sqlite, with the calls the
// app makes: insert, selectAll, select (where) and delete (where). Values are bound
// as parameters.
package cn.vonce.sql.android.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.vonce.sql.annotation.SqlId;
import cn.vonce.sql.annotation.SqlTable;
import cn.vonce.sql.bean.Condition;
import cn.vonce.sql.bean.Delete;
import cn.vonce.sql.bean.Select;

/**
 * Builds the table once, in the constructor, from the class's non-static declared fields:
 * whole-number, boolean and Date fields become INTEGER columns, float and double fields become
 * REAL, and all others become TEXT. insert skips null fields, stores Dates as epoch milliseconds
 * and booleans as 1 or 0, and counts only rows whose insert does not return -1. query makes one
 * bean per row through the no-argument constructor, in rowid order. Null or absent columns are
 * skipped, so those fields keep their defaults, and a reflection failure is rethrown as
 * IllegalStateException.
 */
public class SqlBeanHelper<T> {
    private final SQLiteOpenHelper openHelper;
    private final Class<T> clazz;
    private final String table;
    private final List<Field> fields = new ArrayList<>();

    public SqlBeanHelper(SQLiteOpenHelper openHelper, Class<T> clazz) {
        this.openHelper = openHelper;
        this.clazz = clazz;
        SqlTable sqlTable = clazz.getAnnotation(SqlTable.class);
        this.table = sqlTable != null ? sqlTable.value() : clazz.getSimpleName();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i > 0 ? ", " : "").append('"').append(field.getName()).append("\" ");
            if (field.isAnnotationPresent(SqlId.class)) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(isInteger(field.getType()) ? "INTEGER" : isReal(field.getType()) ? "REAL" : "TEXT");
            }
        }
        openHelper.getWritableDatabase().execSQL(sql.append(")").toString());
    }

    /** Inserts the beans; returns how many were inserted. */
    @SafeVarargs
    public final int insert(T... beans) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        int count = 0;
        for (T bean : beans) {
            ContentValues values = new ContentValues();
            for (Field field : fields) {
                Object value = get(field, bean);
                if (value == null) {
                    continue;
                }
                String name = field.getName();
                if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Long || value instanceof Integer || value instanceof Short) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else {
                    values.put(name, value.toString());
                }
            }
            if (db.insert("\"" + table + "\"", null, values) != -1) {
                count++;
            }
        }
        return count;
    }

    /** All rows, in insertion order. */
    public <R> List<R> selectAll() {
        return query(null, null);
    }

    /** The rows the select's condition matches, in insertion order. */
    public <R> List<R> select(Select select) {
        Condition<Select> where = select.getWhere();
        return query(where.getClause(), where.getArgs());
    }

    /** Deletes the rows the condition matches; returns how many. */
    public int delete(Delete delete) {
        Condition<Delete> where = delete.getWhere();
        return openHelper.getWritableDatabase().delete("\"" + table + "\"", where.getClause(), where.getArgs());
    }

    @SuppressWarnings("unchecked")
    private <R> List<R> query(String clause, String[] args) {
        List<R> rows = new ArrayList<>();
        try (Cursor cursor = openHelper.getReadableDatabase().query("\"" + table + "\"", null, clause, args,
                null, null, "rowid")) {
            while (cursor.moveToNext()) {
                T bean = clazz.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    field.set(bean, read(cursor, index, field.getType()));
                }
                rows.add((R) bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == Long.class || type == long.class) {
            return cursor.getLong(index);
        } else if (type == Integer.class || type == int.class) {
            return cursor.getInt(index);
        } else if (type == Short.class || type == short.class) {
            return cursor.getShort(index);
        } else if (type == Double.class || type == double.class) {
            return cursor.getDouble(index);
        } else if (type == Float.class || type == float.class) {
            return cursor.getFloat(index);
        } else if (type == Boolean.class || type == boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        return cursor.getString(index);
    }

    private static Object get(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isInteger(Class<?> type) {
        return type == Long.class || type == long.class || type == Integer.class || type == int.class
                || type == Short.class || type == short.class || type == Boolean.class || type == boolean.class
                || type == Date.class;
    }

    private static boolean isReal(Class<?> type) {
        return type == Double.class || type == double.class || type == Float.class || type == float.class;
    }
}
