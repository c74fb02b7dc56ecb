/*
 * Stand-in for the app's backend (the real server can't be had): a small HTTP server on this
 * machine that answers the endpoints of the app's ApiService, keeping accounts, uploads, tasks and
 * feedback in memory. It answers as for an account that has paid for nothing. Tests start it with
 * StubBackend.instance(), which also points the app's base URL setting (app.base.url) at it.
 */
package stub.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubBackend {

    /** One request: its path, its parameters (query, form or multipart text parts) and uploaded files. */
    public static class Request {
        public String path;
        public String method;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public byte[] body = new byte[0];

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }
    }

    /** What an endpoint answers: a JSON value, or raw bytes for a file. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** Raw bytes answered as they are, for served files. */
    public static class Bytes {
        public final byte[] data;
        public final String type;

        public Bytes(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private static StubBackend instance;

    public final HttpServer server;
    public final String baseUrl;
    public final Gson gson = new Gson();
    public final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** Every request received, in order. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** Stored files, served under files/NAME. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StubBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        register("files/", request -> {
            byte[] data = files.get(request.path.substring("files/".length()));
            return data == null ? null : new Bytes(data, "application/octet-stream");
        });
        CommonEndpoints.register(this);
        RepairEndpoints.register(this);
        StartEndpoints.register(this);
        ScanEndpoints.register(this);
        AccountEndpoints.register(this);
    }

    /** Starts the server once per test run and points the app at it. */
    public static synchronized StubBackend instance() {
        if (instance == null) {
            try {
                instance = new StubBackend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("app.base.url", instance.baseUrl);
        return instance;
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Stores a file and returns the URL it is served under. */
    public String storeFile(String name, byte[] data) {
        files.put(name, data);
        return baseUrl + "files/" + name;
    }

    /** The paths requested so far. */
    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        synchronized (requests) {
            for (Request request : requests) {
                paths.add(request.path);
            }
        }
        return paths;
    }

    /** The standard answer: status 1 with data. */
    public static Map<String, Object> ok(Object data) {
        return answer(1, "success", data);
    }

    public static Map<String, Object> fail(String msg) {
        return answer(-1, msg, null);
    }

    public static Map<String, Object> answer(int status, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("msg", msg);
        map.put("server_time", System.currentTimeMillis() / 1000);
        map.put("data", data);
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = read(exchange);
            requests.add(request);
            Endpoint endpoint = endpoints.get(request.path);
            if (endpoint == null) {
                for (Map.Entry<String, Endpoint> entry : endpoints.entrySet()) {
                    if (entry.getKey().endsWith("/") && request.path.startsWith(entry.getKey())) {
                        endpoint = entry.getValue();
                    }
                }
            }
            Object result = endpoint == null ? null : endpoint.handle(request);
            if (result == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (result instanceof Bytes) {
                send(exchange, 200, ((Bytes) result).type, ((Bytes) result).data);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(request, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        }
        return request;
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: parts with a filename become files, others parameters. */
    private static void parseMultipart(Request request, String boundary) {
        byte[] body = request.body;
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int headerStart = start + marker.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, marker, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                request.files.put(name, content);
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
