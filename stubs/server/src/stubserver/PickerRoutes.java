package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's server, written from the app's calls: the pickers' lists, read from the
 * seed's {@code departments} (a tree by ParentID), {@code factoryAreas} and {@code users}.
 * <p>
 * Organizationlist / FactoryArealist (BuMenlistActivity), userInfolist (RenYuanlist*Activity), and
 * the form-field URLs that FieldTypeDescribe names: GetOrganizationTree?pid= (TreelistActivity,
 * which appends the department id) and GetUserDropDownList?keyWords= (RenyuanlistZuoYe*Activity,
 * which appends the typed keyword).
 */
public class PickerRoutes implements Routes {

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("Organizationlist", this::organizations);
        server.api("FactoryArealist", this::factoryAreas);
        server.api("userInfolist", this::users);
        server.api("GetOrganizationTree", this::tree);
        server.api("GetUserDropDownList", this::userDropDown);
    }

    /** The departments under parentId (the top level without it): {ID, Name, Islast}. */
    private Object organizations(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : children(req.param("parentId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", Db.str(d, "ID"));
            row.addProperty("Name", Db.str(d, "Name"));
            row.addProperty("Islast", children(Db.str(d, "ID")).isEmpty());
            rows.add(row);
        }
        return rows;
    }

    /** Every factory area: {ID, Name, Islast: true}. */
    private Object factoryAreas(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.table("factoryAreas")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ID", Db.str(a, "ID"));
            row.addProperty("Name", Db.str(a, "Name"));
            row.addProperty("Islast", true);
            rows.add(row);
        }
        return rows;
    }

    /** The users whose name or user name holds keyWords (all without it): {Id, FullName, OrganizationName}. */
    private Object users(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : matchingUsers(req.param("keyWords"))) {
            JsonObject dept = db.find("departments", "ID", Db.str(u, "DepartmentID"));
            JsonObject row = new JsonObject();
            row.addProperty("Id", Db.str(u, "ID"));
            row.addProperty("FullName", Db.str(u, "RealName"));
            row.addProperty("OrganizationName", dept == null ? null : Db.str(dept, "Name"));
            rows.add(row);
        }
        return rows;
    }

    /** The departments under pid (the top level when it is empty): {Id, Text, HasChild}. */
    private Object tree(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : children(req.param("pid"))) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", Db.str(d, "ID"));
            row.addProperty("Text", Db.str(d, "Name"));
            row.addProperty("HasChild", !children(Db.str(d, "ID")).isEmpty());
            rows.add(row);
        }
        return rows;
    }

    /**
     * The users matching keyWords as drop-down entries: {Name: real name, Value: user ID}; one page
     * of them when pageIndex (from 1) and pageSize are given.
     */
    private Object userDropDown(Req req) {
        JsonArray rows = new JsonArray();
        List<JsonObject> users = matchingUsers(req.param("keyWords"));
        if (req.param("pageIndex") != null) {
            int size = Integer.parseInt(req.param("pageSize"));
            int from = Math.min(users.size(), (Integer.parseInt(req.param("pageIndex")) - 1) * size);
            users = users.subList(from, Math.min(users.size(), from + size));
        }
        for (JsonObject u : users) {
            JsonObject row = new JsonObject();
            row.addProperty("Name", Db.str(u, "RealName"));
            row.addProperty("Value", Db.str(u, "ID"));
            rows.add(row);
        }
        return rows;
    }

    /** The departments whose ParentID is parentId; a null or empty parentId means the root level. */
    private List<JsonObject> children(String parentId) {
        String parent = parentId == null ? "" : parentId.trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.table("departments")) {
            String p = Db.str(e.getAsJsonObject(), "ParentID");
            if (parent.equals(p == null ? "" : p)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The users whose real name or user name holds the keyword (case-insensitive); all when it is blank. */
    private List<JsonObject> matchingUsers(String keyWords) {
        String k = keyWords == null ? "" : keyWords.trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.table("users")) {
            JsonObject u = e.getAsJsonObject();
            String name = Db.str(u, "RealName");
            String login = Db.str(u, "UserName");
            if (k.isEmpty() || (name != null && name.toLowerCase().contains(k))
                    || (login != null && login.toLowerCase().contains(k))) {
                out.add(u);
            }
        }
        return out;
    }
}
