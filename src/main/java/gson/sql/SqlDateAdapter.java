/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern, and JSON
 * null maps to null in both directions. FACTORY builds a new adapter for each matching request,
 * and each adapter owns one SimpleDateFormat that is only used inside synchronized blocks. read
 * parses the text and rebuilds a java.sql.Date from epoch milliseconds; write casts its value and
 * delegates to writeDate.
 */
package gson.sql;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import g3.l_2;
import g3.m_2;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateAdapter extends l_2 {
    static final m_2 FACTORY = new m_2() {
        @Override
        public l_2 a(g3.c_2 gson, n3.a_2 typeToken) {
            // Matches only the exact class java.sql.Date from the token's c(); any other class,
            // subclasses included, gets null.
            return typeToken.c() == Date.class?new SqlDateAdapter():null;
        }
    };
    /**
     * SimpleDateFormat keeps mutable state, so every use below is inside synchronized(this). Month
     * names follow the default locale, and the single d means day 5 prints as "5", not "05".
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }


    public void writeDate(JsonWriter out, Date value) {
        try {
            if(value == null) {
                out.nullValue();
            } else {
                String dateFormatAsString;
                synchronized(this) {
                    dateFormatAsString = this.format.format(value);
                }

                out.value(dateFormatAsString);
            }
        } catch (Throwable thrown) {
            // Checked I/O exceptions from the writer leave unwrapped even though this method
            // declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Date read(JsonReader in) {
        try {
            // The null token must be consumed so the reader moves past it before returning.
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                String date = in.nextString();

                try {
                    synchronized(this) {
                        java.util.Date utilDate = this.format.parse(date);
                        // The pattern has no time fields, so the result is midnight of that day in
                        // the default time zone.
                        return new Date(utilDate.getTime());
                    }
                } catch (ParseException e) {
                    // Unparseable text is reported with the reader's previous path, and the outer
                    // catch passes this exception on unchanged.
                    throw new JsonSyntaxException("Failed parsing \'" + date + "\' as SQL Date; at path " + in.getPreviousPath(), e);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // The cast fails for anything other than a java.sql.Date; null passes it and is written as
        // JSON null.
        this.writeDate(out, (Date)value);
    }

    // Lets checked I/O exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
