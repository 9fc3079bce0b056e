package stubserver;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's server, written from the app's calls: a reply with its own status and
 * content type (files, pages, or JSON with an error status).
 */
public class Reply {

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Text in UTF-8; JSON text (starting with '[' or '{') gets a JSON content type. */
    public static Reply text(int status, String text) {
        String t = text.trim();
        String type = t.startsWith("[") || t.startsWith("{") ? "application/json" : "text/plain";
        return new Reply(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
