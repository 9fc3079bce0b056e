package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's server, written from the app's calls: the app's update (UpdateAppManager).
 * <p>
 * Seed section {@code appVersion}: {VersionCode, VersionName, Content, File}; File is the APK the
 * server holds (a path from the working dir), served at /apk/&lt;its name&gt;.
 */
public class AppRoutes implements Routes {

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("GetAppVersion", this::version);
        server.route("/apk/", this::apk);
    }

    private Path apkFile() {
        return Paths.get(Db.str(db.section("appVersion"), "File"));
    }

    /** {VersionCode, VersionName, Content, Url}; Url is the path of the APK on this server. */
    private Object version(Req req) {
        JsonObject v = db.section("appVersion");
        JsonObject reply = new JsonObject();
        reply.add("VersionCode", v.get("VersionCode"));
        reply.addProperty("VersionName", Db.str(v, "VersionName"));
        reply.addProperty("Content", Db.str(v, "Content"));
        reply.addProperty("Url", "/apk/" + apkFile().getFileName());
        return reply;
    }

    private Object apk(Req req) throws IOException {
        Path file = apkFile();
        if (!req.path().equals("/apk/" + file.getFileName()) || !Files.exists(file)) {
            throw new StubError(404, "没有这个安装包: " + req.path());
        }
        return new Reply(200, "application/vnd.android.package-archive", Files.readAllBytes(file));
    }
}
