// Stand-in for the app's API server (test class path only): one request as a route sees it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

public final class Call {

    private final Backend backend;
    private final HttpExchange ex;
    private final byte[] bytes;
    private JsonObject body;

    Call(Backend backend, HttpExchange ex, byte[] bytes) {
        this.backend = backend;
        this.ex = ex;
        this.bytes = bytes;
    }

    /** The JSON body; an empty object when the body is empty or not a JSON object. */
    public JsonObject body() {
        if (body == null) {
            body = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON (a form or a file): routes read bytes() instead
            }
        }
        return body;
    }

    /** The request body as sent. */
    public byte[] bytes() {
        return bytes;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The token of the "Authorization: Bearer <token>" header; null without one. */
    public String token() {
        String h = header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String t = h.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    /** The teachers row of a valid token; null without a token or for an unknown or logged-out one. */
    public JsonObject teacher() {
        String id = backend.teacherIdOf(token());
        return id == null ? null : backend.store().find("teachers", "id", id);
    }

    /** "http://127.0.0.1:PORT" */
    public String base() {
        return backend.base();
    }
}
