package stubserver;

/**
 * Stand-in for the app's server, written from the app's calls: one route's handler.
 * <p>
 * The returned value becomes the reply: a {@link Reply} is sent as it is; a String, number or
 * boolean is sent as bare text with 200 (e.g. {@code true}, {@code 3}, or JSON text); anything
 * else (JsonElement, Map, List, bean) is sent as Gson JSON with 200. Throw {@link StubError} for
 * an error status with a plain-text message.
 */
public interface Route {

    Object handle(Req req) throws Exception;
}
