// Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's paths from tables kept in memory (seeded from seed/<table>.json). Test class
// path only; tests and the start command run it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One HTTP server per JVM. Robolectric loads this class once per sandbox, so the server and the
 * pointer to the instance that answers live in System properties (JDK types only); get() points
 * the server at the calling sandbox's instance, so the port, and with it URL's addresses, never
 * change during a run.
 */
public final class Backend {

    private static final String SERVER_KEY = "goodlesson.backend.handler";
    private static final String BASE_KEY = "goodlesson.backend";
    private static Backend instance;

    private final String base;
    private final Store store = new Store();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, RawHandler> raws = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    /** The running server, started on first use; sets goodlesson.service and goodlesson.h5. */
    public static synchronized Backend get() {
        AtomicReference<HttpHandler> current = server();
        if (instance == null) {
            instance = new Backend(System.getProperty(BASE_KEY));
        }
        current.set(instance::serve);
        System.setProperty("goodlesson.service", instance.base + "/api");
        System.setProperty("goodlesson.h5", instance.base + "/h5");
        return instance;
    }

    private Backend(String base) {
        this.base = base;
        Routes.registerAll(this);
    }

    public String base() {
        return base;
    }

    /** Reloads every seed table and forgets every token. */
    public synchronized void reset() {
        store.clear();
        tokens.clear();
    }

    /** Issues a token for the teacher (as a login does). */
    public synchronized String login(String teacherId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, teacherId);
        return token;
    }

    /** The token stops working: calls that need one answer -1100. */
    public synchronized void logout(String token) {
        if (token != null) tokens.remove(token);
    }

    public Store store() {
        return store;
    }

    /**
     * Answers base()+"/api"+path with the envelope. A path ending in "/" also answers every path
     * below it. needsToken: 401 without a token, -1100 for an unknown or logged-out one.
     */
    public synchronized void route(String path, boolean needsToken, Handler h) {
        routes.put(path, new Route(needsToken, h));
    }

    /** Answers base()+path without the envelope (a path ending in "/" also answers those below). */
    public synchronized void raw(String path, RawHandler h) {
        raws.put(path, h);
    }

    /** Sends a whole answer of a raw path. */
    public static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    synchronized String teacherIdOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route route = path.startsWith("/api/") ? match(routes, path.substring(4)) : null;
            if (route != null) {
                byte[] in;
                try (InputStream body = ex.getRequestBody()) {
                    in = body.readAllBytes();
                }
                byte[] out;
                synchronized (this) {
                    out = gson.toJson(answer(route, new Call(this, ex, in))).getBytes(StandardCharsets.UTF_8);
                }
                send(ex, 200, "application/json; charset=utf-8", out);
                return;
            }
            RawHandler raw = match(raws, path);
            if (raw == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                raw.handle(ex);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(Route route, Call c) {
        JsonObject envelope = new JsonObject();
        try {
            if (route.needsToken && c.token() == null) throw new ApiError(401, "请先登录");
            if (route.needsToken && teacherIdOf(c.token()) == null) throw new ApiError(-1100, "登录已过期");
            Object data = route.handler.handle(c);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        }
        return envelope;
    }

    private synchronized <T> T match(Map<String, T> map, String path) {
        T exact = map.get(path);
        if (exact != null) return exact;
        String best = null;
        for (String p : map.keySet()) {
            if (p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : map.get(best);
    }

    /** The JVM's one server and the pointer to the instance that answers, created on first use. */
    @SuppressWarnings("unchecked")
    private static AtomicReference<HttpHandler> server() {
        synchronized (System.getProperties()) {
            Object held = System.getProperties().get(SERVER_KEY);
            if (held != null) return (AtomicReference<HttpHandler>) held;
            AtomicReference<HttpHandler> current = new AtomicReference<>();
            try {
                InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
                HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
                server.createContext("/", ex -> current.get().handle(ex));
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread takes its daemon flag from the thread that starts it:
                // a daemon starter lets the JVM end while the server runs.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                System.setProperty(BASE_KEY, "http://127.0.0.1:" + server.getAddress().getPort());
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
            System.getProperties().put(SERVER_KEY, current);
            return current;
        }
    }
}
