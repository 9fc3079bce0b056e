package stubserver;

/**
 * Stand-in for the app's server, written from the app's calls: one module of routes.
 * <p>
 * A module registers its handlers in {@link #register} (e.g. {@code server.api("login", this::login)})
 * and keeps its data in its own sections of {@link Db} (loaded from stubs/server/seed.json).
 * Modules are listed in {@link StubServer#MODULES}.
 */
public interface Routes {

    void register(StubServer server, Db db);
}
