/*
 * Probes once, at class load, whether java.sql.Date can be loaded. If it can, five static
 * factories are filled: two j3.d_2.b_2 subclasses that turn a java.util.Date into a java.sql.Date
 * or Timestamp through epoch milliseconds, plus the three adapter factories. If it cannot, all
 * five are null, so callers must check SQL_AVAILABLE or null before use.
 */
package gson.sql;

import g3.m_2;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    public static final boolean SQL_AVAILABLE;
    public static m_2 SQL_TIMESTAMP_FACTORY;

    public static m_2 SQL_DATE_FACTORY;


    public static j3.d_2.b_2 DATE_FACTORY;


    public static j3.d_2.b_2 TIMESTAMP_FACTORY;


    public static m_2 SQL_TIME_FACTORY;

    static {
        // The java.sql types are not present on every platform.
        boolean sqlAvailable;
        try {
            Class.forName("java.sql.Date");
            sqlAvailable = true;
        } catch (ClassNotFoundException e) {
            sqlAvailable = false;
        }

        SQL_AVAILABLE = sqlAvailable;
        if(SQL_AVAILABLE) {
            DATE_FACTORY = new j3.d_2.b_2(Date.class) {
                @Override
                protected Date d(java.util.Date date) {
                    // Keeps the same instant, for example 86400000 ms becomes a java.sql.Date
                    // holding 86400000 ms.
                    return new Date(date.getTime());
                }
            };
            TIMESTAMP_FACTORY = new j3.d_2.b_2(Timestamp.class) {
                @Override
                protected Timestamp d(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            SQL_DATE_FACTORY = SqlDateAdapter.FACTORY;
            SQL_TIME_FACTORY = SqlTimeAdapter.FACTORY;
            SQL_TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            // Without java.sql every factory stays null, and none of the adapter classes is
            // touched.
            SQL_TIMESTAMP_FACTORY = null;
            SQL_DATE_FACTORY = null;
            SQL_TIME_FACTORY = null;
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }

    }
}
