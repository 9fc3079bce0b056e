package stubserver;

import com.google.gson.JsonArray;

/**
 * Stand-in for the app's server, written from the app's calls: dictionaries (the hazard screens'
 * pick lists). Seed section {@code dictionaries}: dictName → [{DictCode, DictValue}].
 */
public class DictRoutes implements Routes {

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("dict", this::dict);
    }

    /** The entries of dictName; an unknown name is 404. */
    private Object dict(Req req) {
        String name = req.require("dictName");
        JsonArray entries = db.section("dictionaries").getAsJsonArray(name);
        if (entries == null) {
            throw new StubError(404, "没有这个字典: " + name);
        }
        return entries;
    }
}
