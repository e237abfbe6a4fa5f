/*
 * Handles java.sql.Timestamp by delegating to the l_2 that gson.p returns for java.util.Date.
 * Writing passes the Timestamp straight through, since it is a java.util.Date. Reading converts
 * the delegate's result back through epoch milliseconds.
 */
package gson.sql;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import g3.l_2;
import g3.m_2;

import java.sql.Timestamp;
import java.util.Date;

class SqlTimestampAdapter extends l_2 {
    static final m_2 FACTORY = new m_2() {
        @Override
        public l_2 a(g3.c_2 gson, n3.a_2 typeToken) {
            if(typeToken.c() == Timestamp.class) {
                // The delegate is looked up once, when the factory matches, and is then held for
                // the adapter's lifetime.
                l_2 dateTypeAdapter = gson.p(Date.class);
                return new SqlTimestampAdapter(dateTypeAdapter);
            } else {
                return null;
            }
        }
    };
    private final l_2 dateAdapter;

    private SqlTimestampAdapter(l_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }


    public void writeTimestamp(JsonWriter out, Timestamp value) {
        this.dateAdapter.write(out, value);
    }

    @Override
    public Timestamp read(JsonReader in) {
        Date date = (Date) this.dateAdapter.read(in);
        // Only milliseconds carry over, so any finer nanos are not restored; a null result stays
        // null.
        return date != null?new Timestamp(date.getTime()):null;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        this.writeTimestamp(out, (Timestamp)value);
    }
}
