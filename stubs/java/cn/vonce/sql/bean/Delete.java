// Stand-in for SqlBean's (cn.vonce, not served) Delete statement: only its where condition is used.
package cn.vonce.sql.bean;

public class Delete {
    private final Condition<Delete> where = new Condition<>(this);

    /** The where condition. */
    public Condition<Delete> where() {
        return where;
    }

    public Condition<Delete> getWhere() {
        return where;
    }
}
