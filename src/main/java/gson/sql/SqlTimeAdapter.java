/*
 * Converts java.sql.Time values to and from JSON strings in the "hh:mm:ss a" pattern, and JSON
 * null maps to null in both directions. FACTORY builds a new adapter for each matching request,
 * and each adapter owns one SimpleDateFormat that is only used inside synchronized blocks. read
 * parses the text and rebuilds a Time from epoch milliseconds; write casts its value and delegates
 * to writeTime.
 */
package gson.sql;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import g3.l_2;
import g3.m_2;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SqlTimeAdapter extends l_2 {
    static final m_2 FACTORY = new m_2() {
        @Override
        public l_2 a(g3.c_2 gson, n3.a_2 typeToken) {
            // Matches only the exact class java.sql.Time from the token's c(); any other class
            // gets null.
            return typeToken.c() == Time.class?new SqlTimeAdapter():null;
        }
    };
    /**
     * A 12-hour clock with an AM/PM marker: 14:05:09 writes as "02:05:09 PM" under an English
     * default locale. The formatter is mutable, so every use is synchronized.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }


    public void writeTime(JsonWriter out, Time value) {
        try {
            if(value == null) {
                out.nullValue();
            } else {
                String timeString;
                synchronized(this) {
                    timeString = this.format.format(value);
                }

                out.value(timeString);
            }
        } catch (Throwable thrown) {
            // Checked I/O exceptions from the writer leave unwrapped even though this method
            // declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Time read(JsonReader in) {
        try {
            // The null token must be consumed so the reader moves past it before returning.
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                String time = in.nextString();

                try {
                    synchronized(this) {
                        Date date = this.format.parse(time);
                        // Only time fields are parsed, so the date part falls on the epoch day in
                        // the default time zone.
                        return new Time(date.getTime());
                    }
                } catch (ParseException e) {
                    // Unparseable text is reported with the reader's previous path, and the outer
                    // catch passes this exception on unchanged.
                    throw new JsonSyntaxException("Failed parsing \'" + time + "\' as SQL Time; at path " + in.getPreviousPath(), e);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // The cast fails for anything other than a java.sql.Time; null passes it and is written as
        // JSON null.
        this.writeTime(out, (Time)value);
    }

    // Lets checked I/O exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
