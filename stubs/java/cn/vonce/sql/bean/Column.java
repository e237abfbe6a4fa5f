// Stand-in for SqlBean's (cn.vonce, not served) Column: a column of a table, with an alias.
package cn.vonce.sql.bean;

public class Column {
    private final String tableAlias;
    private final String name;
    private final String alias;

    public Column(String tableAlias, String name, String alias) {
        this.tableAlias = tableAlias;
        this.name = name;
        this.alias = alias;
    }

    public String getTableAlias() {
        return tableAlias;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }
}
