// Stand-in for the app's server (not to be had): a small HTTP server on this machine answering the
// endpoints the app calls from its own in-memory Store, in the envelope the app reads
// ({"code":"200","message":...,"result":{...,"errCode":0}}), plus the live T31 WebSocket
// (/health/ws/real-time-temperature-measurement) on a second local port.
package com.velritra.jianao.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    public static final String BASE_URL_PROPERTY = "velritra.baseUrl";
    public static final String GOOGLE_AUTH_URL_PROPERTY = "velritra.googleAuthUrl";
    public static final String WS_URL_PROPERTY = "velritra.wsUrl";
    static final String SOCKET_PATH = "/health/ws/real-time-temperature-measurement";

    private static StandInServer instance;

    private final Gson gson = new Gson();
    private final Store store;
    private final HttpServer http;
    private final Socket socket;

    private StandInServer() throws IOException, InterruptedException {
        // Binds to the loopback address on a port the system picks, so the server is reachable
        // only from this machine and its address differs on each run, unlike the app's remote
        // server; the system properties set at the end of this constructor pass the address on.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        socket = new Socket();
        socket.setDaemon(true);
        socket.start();
        if (!socket.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("WebSocket server did not start");
        }
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        System.setProperty(GOOGLE_AUTH_URL_PROPERTY, baseUrl);
        System.setProperty(WS_URL_PROPERTY, "ws://127.0.0.1:" + socket.getPort() + "/");
    }

    /** Starts the server once per JVM on free local ports and points the app's settings at it. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in server failed to start", e);
            }
        }
        return instance;
    }

    /** How many times a client has opened the live socket. */
    public int socketOpens() {
        return socket.opens.get();
    }

    /** What the server holds, for tests to read and arrange. */
    public Store store() {
        return store;
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject params = new JsonObject();
            Map<String, Store.Part> parts = new LinkedHashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                addPairs(query, params);
            }
            JsonElement json = JsonNull.INSTANCE;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, parts, params);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    addPairs(text, params);
                } else {
                    json = JsonParser.parseString(text);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            params.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
            String token = exchange.getRequestHeaders().getFirst("Access-Token");
            if (token == null && params.has("Access-Token")) {
                token = params.get("Access-Token").getAsString();
            }
            Store.Reply reply = store.call(path, params, json, parts, token);
            if (reply.raw != null) {
                send(exchange, reply.status, reply.contentType, reply.raw);
                return;
            }
            sendEnvelope(exchange, reply.status, reply.code, reply.message, reply.result);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(exchange, 200, "500", String.valueOf(e), null);
        }
    }

    /** Answers the status (200, or 401 for a request without a session) with the envelope the app reads; a null result is left out. */
    private void sendEnvelope(HttpExchange exchange, int status, String code, String message, Object result) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("result", result);
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Adds the name=value pairs of a query string or form body, each decoded. */
    private static void addPairs(String text, JsonObject params) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body: file parts go to parts, plain fields to params. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, Store.Part> parts, JsonObject params) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    String type = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            type = line.substring(13).trim();
                        }
                    }
                    parts.put(name, new Store.Part(fileName, type, data));
                } else {
                    params.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int start = i + marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The live T31 socket: takes SocketReq frames ({type,uniKey,val,userMeasurementId}), keeps each
     * reading, passes it on to the other open sockets (monitors), and ends a check on uniKey
     * CHECK_END by answering with a CHECK_END message.
     */
    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        final AtomicInteger opens = new AtomicInteger();

        Socket() {
            super(new InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            opens.incrementAndGet();
            String resource = handshake.getResourceDescriptor();
            if (!resource.startsWith(SOCKET_PATH)) {
                conn.close(1008, "unknown path");
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject frame;
            try {
                frame = JsonParser.parseString(message).getAsJsonObject();
            } catch (RuntimeException e) {
                conn.send("{\"error\":\"bad frame\"}");
                return;
            }
            String uniKey = Store.str(frame, "uniKey");
            if ("CHECK_END".equals(uniKey)) {
                store.endCheck(Store.str(frame, "userMeasurementId"));
                conn.send(message);
                return;
            }
            store.socketReading(Store.str(frame, "type"), uniKey, Store.str(frame, "val"), Store.str(frame, "userMeasurementId"));
            for (WebSocket other : getConnections()) {
                if (other != conn && other.isOpen()) {
                    other.send(message);
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                ex.printStackTrace();
            }
        }
    }
}
