// Stand-in for the company's backend: one loopback HTTP server that answers the app's FrontendApi and
// AuthApi calls and the sign-in (AppAuth authorize/token) requests, from in-memory state seeded by
// /backend/seed.json on the class path. Start: BackendServer.start(port); or main [port] (default 8089).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One loopback HTTP server answers every route from a single in-memory JSON state. That state is
 * loaded from the seed on the class path, with each {today…} placeholder set relative to the day
 * the server starts, so every start begins from the seed again. Auth registers its routes through
 * on, and dispatch sends each request to the first route whose path and method both match.
 */
public final class BackendServer {

    /** What a handler throws to answer with an error status. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply other than 200 with JSON: raw bytes, a status, a redirect. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;
        final String location;

        Reply(int status, String type, byte[] bytes, String location) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        final HttpExchange exchange;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> query;
        final byte[] body;
        JsonObject user;

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
            this.query = form(exchange.getRequestURI().getRawQuery());
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String need(String name) {
            String value = q(name);
            if (value == null || value.isEmpty()) throw new Fail(400, "missing " + name);
            return value;
        }

        double number(String name) {
            try {
                return Double.parseDouble(need(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad number " + name);
            }
        }

        JsonObject json() {
            try {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) return parsed.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new Fail(400, "a JSON object body is required");
        }

        /** This server's own address as the client reached it, ending in "/". */
        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean signedIn;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean signedIn, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();
    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)}");
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?(?: ([-\\w/]+))?}");

    public final int port;
    final JsonObject state;
    final Auth auth;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        state = loadSeed();
        auth = new Auth(this);
        new Frontend(this);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        // The server listens on the loopback address only, so it cannot be reached from another
        // machine. With a port of 0 the system picks a free one, which is read back into port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with freshly seeded state. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port + "/");
        Thread.currentThread().join();
    }

    /** Adds a route; the template is the path as the app's Retrofit annotation gives it. */
    void on(String method, String template, boolean signedIn, Handler handler) {
        List<String> names = new ArrayList<>();
        String rest = template.startsWith("/") ? template.substring(1) : template;
        Matcher m = PARAM.matcher(rest);
        StringBuilder regex = new StringBuilder("/");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(rest.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(rest.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE), names, signedIn, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = null;
            Matcher found = null;
            boolean pathKnown = false;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (candidate.method.equals(exchange.getRequestMethod())) {
                    route = candidate;
                    found = m;
                    break;
                }
            }
            // A path that matches some route, but not with this method, gets a 405; a path no
            // route matches gets a 404. Route patterns ignore case, so a path differing only in
            // letter case still matches.
            if (route == null) throw new Fail(pathKnown ? 405 : 404, "no route for " + exchange.getRequestMethod() + " " + path);
            Call call;
            try (InputStream in = exchange.getRequestBody()) {
                call = new Call(exchange, in.readAllBytes());
            }
            for (int i = 0; i < route.names.size(); i++) call.path.put(route.names.get(i), found.group(i + 1));
            Object result;
            // Handlers run one at a time under the server's lock, even though four threads accept
            // requests. Handlers may therefore read and change the shared state and Auth's maps
            // without locking of their own.
            synchronized (this) {
                if (route.signedIn) {
                    call.user = auth.userFor(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (call.user == null) throw new Fail(401, "unknown or expired token");
                }
                result = route.handler.handle(call);
            }
            send(exchange, result);
        } catch (Fail fail) {
            JsonObject error = new JsonObject();
            error.addProperty("message", fail.getMessage());
            if (fail.status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            send(exchange, new Reply(fail.status, "application/json", GSON.toJson(error).getBytes(StandardCharsets.UTF_8), null));
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            send(exchange, new Reply(500, "application/json", GSON.toJson(error).getBytes(StandardCharsets.UTF_8), null));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Object result) throws IOException {
        Reply reply = result instanceof Reply ? (Reply) result
                : result == null ? new Reply(200, null, new byte[0], null)
                : new Reply(200, "application/json; charset=utf-8",
                        GSON.toJson(visible((JsonElement) result)).getBytes(StandardCharsets.UTF_8), null);
        if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        if (reply.bytes.length > 0) exchange.getResponseBody().write(reply.bytes);
    }

    /** A copy without the keys that start with "_": those hold state the real service keeps to itself. */
    static JsonElement visible(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) copy.add(visible(item));
            return copy;
        }
        if (!element.isJsonObject()) return element;
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            if (!entry.getKey().startsWith("_")) copy.add(entry.getKey(), visible(entry.getValue()));
        }
        return copy;
    }

    /** Reads a query string or a form body into names and their values. */
    static Map<String, List<String>> form(String raw) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    /**
     * The seed, with each {today+N} turned into the date N days from today (ISO, or in the pattern
     * after a space, as {today+21 dd-MM-yyyy} for a field the backend sends in that form).
     */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IOException("/backend/seed.json is not on the class path");
        String text;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) > 0; ) sb.append(buffer, 0, n);
            text = sb.toString();
        }
        Matcher m = TODAY.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            LocalDate date = LocalDate.now().plusDays(days);
            m.appendReplacement(out, m.group(2) == null ? date.toString() : date.format(DateTimeFormatter.ofPattern(m.group(2))));
        }
        m.appendTail(out);
        return JsonParser.parseString(out.toString()).getAsJsonObject();
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value instanceof JsonNull ? null : value.getAsString();
    }
}
