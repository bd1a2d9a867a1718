// Stand-in for the teacher app's backend (the server behind net/ApiService.java), which can't be
// had here: a small HTTP server on 127.0.0.1 that answers ApiService's paths from its own state,
// seeded from stubs/backend/seed.json and changed by what the app posts.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** Answers one call; returns a JsonElement (sent as JSON) or a String (sent as HTML). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer with an envelope that carries a failure code. */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** The whole state: the seed's objects, changed in place by the calls. */
    public final JsonObject state;
    /** Login tokens and the teacher id each stands for. */
    public final Map<String, String> tokens = new HashMap<>();
    private int nextId = 1000;

    private BackendStandIn(JsonObject seed) throws IOException {
        this.state = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        LoginRoutes.register(this);
        OrderRoutes.register(this);
        SlotRoutes.register(this);
        CollegeRoutes.register(this);
        ProfileRoutes.register(this);
        IncomeRoutes.register(this);
        EducationRoutes.register(this);
        HomeRoutes.register(this);
    }

    /** Starts a stand-in on a free port of 127.0.0.1, seeded from seed.json on the classpath. */
    public static BackendStandIn start() throws IOException {
        try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the classpath");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            BackendStandIn standIn = new BackendStandIn(seed);
            standIn.server.start();
            return standIn;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public void get(String regex, Handler handler) {
        routes.add(new Route("GET", regex, handler));
    }

    public void post(String regex, Handler handler) {
        routes.add(new Route("POST", regex, handler));
    }

    public void delete(String regex, Handler handler) {
        routes.add(new Route("DELETE", regex, handler));
    }

    // ---- envelopes ----------------------------------------------------------------------------

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "操作成功");
        o.add("data", toJson(data));
        return o;
    }

    /** A list answer that carries its items as rows (and the page count for the paged ones). */
    public static JsonObject rows(Object rows, int pageTotal) {
        JsonObject o = ok(null);
        o.add("rows", toJson(rows));
        o.addProperty("pageTotal", pageTotal);
        return o;
    }

    /** The items of one page (pages count from 1). */
    public static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** How many pages of this size hold count items. */
    public static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    /** A field as a string, or "" where the object or field is missing. */
    public static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static JsonElement toJson(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    // ---- serving ------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        byte[] answer;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Call call = new Call(this, ex);
            Object result = null;
            boolean found = false;
            for (Route route : routes) {
                if (!route.method.equals(ex.getRequestMethod())) continue;
                Matcher m = route.pattern.matcher(call.path);
                if (!m.matches()) continue;
                for (int i = 1; i <= m.groupCount(); i++) call.params.add(m.group(i));
                found = true;
                synchronized (this) {
                    result = route.handler.handle(call);
                }
                break;
            }
            if (!found) {
                status = 404;
                result = fail(404, "no such path: " + ex.getRequestMethod() + " " + call.path);
            } else if (result instanceof String) {
                type = "text/html; charset=utf-8";
            }
            answer = result.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Refused r) {
            answer = fail(r.code, r.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** One request: its path, the path's groups, query, headers and body. */
    public static final class Call {
        private final BackendStandIn standIn;
        public final String path;
        public final List<String> params = new ArrayList<>();
        private final Map<String, String> query = new HashMap<>();
        private final HttpExchange ex;
        public final byte[] body;

        Call(BackendStandIn standIn, HttpExchange ex) throws IOException {
            this.standIn = standIn;
            this.ex = ex;
            this.path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) continue;
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                in.transferTo(buf);
            }
            body = buf.toByteArray();
        }

        public String param(int i) {
            return params.get(i);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            return JsonParser.parseString(text());
        }

        /** The teacher id that the Authorization token stands for; an unknown token is refused. */
        public String teacherId() {
            String id = standIn.tokens.get(header("Authorization"));
            if (id == null) throw new Refused(401, "登录已失效，请重新登录");
            return id;
        }
    }
}
