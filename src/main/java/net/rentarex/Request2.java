/*
 * Request description holding a converter, an interceptor list, a handler and a name, all
 * assembled through Builder. build() copies the builder's interceptors into an unmodifiable list,
 * so a built request no longer follows the builder. toBytes hands the whole request to
 * Encoder.encode.
 */
package net.rentarex;

import encoding.Encoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request2 {
    private final Converter converter;
    private final List interceptors;
    private final Handler handler;
    /**
     * Built from Builder defaults: null converter and handler, no interceptors, and an empty name.
     */
    private static final Request2 EMPTY = new Request2.Builder().build();
    private final String name;

    public static Request2.Builder builder()
    {
        return (new Request2.Builder());
    }

    public final String getName()
    {
        return this.name;
    }

    public final Handler getHandler()
    {
        return this.handler;
    }

    public final List getInterceptors()
    {
        // For requests made by build(), the list is read-only and add() throws
        // UnsupportedOperationException.
        return this.interceptors;
    }

    public final Converter getConverter()
    {
        return this.converter;
    }

    public final byte[] toBytes()
    {
        return Encoder.encode(this);
    }

    /**
     * Stores the arguments as given; only build() makes the defensive copy, so other callers of
     * this constructor pass their own list.
     */
    Request2(Converter converter, List interceptors, Handler handler, String name) {
        this.converter = converter;
        this.interceptors = interceptors;
        this.handler = handler;
        this.name = name;
    }

    public static final class Builder {
        Builder() {
        }

        public final Request2.Builder addInterceptor(Interceptor interceptor) {
            // Duplicates are kept, and order of addition is the order stored in the list.
            this.interceptors.add(interceptor);
            return this;
        }

        public final Request2 build() {
            // The list is copied and wrapped, so interceptors added to this Builder after build()
            // do not appear in requests already built.
            return new Request2(this.converter, Collections.unmodifiableList(new ArrayList(this.interceptors)), this.handler, this.name);
        }

        /**
         * Accepts null, which replaces the empty-string default.
         */
        public final Request2.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public final Request2.Builder setHandler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public final Request2.Builder setConverter(Converter converter) {
            this.converter = converter;
            return this;
        }

        /**
         * Defaults used when a setter is never called.
         */
        private Converter converter = null;
        private List interceptors = new ArrayList();
        private Handler handler = null;
        private String name = "";
    }
}
