/*
 * Stand-in for the app's content and sign-in server (d8.DramaApi): a small JDK HTTP server that
 * answers every DramaApi path from a data file of dramas, categories, banners and users
 * (stubs/backend/data.json). Subscriptions, sign-ups and tokens live in memory while it runs; a
 * sign-up or recovery code that the server would mail is printed instead (and read by sentCode).
 * It also serves the pictures the data names, at its own address: stubs/backend/covers/ and
 * banners/ hold one small solid-colour JPEG a drama and a banner. Used in-process by tests and
 * started by the start commands: main(port, dataFile).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class BackendServer {

    private static final Gson GSON = new Gson();
    private static final Path PICTURES = Paths.get("stubs", "backend");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, Set<Integer>> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    private BackendServer(int port, JsonObject data) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The data names its pictures at http://127.0.0.1/; they are served at this server's address.
        this.data = JsonParser.parseString(data.toString().replace("http://127.0.0.1/", baseUrl())).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            subscriptions.put(str(user, "email"), ids(user.getAsJsonObject().getAsJsonArray("subscriptions")));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 with the data file stubs/backend/data.json; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get("stubs", "backend", "data.json"));
    }

    /** Starts with the given data file, or the class-path resource backend/data.json if it is missing. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.exists(dataFile)
                ? Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)
                : new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            return new BackendServer(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address to give ApiClient.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last code of this type ("register" or "recover") sent to the email and not yet used, or null. */
    public String sentCode(String type, String email) {
        return codes.get(type + ":" + email);
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: [port (default 8080, 0 = free)] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/covers/") || path.startsWith("/banners/")) {
                sendPicture(exchange, path);
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject user = user(exchange.getRequestHeaders().getFirst("Authorization"));
            JsonObject body = "POST".equals(exchange.getRequestMethod())
                    ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                    : null;
            if (path.equals("/api/home/recent-watched") || path.equals("/api/drama/favorite")) {
                if (user == null) {
                    send(exchange, 401, reply("401", "Unauthorized", null));
                    return;
                }
            }
            send(exchange, 200, answer(path, query, user, body));
        } catch (NotFound e) {
            send(exchange, 404, reply("404", e.getMessage(), null));
        } catch (RuntimeException e) {
            send(exchange, 500, reply("500", String.valueOf(e.getMessage()), null));
        }
    }

    private JsonObject answer(String path, Map<String, String> query, JsonObject user, JsonObject body) {
        String email = user == null ? null : str(user, "email");
        switch (path) {
            case "/api/home/banners":
                return ok(data.get("banners"));
            case "/api/home/categories":
                return ok(data.get("categories"));
            case "/api/home/dramas":
                return ok(page(dramas(d -> String.valueOf(query.get("categoryId")).equals(str(d, "category")) && !comingSoon(d),
                        null), query, email));
            case "/api/home/recommend":
                return ok(page(dramas(d -> !comingSoon(d), null), query, email));
            case "/api/home/ranking": {
                String party = query.get("rankPartyId");
                return ok(page(dramas(d -> !comingSoon(d) && (party == null || d.getAsJsonArray("rankParties").contains(GSON.toJsonTree(Integer.parseInt(party)))),
                        Comparator.comparing(d -> d.get("sort").getAsInt())), query, email));
            }
            case "/api/home/new-release":
                return ok(page(dramas(d -> !comingSoon(d), Comparator.comparing((JsonObject d) -> str(d, "startDate")).reversed()), query, email));
            case "/api/home/coming-soon":
                return ok(page(dramas(this::comingSoon, Comparator.comparing(d -> str(d, "startDate"))), query, email));
            case "/api/home/recent-watched": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : user.getAsJsonArray("recentWatched")) {
                    list.add(drama(id.getAsInt()));
                }
                return ok(page(list, query, email));
            }
            case "/api/drama/favorite": {
                int id = body.get("shortId").getAsInt();
                drama(id);
                Set<Integer> set = subscriptions.computeIfAbsent(email, k -> ConcurrentHashMap.newKeySet());
                if (body.get("isSubscribed").getAsBoolean()) {
                    set.add(id);
                } else {
                    set.remove(id);
                }
                return ok(new JsonObject());
            }
            case "/api/auth/login": {
                JsonObject account = account(str(body, "email"));
                if (account == null || !str(account, "password").equals(str(body, "password"))) {
                    return reply("400", "Wrong email or password", null);
                }
                return ok(login(account, false));
            }
            case "/api/auth/code": {
                String code = String.format("%06d", (int) (Math.random() * 1_000_000));
                codes.put(str(body, "type") + ":" + str(body, "email"), code);
                // the mail that would carry the code
                System.out.println("Backend stand-in: " + str(body, "type") + " code for " + str(body, "email") + " is " + code);
                return ok(null);
            }
            case "/api/auth/register": {
                String address = str(body, "email");
                if (!codes.remove("register:" + address, String.valueOf(query.get("code"))) || account(address) != null) {
                    return reply("400", "Wrong sign-up code for this email, or it is taken", null);
                }
                JsonObject account = new JsonObject();
                account.addProperty("userId", "u" + UUID.randomUUID());
                account.addProperty("email", address);
                account.addProperty("password", str(body, "password"));
                account.add("recentWatched", new JsonArray());
                data.getAsJsonArray("users").add(account);
                return ok(login(account, true));
            }
            case "/api/auth/reset": {
                JsonObject account = account(str(body, "email"));
                if (account == null || !codes.remove("recover:" + str(body, "email"), String.valueOf(query.get("code")))) {
                    return reply("400", "Wrong recovery code for this email", null);
                }
                account.addProperty("password", str(body, "password"));
                return ok(null);
            }
            default:
                if (path.startsWith("/api/drama/")) {
                    JsonObject detail = withUser(drama(Integer.parseInt(path.substring("/api/drama/".length()))), email);
                    // the detail names its category with the category's title
                    for (JsonElement category : data.getAsJsonArray("categories")) {
                        if (str(category, "id").equals(str(detail, "category"))) {
                            detail.add("category", category.getAsJsonObject().get("title"));
                            break;
                        }
                    }
                    return ok(detail);
                }
                throw new NotFound("No such path: " + path);
        }
    }

    private JsonObject login(JsonObject account, boolean first) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("user_id", str(account, "userId"));
        result.addProperty("first_login", first);
        return result;
    }

    private JsonObject user(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring("Bearer ".length()));
    }

    private JsonObject account(String email) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (String.valueOf(email).equalsIgnoreCase(str(user, "email"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean comingSoon(JsonObject drama) {
        return drama.has("isComingSoon") && drama.get("isComingSoon").getAsBoolean();
    }

    private List<JsonObject> dramas(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement drama : data.getAsJsonArray("dramas")) {
            if (filter.test(drama.getAsJsonObject())) {
                list.add(drama.getAsJsonObject());
            }
        }
        if (order != null) {
            list.sort(order);
        }
        return list;
    }

    private JsonObject drama(int id) {
        for (JsonObject drama : dramas(d -> d.get("shortId").getAsInt() == id, null)) {
            return drama;
        }
        throw new NotFound("Drama not found: " + id);
    }

    /** A copy of the drama with this user's isSubscribed. */
    private JsonObject withUser(JsonObject drama, String email) {
        JsonObject copy = drama.deepCopy();
        copy.addProperty("isComingSoon", comingSoon(drama));
        copy.addProperty("isSubscribed", email != null
                && subscriptions.getOrDefault(email, new HashSet<>()).contains(drama.get("shortId").getAsInt()));
        return copy;
    }

    private JsonObject page(List<JsonObject> all, Map<String, String> query, String email) {
        int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "10")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(withUser(all.get(i), email));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        page.addProperty("pageNum", pageNo);
        page.addProperty("pageSize", pageSize);
        page.add("list", list);
        return page;
    }

    private static JsonObject ok(JsonElement value) {
        return reply("200", "success", value);
    }

    private static JsonObject reply(String code, String msg, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", value);
        return reply;
    }

    private static String str(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Set<Integer> ids(JsonArray array) {
        Set<Integer> set = ConcurrentHashMap.newKeySet();
        if (array != null) {
            array.forEach(id -> set.add(id.getAsInt()));
        }
        return set;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendPicture(HttpExchange exchange, String path) throws IOException {
        Path file = PICTURES.resolve(path.substring(1)).normalize();
        if (!file.startsWith(PICTURES) || !Files.isRegularFile(file)) {
            throw new NotFound("No such picture: " + path);
        }
        send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
    }

    private static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}
