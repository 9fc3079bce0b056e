package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, written from the app's calls: the server-driven forms and lists of
 * the work permits (eight DT* types, ZuoYe* screens), of their analyses and safety observations, and
 * of the risk judgements (FengxianManagerActivity), with the permits' approval flow.
 * <p>
 * Definitions (seed-forms.json): {@code formFields} Key → {Name, FieldType, FieldTypeDescribe,
 * Option?, IsRequired?, ShowConditions?}; {@code forms} entityName → {Table, Fields, List, Search,
 * Base? (a {@code formBases} entry it extends), Flow? (approved along {@code formFlow} [{Name,
 * UserIDs}]), Link? (the key naming its permit), Levels? (create opName → {Level, Fields})};
 * {@code formOps} opName → {Option, Record?, Before?, After?}; {@code formLists} subName (or the
 * part after '-') → {Rows, Buttons}; {@code formButtons} → {Key, Name, Url, When?};
 * {@code formOptions} name → [{Name, Value}] or a table of {ID, Name}.
 * Records: {ID, entityName, the fields' values, ApplyUserID, CreateDate, CreateOp, Level?} and for
 * permits Status (1 approving, 2 approved, 3 rejected), Step, WaitUserIDs, HandledUserIDs, Signs;
 * {@code formLogs}: {EntityID, entityName, OperateUserName, Name, Content, CreateDateStr}.
 */
public class FormRoutes implements Routes {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Db db;
    private final Map<String, JsonObject> defs = new LinkedHashMap<>();

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        JsonObject forms = db.section("forms");
        for (String name : forms.keySet()) {
            defs.put(name, resolve(forms.getAsJsonObject(name)));
            server.entity("GetSubmitFormParameter", name, this::submitForm);
            server.entity("GetSearchFormParameter", name, this::searchForm);
            server.entity("GetListData", name, this::list);
            server.entity("Save", name, this::save);
            server.entity("DeleteEntity", name, this::delete);
        }
        server.api("GetFormData", this::formData);
        server.api("GetFormEnum", req -> options(req.require("name")));
        server.api("GetOperateLog", this::operateLog);
        server.api("GetTodayTaskCount", req -> permitCounts(null));
        server.api("GetMyTaskCount", req -> permitCounts(req.require("userId")));
    }

    /** A definition with its base's entries (Fields joined: the base's first). */
    private JsonObject resolve(JsonObject d) {
        if (!d.has("Base")) {
            return d;
        }
        JsonObject r = db.section("formBases").getAsJsonObject(Db.str(d, "Base")).deepCopy();
        for (String k : d.keySet()) {
            if (k.equals("Fields")) {
                r.getAsJsonArray("Fields").addAll(d.getAsJsonArray("Fields"));
            } else {
                r.add(k, d.get(k));
            }
        }
        return r;
    }

    /** The empty form of a create opName (apply, Create, CreateCJ, CreateGS). */
    private Object submitForm(Req req) {
        JsonObject def = defs.get(req.param("entityName"));
        String opName = req.require("opName");
        int option = num(op(opName), "Option");
        JsonArray form = new JsonArray();
        for (String key : fieldKeys(def, opName)) {
            form.add(field(key, option, null, req));
        }
        return form;
    }

    /** The filters of a list. */
    private Object searchForm(Req req) {
        JsonArray form = new JsonArray();
        for (String key : strings(defs.get(req.param("entityName")), "Search")) {
            JsonObject f = field(key, 2, null, req);
            f.addProperty("IsRequired", false);
            form.add(f);
        }
        return form;
    }

    /** A record's form for opName (Edit, AgainReport, View, Approve): the SubmitUrl of a row's button. */
    private Object formData(Req req) {
        JsonObject def = defs.get(req.require("entityName"));
        if (def == null) {
            throw new StubError(404, "没有这个实体: " + req.param("entityName"));
        }
        JsonObject op = op(req.require("opName"));
        JsonObject rec = record(def, req.require("ID"));
        List<String> keys = new ArrayList<>();
        keys.add("ID");
        keys.addAll(strings(op, "Before"));
        keys.addAll(fieldKeys(def, Db.str(rec, "CreateOp")));
        keys.addAll(strings(op, "After"));
        JsonArray form = new JsonArray();
        for (String key : keys) {
            form.add(field(key, num(op, "Option"), rec, req));
        }
        return form;
    }

    /** One page of the rows of subName, newest first, as the GetListData envelope. */
    private Object list(Req req) {
        String entity = req.param("entityName");
        JsonObject def = defs.get(entity);
        String sub = req.require("subName");
        String user = req.require("userId");
        JsonObject lists = db.section("formLists");
        JsonObject mode = lists.getAsJsonObject(sub);
        if (mode == null && sub.contains("-")) {
            mode = lists.getAsJsonObject(sub.substring(sub.indexOf('-') + 1));
        }
        if (mode == null) {
            throw new StubError(404, "没有这个列表: " + sub);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : records(def, entity)) {
            if (shows(def, Db.str(mode, "Rows"), rec, req, user) && matches(def, rec, req)
                    && (!def.has("Levels") || sub.startsWith(val(rec, "Level") + "-"))) {
                rows.add(rec);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> val(r, "CreateDate")).reversed());
        int size = req.param("pageSize") == null ? rows.size() : Integer.parseInt(req.param("pageSize"));
        int first = req.param("pageIndex") == null ? 0 : (Integer.parseInt(req.param("pageIndex")) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = first; i < Math.min(rows.size(), first + size); i++) {
            data.add(row(def, mode, rows.get(i), user));
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statusCode", 200);
        envelope.addProperty("statusMsg", "成功");
        envelope.add("data", data);
        return envelope;
    }

    private boolean shows(JsonObject def, String rows, JsonObject rec, Req req, String user) {
        String status = val(rec, "Status");
        switch (rows) {
            case "approve":
                return status.equals("1") && inCsv(val(rec, "WaitUserIDs"), user);
            case "handled":
                return inCsv(val(rec, "HandledUserIDs"), user);
            case "mine":
                return user.equals(val(rec, "ApplyUserID"));
            case "unit":
                JsonObject me = db.find("users", "ID", user);
                return me != null && under(val(rec, "OrganizationID"), Db.str(me, "DepartmentID"));
            case "active":
                return status.equals("1") || status.equals("2");
            case "task":
                String link = Db.str(def, "Link");
                return val(rec, link).equals(req.param(link));
            default:
                return true;
        }
    }

    /** The list's filters that have a value: text and dates by containment, choices by value. */
    private boolean matches(JsonObject def, JsonObject rec, Req req) {
        for (String key : strings(def, "Search")) {
            String want = clean(req.param(key));
            String type = Db.str(db.section("formFields").getAsJsonObject(key), "FieldType");
            if (want.isEmpty()) {
                continue;
            }
            if (type.startsWith("text") || type.startsWith("date")) {
                if (!val(rec, key).contains(want)) {
                    return false;
                }
            } else if (!csv(val(rec, key)).containsAll(csv(want))) {
                return false;
            }
        }
        return true;
    }

    /** Info lines (the definition's List keys and the Status badge) and the buttons of the mode. */
    private JsonArray row(JsonObject def, JsonObject mode, JsonObject rec, String user) {
        JsonArray row = new JsonArray();
        for (String key : strings(def, "List")) {
            JsonObject f = db.section("formFields").getAsJsonObject(key);
            row.add(bean(key, Db.str(f, "Name"), text(f, val(rec, key)), 1, null));
        }
        if (rec.has("Status")) {
            row.add(bean("Status", "状态", statusName(rec), 1, null));
        }
        for (String b : strings(mode, "Buttons")) {
            JsonObject button = db.section("formButtons").getAsJsonObject(b);
            if (when(Db.str(button, "When"), rec, user)) {
                String url = Db.str(button, "Url").replace("{ID}", val(rec, "ID"))
                        .replace("{entityName}", val(rec, "entityName"));
                row.add(bean(Db.str(button, "Key"), Db.str(button, "Name"), "", 2, url));
            }
        }
        return row;
    }

    private boolean when(String when, JsonObject rec, String user) {
        String status = val(rec, "Status");
        boolean mine = user.equals(val(rec, "ApplyUserID"));
        if (when == null) {
            return true;
        }
        switch (when) {
            case "waiting":
                return status.equals("1") && inCsv(val(rec, "WaitUserIDs"), user);
            case "editable":
                return mine && (status.isEmpty() || status.equals("1") && val(rec, "Step").equals("0"));
            case "rejected":
                return mine && status.equals("3");
            default:
                return mine;
        }
    }

    private static JsonObject bean(String key, String name, String value, int renderType, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("Key", key);
        b.addProperty("Name", name);
        b.addProperty("Value", value);
        b.addProperty("EnumRenderType", renderType);
        b.addProperty("SubmitUrl", url);
        return b;
    }

    /**
     * Creates a record (a create opName: a permit then waits for the first step of the flow),
     * changes one (Edit, AgainReport: its author only), or approves or rejects a permit (Approve:
     * AppResult true moves it to the next step, false with a BackType returns it to its applicant).
     */
    private Object save(Req req) {
        String entity = req.param("entityName");
        JsonObject def = defs.get(entity);
        String opName = req.require("opName");
        String user = req.require("userId");
        JsonObject op = op(opName);
        if (!op.has("Record")) {
            JsonObject rec = new JsonObject();
            rec.addProperty("ID", db.newId());
            rec.addProperty("entityName", entity);
            rec.addProperty("ApplyUserID", user);
            rec.addProperty("CreateDate", LocalDateTime.now().format(MINUTE));
            rec.addProperty("CreateOp", opName);
            if (def.has("Levels")) {
                rec.addProperty("Level", Db.str(level(def, opName), "Level"));
            }
            fill(rec, fieldKeys(def, opName), req);
            if (def.has("Flow")) {
                toStep(rec, 0);
            }
            db.table(Db.str(def, "Table")).add(rec);
            log(rec, user, def.has("Flow") ? "提交申请" : "新增", "");
            return true;
        }
        JsonObject rec = record(def, req.require("ID"));
        String status = val(rec, "Status");
        if (opName.equals("Approve")) {
            if (!status.equals("1") || !inCsv(val(rec, "WaitUserIDs"), user)) {
                throw new StubError(403, "该作业不在您的审批环节");
            }
            String step = Db.str(db.table("formFlow").get(num(rec, "Step")).getAsJsonObject(), "Name");
            String opinion = clean(req.param("AppOpinion"));
            String handled = val(rec, "HandledUserIDs");
            rec.addProperty("HandledUserIDs", inCsv(handled, user) ? handled : join(handled, user));
            if ("true".equals(req.param("AppResult"))) {
                rec.addProperty("Signs", join(val(rec, "Signs"), req.require("AppSign")));
                toStep(rec, num(rec, "Step") + 1);
                log(rec, user, step + "通过", opinion);
            } else {
                String back = optionName("BackType", req.require("BackType"));
                rec.addProperty("Status", "3");
                rec.addProperty("WaitUserIDs", val(rec, "ApplyUserID"));
                log(rec, user, step + "驳回", opinion.isEmpty() ? back : back + "：" + opinion);
            }
            return true;
        }
        if (!user.equals(val(rec, "ApplyUserID"))) {
            throw new StubError(403, "只能修改自己填报的记录");
        }
        boolean again = opName.equals("AgainReport");
        if (again ? !status.equals("3") : !when("editable", rec, user)) {
            throw new StubError(409, "当前状态不能" + (again ? "重新填报" : "修改"));
        }
        fill(rec, fieldKeys(def, Db.str(rec, "CreateOp")), req);
        if (again) {
            toStep(rec, 0);
        }
        log(rec, user, again ? "重新填报" : "修改", "");
        return true;
    }

    /** Puts a permit at step n of the flow (past the last step: approved). */
    private void toStep(JsonObject rec, int n) {
        JsonArray flow = db.table("formFlow");
        rec.addProperty("Step", n);
        rec.addProperty("Status", n < flow.size() ? "1" : "2");
        rec.addProperty("WaitUserIDs", n < flow.size() ? Db.str(flow.get(n).getAsJsonObject(), "UserIDs") : "");
    }

    private String statusName(JsonObject rec) {
        switch (val(rec, "Status")) {
            case "1":
                return "待" + Db.str(db.table("formFlow").get(num(rec, "Step")).getAsJsonObject(), "Name");
            case "2":
                return "已批准";
            default:
                return "已驳回";
        }
    }

    private void fill(JsonObject rec, List<String> keys, Req req) {
        for (String key : keys) {
            if (req.params().containsKey(key)) {
                rec.addProperty(key, clean(req.param(key)));
            }
        }
    }

    /** Removes a record (the DeleteEntity button, shown to its author, of the analyses' list). */
    private Object delete(Req req) {
        JsonObject def = defs.get(req.param("entityName"));
        db.table(Db.str(def, "Table")).remove(record(def, req.require("ID")));
        return true;
    }

    private void log(JsonObject rec, String user, String name, String content) {
        JsonObject u = db.find("users", "ID", user);
        JsonObject entry = new JsonObject();
        entry.addProperty("EntityID", val(rec, "ID"));
        entry.addProperty("entityName", val(rec, "entityName"));
        entry.addProperty("OperateUserName", u == null ? user : Db.str(u, "RealName"));
        entry.addProperty("Name", name);
        entry.addProperty("Content", content);
        entry.addProperty("CreateDateStr", LocalDateTime.now().format(MINUTE));
        db.table("formLogs").add(entry);
    }

    private Object operateLog(Req req) {
        String id = req.require("entityID");
        JsonArray entries = new JsonArray();
        for (JsonElement e : db.table("formLogs")) {
            if (id.equals(Db.str(e.getAsJsonObject(), "EntityID"))) {
                entries.add(e);
            }
        }
        return entries;
    }

    /** Per permit type ("DTFireTaskCount"...): applied today (user null) or waiting for the user. */
    private Object permitCounts(String user) {
        String today = LocalDate.now().toString();
        JsonObject counts = new JsonObject();
        for (Map.Entry<String, JsonObject> d : defs.entrySet()) {
            if (d.getValue().has("Flow")) {
                int n = 0;
                for (JsonObject rec : records(d.getValue(), d.getKey())) {
                    if (user == null ? val(rec, "CreateDate").startsWith(today) : inCsv(val(rec, "WaitUserIDs"), user)) {
                        n++;
                    }
                }
                counts.addProperty(d.getKey() + "Count", n);
            }
        }
        return counts;
    }

    /** The options of an enum/entity field: formOptions' list, or a table's records as {Name, Value: ID}. */
    private JsonArray options(String name) {
        JsonElement o = db.section("formOptions").get(name);
        if (o == null) {
            throw new StubError(404, "没有这个选项: " + name);
        }
        if (o.isJsonArray()) {
            return o.getAsJsonArray();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : db.table(o.getAsString())) {
            JsonObject option = new JsonObject();
            option.addProperty("Name", Db.str(e.getAsJsonObject(), "Name"));
            option.addProperty("Value", Db.str(e.getAsJsonObject(), "ID"));
            list.add(option);
        }
        return list;
    }

    private String optionName(String options, String value) {
        for (JsonElement e : options(options)) {
            if (value.equals(Db.str(e.getAsJsonObject(), "Value"))) {
                return Db.str(e.getAsJsonObject(), "Name");
            }
        }
        return value;
    }

    /** One field of a form with its Option, Value and Text (and AttementInfos for files). */
    private JsonObject field(String key, int option, JsonObject rec, Req req) {
        JsonObject f = db.section("formFields").getAsJsonObject(key).deepCopy();
        String value = rec == null ? "" : val(rec, key);
        f.addProperty("Key", key);
        if (!f.has("Option")) {
            f.addProperty("Option", option);
        }
        f.addProperty("Value", value);
        f.addProperty("Text", text(f, value));
        String type = Db.str(f, "FieldType");
        if (type.equals("file") || type.startsWith("attachment")) {
            JsonArray infos = new JsonArray();
            for (String id : csv(value)) {
                Db.StoredFile file = db.file(id);
                JsonObject info = new JsonObject();
                info.addProperty("FileID", id);
                info.addProperty("Name", file == null ? id : file.name);
                info.addProperty("FilePath", FileRoutes.url(req, id));
                infos.add(info);
            }
            f.add("AttementInfos", infos);
        }
        return f;
    }

    /** The shown text of a value: names of departments, people and options instead of their ids. */
    private String text(JsonObject f, String value) {
        String type = Db.str(f, "FieldType");
        String ftd = Db.str(f, "FieldTypeDescribe");
        if (!type.startsWith("tree") && !type.startsWith("autocompletex") && !type.equals("enum") && !type.startsWith("entity")) {
            return value;
        }
        List<String> names = new ArrayList<>();
        for (String id : csv(value)) {
            String name = id;
            if (type.startsWith("tree")) {
                JsonObject dept = db.find("departments", "ID", id);
                name = dept == null ? id : Db.str(dept, "Name");
            } else if (type.startsWith("autocompletex")) {
                JsonObject u = db.find("users", "ID", id);
                name = u == null ? id : Db.str(u, "RealName");
            } else {
                name = optionName(ftd.substring(ftd.indexOf("name=") + 5), id);
            }
            names.add(name);
        }
        return String.join(",", names);
    }

    private List<String> fieldKeys(JsonObject def, String createOp) {
        List<String> keys = strings(def, "Fields");
        if (def.has("Levels")) {
            keys.addAll(strings(level(def, createOp), "Fields"));
        }
        return keys;
    }

    private static JsonObject level(JsonObject def, String createOp) {
        JsonObject level = def.getAsJsonObject("Levels").getAsJsonObject(createOp);
        if (level == null) {
            throw new StubError(404, "没有这个操作: " + createOp);
        }
        return level;
    }

    private JsonObject op(String opName) {
        JsonObject op = db.section("formOps").getAsJsonObject(opName);
        if (op == null) {
            throw new StubError(404, "没有这个操作: " + opName);
        }
        return op;
    }

    private List<JsonObject> records(JsonObject def, String entity) {
        List<JsonObject> recs = new ArrayList<>();
        for (JsonElement e : db.table(Db.str(def, "Table"))) {
            if (entity.equals(Db.str(e.getAsJsonObject(), "entityName"))) {
                recs.add(e.getAsJsonObject());
            }
        }
        return recs;
    }

    private JsonObject record(JsonObject def, String id) {
        JsonObject rec = db.find(Db.str(def, "Table"), "ID", id);
        if (rec == null) {
            throw new StubError(404, "记录不存在: " + id);
        }
        return rec;
    }

    /** Whether department org is dept or lies below it. */
    private boolean under(String org, String dept) {
        for (JsonObject d = db.find("departments", "ID", org); d != null; d = db.find("departments", "ID", Db.str(d, "ParentID"))) {
            if (Db.str(d, "ID").equals(dept)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String val(JsonObject o, String key) {
        return clean(Db.str(o, key));
    }

    /** A posted value: the client sends a missing one as "null". */
    private static String clean(String v) {
        return v == null || v.equals("null") ? "" : v;
    }

    private static List<String> csv(String s) {
        List<String> list = new ArrayList<>();
        for (String p : clean(s).split(",")) {
            if (!p.trim().isEmpty()) {
                list.add(p.trim());
            }
        }
        return list;
    }

    private static String join(String csv, String id) {
        return csv.isEmpty() ? id : csv + "," + id;
    }

    private static boolean inCsv(String csv, String id) {
        return csv(csv).contains(id);
    }
}
