package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's server, written from the app's calls: attachments. UpoladFiles takes the
 * multipart part {@code file} and answers the UpLoadBean array the callers parse; GET
 * /files/&lt;id&gt; serves the file back. Files are kept in memory ({@link Db#putFile}).
 */
public class FileRoutes implements Routes {

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("UpoladFiles", this::upload);
        server.route("/files/", this::download);
    }

    /** The absolute URL of an attachment, as the client reaches this server. */
    public static String url(Req req, String id) {
        return req.baseUrl() + "/files/" + id;
    }

    /** [{StatusCode 0, AttachmentId, FileName, FilePath}]; always an array (callers parse it as one). */
    private Object upload(Req req) throws IOException {
        Req.Upload up = req.file("file");
        JsonObject bean = new JsonObject();
        JsonArray reply = new JsonArray();
        reply.add(bean);
        if (up == null) {
            bean.addProperty("StatusCode", 1);
            bean.addProperty("Message", "缺少文件: file");
            return new Reply(400, "application/json; charset=utf-8",
                    reply.toString().getBytes(StandardCharsets.UTF_8));
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(up.bytes));
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(up.fileName);
        }
        if (type == null) {
            type = up.contentType != null ? up.contentType : "application/octet-stream";
        }
        String id = db.newId();
        db.putFile(new Db.StoredFile(id, up.fileName, type, up.bytes));
        bean.addProperty("StatusCode", 0);
        bean.addProperty("AttachmentId", id);
        bean.addProperty("FileName", up.fileName);
        bean.addProperty("FilePath", url(req, id));
        return reply;
    }

    private Object download(Req req) {
        String id = req.path().substring("/files/".length());
        Db.StoredFile f = db.file(id);
        if (f == null) {
            throw new StubError(404, "文件不存在: " + id);
        }
        return new Reply(200, f.contentType, f.bytes);
    }
}
