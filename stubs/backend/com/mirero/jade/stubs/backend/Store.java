// Part of the backend stand-in: the in-memory data, seeded from backend-seed.json and the backend-seed-*.json beside it.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Tables of JSON objects (each top-level array of the seed) and single objects (each top-level object). */
final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> singles = new LinkedHashMap<>();
    private long nextId = 90000;

    static Store load(String resource) {
        Store s = new Store();
        java.net.URL url = Store.class.getClassLoader().getResource(resource);
        if (url == null) throw new IllegalStateException("seed " + resource + " not on the class path");
        s.add(url);
        // each area's own seed file beside the main one adds its rows and objects
        java.io.File[] more = "file".equals(url.getProtocol()) ? new java.io.File(url.getPath()).getParentFile()
                .listFiles((d, n) -> n.startsWith("backend-seed-") && n.endsWith(".json")) : null;
        if (more != null) {
            java.util.Arrays.sort(more);
            for (java.io.File f : more) {
                try {
                    s.add(f.toURI().toURL());
                } catch (java.net.MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return s;
    }

    private void add(java.net.URL url) {
        JsonObject root;
        try (InputStream in = url.openStream()) {
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed " + url, e);
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = all(e.getKey());
                e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
            } else if (e.getValue().isJsonObject()) {
                JsonObject one = single(e.getKey());
                e.getValue().getAsJsonObject().entrySet().forEach(x -> one.add(x.getKey(), x.getValue()));
            }
        }
    }

    /** Puts the seed's data back, as at start. */
    synchronized void reseed(String resource) {
        Store fresh = load(resource);
        tables.clear();
        tables.putAll(fresh.tables);
        singles.clear();
        singles.putAll(fresh.singles);
        nextId = fresh.nextId;
    }

    List<JsonObject> all(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    JsonObject single(String name) { return singles.computeIfAbsent(name, k -> new JsonObject()); }

    List<JsonObject> where(String table, Predicate<JsonObject> p) { return all(table).stream().filter(p).collect(Collectors.toList()); }

    JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : all(table)) if (value.equals(str(o, key))) return o;
        return null;
    }

    /** Adds a row; a row without "id" gets a fresh one. */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newId());
        all(table).add(row);
        return row;
    }

    boolean delete(String table, String key, String value) { return all(table).removeIf(o -> value != null && value.equals(str(o, key))); }

    long newId() { return nextId++; }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : (long) e.getAsDouble();
    }

    /** Copies the named fields (those present) of src into a new object. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** Cents as the app prints prices: 12800 -> "128.00". */
    static String yuan(long cents) { return String.format("%d.%02d", cents / 100, Math.abs(cents % 100)); }
}
