// Stand-in for SqlBean's (cn.vonce, not served) Select statement: only its where condition is used.
package cn.vonce.sql.bean;

public class Select {
    private final Condition<Select> where = new Condition<>(this);

    /** The where condition. */
    public Condition<Select> where() {
        return where;
    }

    public Condition<Select> getWhere() {
        return where;
    }
}
