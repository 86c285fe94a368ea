// Stand-in for the app's API server (test class path only): its tables, kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One JSON array per table, loaded on first use from the seed file "seed/<table>.json" on the
 * class path (an empty table when there is none). Seed files may start with // comments.
 */
public final class Store {

    private static final long FIRST_ID = 100000;

    private final Map<String, JsonArray> tables = new HashMap<>();
    private long lastId = FIRST_ID;

    /** The table's rows, live: add, change and remove rows in place. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, Store::load);
    }

    /** The first row whose field key, read as a string, equals value; null when none. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (matches(e.getAsJsonObject(), key, value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Every row whose field key, read as a string, equals value (the same row objects). */
    public synchronized JsonArray where(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            if (matches(e.getAsJsonObject(), key, value)) out.add(e);
        }
        return out;
    }

    /** A new id, unique until the next reset ("100001", "100002", ...: keep seed ids below). */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /**
     * Page pageIndex (from 1) of rows, pageSize rows a page (all rows when pageSize < 1):
     * {"records":[...],"total":n,"size":pageSize,"current":pageIndex,"pages":p}.
     */
    public static JsonObject page(JsonArray rows, int pageIndex, int pageSize) {
        int total = rows.size();
        int size = pageSize < 1 ? Math.max(total, 1) : pageSize;
        int current = Math.max(pageIndex, 1);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < total && i < current * size; i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", total);
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (total + size - 1) / size);
        return page;
    }

    synchronized void clear() {
        tables.clear();
        lastId = FIRST_ID;
    }

    private static boolean matches(JsonObject row, String key, String value) {
        JsonElement v = row.get(key);
        if (v == null || v.isJsonNull()) return value == null;
        return v.isJsonPrimitive() && v.getAsString().equals(value);
    }

    private static JsonArray load(String name) {
        InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json");
        if (in == null) return new JsonArray();
        try (JsonReader reader = new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            reader.setLenient(true);
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
