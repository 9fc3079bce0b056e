package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, written from the app's calls: one request, with its parameters.
 * <p>
 * The query string (a second '?' inside it counts as '&amp;'), an urlencoded form body, the fields
 * of a multipart/form-data body and the members of a JSON object body are merged into one map
 * (later sources win). Nested JSON values are in the map as JSON text and in {@link #json()}.
 */
public class Req {

    private final String method;
    private final String path;
    private final String host;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private JsonObject json;

    Req(HttpExchange ex, String fallbackHost) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h != null ? h : fallbackHost;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query.replace('?', '&'));
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = type.startsWith("multipart/") ? "" : new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")));
        } else if (type.contains("json") || (!type.contains("urlencoded") && text.startsWith("{"))) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
                for (String k : json.keySet()) {
                    String v = Db.str(json, k);
                    if (v != null) {
                        params.put(k, v);
                    }
                }
            }
        } else {
            parseForm(text);
        }
    }

    public String method() {
        return method;
    }

    /** The request path, e.g. "/api/login" or "/files/&lt;id&gt;". */
    public String path() {
        return path;
    }

    /** The merged parameters. */
    public Map<String, String> params() {
        return params;
    }

    /** A parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be there and not blank; else 400 with a message. */
    public String require(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new StubError(400, "缺少参数: " + name);
        }
        return v;
    }

    /** The JSON object body, or null when the body was not one. */
    public JsonObject json() {
        return json;
    }

    /** The uploaded file of the multipart part {@code name}, or null. */
    public Upload file(String name) {
        return files.get(name);
    }

    /** "http://host:port" as the client addressed this server (for URLs in replies). */
    public String baseUrl() {
        return "http://" + host;
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s; // a stray '%' from a value appended unencoded
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new StubError(400, "multipart 缺少 boundary");
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int he = indexOf(body, headEnd, start);
            int end = he < 0 ? -1 : indexOf(body, next, he + 4);
            if (end < 0) {
                throw new StubError(400, "multipart 格式错误");
            }
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : new String(body, start, he - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            byte[] data = Arrays.copyOfRange(body, he + 4, end);
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(name, fileName, type, data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A file part of a multipart body. */
    public static class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
