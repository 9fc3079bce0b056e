package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server, written from the app's calls: the data it holds, in memory.
 * <p>
 * Starts as a copy of the seed file; each top-level key is one section (an array of records with
 * the app's wire keys, or an object such as the dictionaries), owned by one module. Routes change
 * it; nothing is written back. Uploaded files are kept beside it.
 */
public class Db {

    private final JsonObject data;
    private final Map<String, StoredFile> files = new HashMap<>();

    public Db(JsonObject seed) {
        this.data = seed.deepCopy();
    }

    /** The array section {@code name}; created empty when the seed has none. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The object section {@code name}; created empty when the seed has none. */
    public JsonObject section(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** First record of {@code table} whose {@code key} has the text {@code value}, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** A new record id. */
    public String newId() {
        return UUID.randomUUID().toString();
    }

    public void putFile(StoredFile f) {
        files.put(f.id, f);
    }

    public StoredFile file(String id) {
        return files.get(id);
    }

    /** The value of {@code key} as text, or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An uploaded file. */
    public static class StoredFile {
        public final String id;
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String id, String name, String contentType, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
