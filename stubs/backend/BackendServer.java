package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend API, on the JDK's HTTP server at 127.0.0.1. It answers from its
 * seed file (stubs/backend/seed.json) and from what it is sent, checks the client headers on
 * every call and the user's id and token where a call is the user's, and keeps each request it
 * gets. start() points the app at it through the system property "app.base_url".
 */
public final class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";

    /** One request as it reached the server. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    /** One call as an area's routes see it: "METHOD path", the query and form fields, the user. */
    public static final class Call {
        public final String route;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        public final JsonObject user;
        public final JsonObject data;
        /** The body as sent, such as an uploaded file. */
        public byte[] bytes;
        private final HttpExchange exchange;

        Call(String route, String body, JsonObject user, JsonObject data, HttpExchange exchange) {
            this.route = route;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            this.query = form(rawQuery == null ? "" : rawQuery);
            this.form = form(body);
            this.body = body;
            this.user = user;
            this.data = data;
            this.exchange = exchange;
        }

        /** A field of the form, else of the query. */
        public String field(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        public void reply(int status, JsonElement answer) throws IOException {
            send(exchange, status, answer);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public void fail(int status, String message) throws IOException {
            send(exchange, status, error(message));
        }

        /** A file's bytes, such as a PDF or a web page. */
        public void replyBytes(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** The calls of one area of the app: answers a route it knows and returns true. */
    public interface Area {
        boolean answer(Call call) throws IOException;
    }

    private static final List<Area> AREAS = new ArrayList<>();

    static {
        AREAS.add(new SeriesArea());
        AREAS.add(new HomeArea());
        AREAS.add(new CourseArea());
        AREAS.add(new BuyArea());
        AREAS.add(new MaterialArea());
        AREAS.add(new AffairsArea());
        AREAS.add(new ProfileArea());
        AREAS.add(new DoubtArea());
        AREAS.add(new QuizArea());
        AREAS.add(new ResultArea());
        AREAS.add(new VideoArea());
        AREAS.add(new ChatArea());
        AREAS.add(new TermsArea());
    }

    private final HttpServer server;
    private final JsonObject data;
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /** The developer-options state that each user id reported. */
    public final Map<String, String> developerOptions = Collections.synchronizedMap(new HashMap<>());

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start() throws IOException {
        Path seed = Paths.get(SEED);
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each area of the app may keep its seed in a file of its own beside seed.json.
        try (java.util.stream.Stream<Path> files = Files.list(seed.getParent())) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                if (!file.toString().endsWith(".json") || file.equals(seed)) continue;
                JsonObject area = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                area.entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
            }
        }
        BackendServer backend = new BackendServer(data);
        System.setProperty("app.base_url", backend.url());
        System.setProperty("app.youtube_url", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The seed's data, which calls answer from; a run or test may change it before the app asks. */
    public JsonObject data() {
        return data;
    }

    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) paths.add(r.path);
        }
        return paths;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String body = new String(bytes, StandardCharsets.UTF_8);
        received.add(new Received(method, path, headers, body));
        // Lesson files and the YouTube Data API (VideoArea) are asked without the app's client headers.
        if (VideoArea.isOpen(path)) {
            VideoArea.answerOpen(new Call(method + " " + path, body, null, data, exchange));
            return;
        }
        // Uploaded files are fetched as images and audio are, without the app's client headers (DoubtArea).
        if (method.equals("GET") && path.startsWith("uploads/")) {
            new DoubtArea().answer(new Call(method + " " + path, body, null, data, exchange));
            return;
        }
        // The terms page is opened by the web view, without the app's client headers (TermsArea).
        if (method.equals("GET") && path.equals("tests/terms/page")) {
            new TermsArea().answer(new Call(method + " " + path, body, null, data, exchange));
            return;
        }

        if (!"ExampleClient".equals(headers.get("client-service")) || !"AUTH_KEY_PLACEHOLDER".equals(headers.get("auth-key"))) {
            send(exchange, 401, error("Unknown client"));
            return;
        }
        JsonObject user = findUser(headers.get("user-id"), headers.get("authorization"));
        String route = method + " " + path;
        switch (route) {
            case "GET version":
                send(exchange, 200, data.get("version"));
                break;
            case "GET configuration":
                send(exchange, 200, data.get("configuration"));
                break;
            case "GET tiles":
                send(exchange, 200, data.get("tiles"));
                break;
            case "POST developer_options": {
                String enabled = form(body).get("enabled");
                if (enabled == null) {
                    send(exchange, 400, error("enabled is required"));
                    break;
                }
                developerOptions.put(headers.getOrDefault("user-id", ""), enabled);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "ok");
                send(exchange, 200, answer);
                break;
            }
            case "GET language": {
                JsonObject answer = new JsonObject();
                answer.addProperty("language", user == null ? "en" : user.get("language").getAsString());
                send(exchange, 200, answer);
                break;
            }
            case "GET firebase_token":
                if (user == null) {
                    send(exchange, 401, error("Not logged in"));
                } else {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("result", customToken("firebase-" + user.get("id").getAsString()));
                    send(exchange, 200, answer);
                }
                break;
            case "GET user/categories":
                if (user == null) {
                    send(exchange, 401, error("Not logged in"));
                } else {
                    send(exchange, 200, data.get("categories"));
                }
                break;
            default:
                Call call = new Call(route, body, user, data, exchange);
                call.bytes = bytes;
                for (Area area : AREAS) {
                    if (area.answer(call)) return;
                }
                send(exchange, 404, error("No such call: " + route));
        }
    }

    private JsonObject findUser(String userId, String token) {
        JsonArray users = data.getAsJsonArray("users");
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("id").getAsString().equals(userId) && user.get("token").getAsString().equals(token)) return user;
        }
        return null;
    }

    /** An unsigned JWT whose payload names the uid, as Firebase custom tokens do. */
    private static String customToken(String uid) {
        // Firebase custom tokens are RS256-signed by a service account and carry iss, sub, aud,
        // iat, exp and uid claims. This one has "alg":"none", an empty signature and only uid and
        // iat, so the Firebase Auth service would reject it.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", uid);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        return header + "." + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
