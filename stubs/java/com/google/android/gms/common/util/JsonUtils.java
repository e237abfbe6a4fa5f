// Stands in for Google Play services' com.google.android.gms.common.util.JsonUtils (not on Maven
// Central): only unescapeString, which LoginActivity calls on the text the Google sign-in page hands
// back.
package com.google.android.gms.common.util;

public final class JsonUtils {

    private JsonUtils() {
    }

    /** Undoes JSON string escapes: \" \\ \/ \b \f \n \r \t and \\uXXXX. */
    public static String unescapeString(String text) {
        if (text == null || text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 >= text.length()) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            switch (next) {
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'n': out.append('\n'); break;
                case 'r': out.append('\r'); break;
                case 't': out.append('\t'); break;
                case 'u':
                    if (i + 4 < text.length()) {
                        out.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16));
                        i += 4;
                    } else {
                        out.append('\\').append(next);
                    }
                    break;
                default: out.append(next); break;
            }
        }
        return out.toString();
    }
}
