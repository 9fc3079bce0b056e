package stubserver;

/**
 * Stand-in for the app's server, written from the app's calls: thrown by a route to answer with an
 * error status and a plain-text (UTF-8) message.
 */
public class StubError extends RuntimeException {

    public final int status;

    public StubError(int status, String message) {
        super(message);
        this.status = status;
    }
}
