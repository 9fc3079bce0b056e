package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, written from the app's calls (the real one can't be had).
 * <p>
 * Binds 127.0.0.1, holds its data in memory (loaded at start from stubs/server/seed.json, or the
 * file named by the system property {@code stubserver.seed}), and answers GET and POST alike on
 * every route. Routes come from the modules in {@link #MODULES}; a module adds a route with
 * {@link #api(String, Route)} or {@link #route(String, Route)}. Handlers run one at a time.
 */
public class StubServer {

    /** The route modules; a new module is one more entry here. */
    static final Routes[] MODULES = {
            new AccountRoutes(),
            new HomeRoutes(),
            new DictRoutes(),
            new FileRoutes(),
            new AppRoutes(),
            new ExamRoutes(),
            new PickerRoutes(),
            new RiskRoutes(),
            new DcsRoutes(),
            new HazardRoutes(),
            new FormRoutes(),
            new PatrolRoutes(),
            new StatsRoutes(),
    };

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Db db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Map<String, Route>> entities = new HashMap<>();

    private StubServer(int port, JsonObject seed) throws IOException {
        db = new Db(seed);
        for (Routes m : MODULES) {
            m.register(this, db);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Loads the seed and starts serving on {@code port} (0 = any free port). The sections of every
     * seed-*.json beside the seed file (one a module) join the seed's.
     */
    public static StubServer start(int port) {
        String seed = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        try {
            JsonObject data = read(Paths.get(seed));
            Path dir = Paths.get(seed).toAbsolutePath().getParent();
            try (DirectoryStream<Path> more = Files.newDirectoryStream(dir, "seed-*.json")) {
                for (Path p : more) {
                    for (Map.Entry<String, JsonElement> e : read(p).entrySet()) {
                        data.add(e.getKey(), e.getValue());
                    }
                }
            }
            return new StubServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot start with seed " + seed, e);
        }
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers the app route "/api/" + name (the Config constant's name). */
    public void api(String name, Route route) {
        route("/api/" + name, route);
    }

    /** Registers a path; a path ending in '/' also answers every path below it (longest wins). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Registers the handler of one entity on a route shared by several modules (Save, GetListData,
     * GetSearchFormParameter, GetSubmitFormParameter): the request's entityName picks the handler.
     */
    public void entity(String api, String entityName, Route route) {
        if (!entities.containsKey(api)) {
            final Map<String, Route> byName = new HashMap<>();
            entities.put(api, byName);
            api(api, req -> {
                Route r = byName.get(req.param("entityName"));
                if (r == null) {
                    throw new StubError(404, "没有这个实体: " + req.param("entityName"));
                }
                return r.handle(req);
            });
        }
        entities.get(api).put(entityName, route);
    }

    private Route find(String path) {
        Route r = routes.get(path);
        for (int i = path.lastIndexOf('/'); r == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
            r = routes.get(path.substring(0, i + 1));
        }
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex, "127.0.0.1:" + port());
            Route route = find(req.path());
            if (route == null) {
                throw new StubError(404, "没有这个接口: " + req.path());
            }
            Object result;
            synchronized (db) {
                result = route.handle(req);
            }
            reply = toReply(result);
        } catch (StubError e) {
            reply = Reply.text(e.status, e.getMessage());
        } catch (Exception e) {
            reply = Reply.text(500, "服务器内部错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply toReply(Object result) {
        if (result instanceof Reply) {
            return (Reply) result;
        }
        if (result == null) {
            return Reply.text(200, "");
        }
        if (result instanceof String || result instanceof Number || result instanceof Boolean) {
            return Reply.text(200, result.toString());
        }
        return Reply.text(200, GSON.toJson(result));
    }

    /** Runs the server on its own: port from args[0] (default 8080); prints the base URL. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
