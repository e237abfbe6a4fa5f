/*
 * Holds constants for the d_measure_data table, for building queries with the cn.vonce.sql
 * library. There is one Column object per column, plus the table name, an alias, an empty schema,
 * bare column-name strings, and ready-made select-all and count expressions. Use the Column
 * objects where a table-qualified reference is needed and the plain strings where only the column
 * name is wanted.
 */
package com.velritra.jianao.api.entity.pojo.sql;

import cn.vonce.sql.bean.Column;

/**
 * desc 测量数据表
 *
 */
public class MeasureDatas$ {
    /**
     * Each Column pairs the table name with a column name, and every column here leaves the third
     * argument empty.
     */
    public static final Column id$ = new Column("d_measure_data", "id", "");
    public static final Column unikey$ = new Column("d_measure_data", "unikey", "");
    public static final Column type$ = new Column("d_measure_data", "type", "");
    public static final Column val$ = new Column("d_measure_data", "val", "");
    public static final Column param1$ = new Column("d_measure_data", "param1", "");
    public static final Column param2$ = new Column("d_measure_data", "param2", "");
    public static final Column param3$ = new Column("d_measure_data", "param3", "");
    public static final Column param4$ = new Column("d_measure_data", "param4", "");
    public static final Column param5$ = new Column("d_measure_data", "param5", "");
    public static final Column createtime$ = new Column("d_measure_data", "createtime", "");
    public static final String _tableName = "d_measure_data";
    public static final String _tableAlias = "d_measure_data";
    public static final String _schema = "";
    public static final String id = "id";
    public static final String unikey = "unikey";
    public static final String type = "type";
    public static final String val = "val";
    public static final String param1 = "param1";
    public static final String param2 = "param2";
    public static final String param3 = "param3";
    public static final String param4 = "param4";
    public static final String param5 = "param5";
    public static final String createtime = "createtime";
    /**
     * _all selects every column of this table, as in SELECT d_measure_data.*, and _count is the
     * row-count expression.
     */
    public static final String _all = "d_measure_data.*";
    public static final String _count = "COUNT(*)";

}
