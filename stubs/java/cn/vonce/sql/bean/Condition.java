// Stand-in for SqlBean's (cn.vonce, not served) where-condition builder, as the app calls it:
// where() opens it on a Select/Delete, eq(column, value) adds "column = value" (joined by AND),
// back() goes back to the statement.
package cn.vonce.sql.bean;

import java.util.ArrayList;
import java.util.List;

public class Condition<B> {
    private final B back;
    private final List<String> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    Condition(B back) {
        this.back = back;
    }

    /** Adds "column = value". */
    public Condition<B> eq(String column, Object value) {
        columns.add(column);
        values.add(value);
        return this;
    }

    /** Back to the statement. */
    public B back() {
        return back;
    }

    /** The clause with ? for each value, e.g. "unikey = ?"; null when there is no condition. */
    public String getClause() {
        if (columns.isEmpty()) {
            return null;
        }
        StringBuilder clause = new StringBuilder();
        for (String column : columns) {
            if (clause.length() > 0) {
                clause.append(" AND ");
            }
            clause.append('"').append(column.replace("\"", "")).append("\" = ?");
        }
        return clause.toString();
    }

    /** The values of the clause's parameters, in order. */
    public String[] getArgs() {
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(values.get(i));
        }
        return args;
    }
}
