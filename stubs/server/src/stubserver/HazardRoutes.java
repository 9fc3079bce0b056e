package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's server, written from the app's calls: hazards (隐患, the YinHuan* screens)
 * and their operation log.
 * <p>
 * Seed sections: {@code hazards} {ID, CreateDate, CreateUserID, Status (the dangerEnum codes: 1
 * 待审批, 2 待整改, 3 待复查, 4 延期待审批, 5 已闭环, 6 审批未通过), the fields Save sends, as sent
 * (ids; DiscoverUserIDs, ResUserID, CreateAttachment, FixAttachment and CauseAnalysis may be csv),
 * and who acts at each step: FirstUserID (1), ResUserID (2), ReviewUserID (3), DelayAppUserID (4)};
 * {@code hazardLogs} {ID, EntityID, OpName, Name, Content, CreateDate, OperateUserID, OperateName}.
 * Names come from departments, users and the dictionaries. Routes: dangerlist, danger, list, and
 * Save of HIHiddenDanger (Apply, FirstApprove, Fix, Review, DelayApp, Sign, WantDelay).
 */
public class HazardRoutes implements Routes {

    private static final String[] STATUS_NAME = {null, "待审批", "待整改", "待复查", "延期待审批", "已闭环", "审批未通过"};
    private static final String[] STATUS_COLOR = {null, "span-warning", "span-danger", "span-info", "span-primary",
            "span-success", "span-default"};
    /** Status → the field naming who must act now (as HomeRoutes counts them). */
    private static final String[] WAITER = {null, "FirstUserID", "ResUserID", "ReviewUserID", "DelayAppUserID"};
    /** The fields a report (Apply) keeps. */
    private static final String[] REPORT = {"CreateOrganizationID", "DiscoverUserIDs", "FindDate", "HIHiddenDangerTypeID",
            "HIHiddenDangerLevelID", "FixType", "GCKZ", "AQGL", "GTFH", "YJCZ", "JYPX", "DeadLine", "HDName",
            "RectificationPlan", "ResOrganizationID", "ResUserID", "HDPlace", "UnqualifiedFactors",
            "CharacterClassification", "HappeningID", "RectifyTitle", "ReviewUserID", "RectificationRequest",
            "InspectionStandardID", "CreateAttachment", "FirstUserID", "FixMeasures", "FixDate", "FixAttachment"};
    /** id field, name field, and where the name comes from (departments, users, or a dictionary). */
    private static final String[][] NAMES = {
            {"CreateOrganizationID", "CreateOrganizationName", "departments"},
            {"ResOrganizationID", "ResOrganizationName", "departments"},
            {"AfterResOrganizationID", "AfterResOrganizationName", "departments"},
            {"DiscoverUserIDs", "DiscoverUserNames", "users"},
            {"ResUserID", "ResUserName", "users"},
            {"FirstUserID", "FirstUserName", "users"},
            {"ReviewUserID", "ReviewUserName", "users"},
            {"DelayAppUserID", "DelayAppUserName", "users"},
            {"AfterResUserID", "AfterResUserName", "users"},
            {"HIHiddenDangerTypeID", "HIHiddenDangerTypeName", "HIHiddenDangerTypes"},
            {"HIHiddenDangerLevelID", "HIHiddenDangerLevelName", "HIHiddenDangerLevels"},
            {"FixType", "FixTypeName", "FixTypeEnum"},
            {"CharacterClassification", "CharacterClassificationName", "CharacterClassificationEnum"},
            {"HappeningID", "HappeningName", "Happenings"},
            {"CauseAnalysis", "CauseAnalysisName", "EnumCauseAnalysis"}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("dangerlist", this::list);
        server.api("danger", req -> detail(req, get(req.require("id"))));
        server.api("list", this::log);
        server.entity("Save", "HIHiddenDanger", this::save);
    }

    /**
     * One page (pageNum from 0, pageSize) of the hazards of the tab dataStatus, narrowed by the
     * drawer's filters, newest first. Tabs: 1 待我处理 (waiting for userId), 2 我已处理 (userId has
     * acted on it), 3 我上报的, 4 本单位 (reported by or assigned to userId's department or one
     * below it), 5 全部.
     */
    private Object list(Req req) {
        String user = req.param("userId");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = db.table("hazards");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject h = all.get(i).getAsJsonObject();
            if (inTab(h, req.require("dataStatus"), user) && matches(h, req)) {
                rows.add(h);
            }
        }
        rows.sort((a, b) -> Db.str(b, "CreateDate").compareTo(Db.str(a, "CreateDate")));
        int size = Integer.parseInt(req.param("pageSize") == null ? "20" : req.param("pageSize"));
        int from = Integer.parseInt(req.param("pageNum") == null ? "0" : req.param("pageNum")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            page.add(named(rows.get(i)));
        }
        return page;
    }

    private boolean inTab(JsonObject h, String tab, String user) {
        switch (tab) {
            case "1":
                return waitsFor(h, user);
            case "2":
                for (JsonElement e : db.table("hazardLogs")) {
                    JsonObject l = e.getAsJsonObject();
                    if (Db.str(h, "ID").equals(Db.str(l, "EntityID")) && !"Apply".equals(Db.str(l, "OpName"))
                            && Db.str(l, "OperateUserID").equals(user)) {
                        return true;
                    }
                }
                return false;
            case "3":
                return Db.str(h, "CreateUserID").equals(user);
            case "4":
                JsonObject u = db.find("users", "ID", user);
                String dept = u == null ? null : Db.str(u, "DepartmentID");
                return under(Db.str(h, "CreateOrganizationID"), dept) || under(Db.str(h, "ResOrganizationID"), dept);
            case "5":
                return true;
            default:
                throw new StubError(400, "未知的 dataStatus: " + tab);
        }
    }

    /** Whether department org is dept or lies below it. */
    private boolean under(String org, String dept) {
        for (JsonObject d = db.find("departments", "ID", org); d != null && dept != null;
             d = db.find("departments", "ID", Db.str(d, "ParentID"))) {
            if (dept.equals(Db.str(d, "ID"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject h, Req req) {
        for (String k : new String[]{"CreateUserID", "CreateOrganizationID", "ResOrganizationID",
                "HIHiddenDangerLevelID", "HIHiddenDangerTypeID", "Status"}) {
            if (req.param(k) != null && !req.param(k).equals(Db.str(h, k))) {
                return false;
            }
        }
        if (req.param("ResUserID") != null && !inCsv(Db.str(h, "ResUserID"), req.param("ResUserID"))) {
            return false;
        }
        for (String k : new String[]{"CreateDate", "DeadLine", "FindDate"}) {
            String v = Db.str(h, k);
            String day = v == null ? "" : v.substring(0, Math.min(10, v.length()));
            String from = req.param(k + "StartDate");
            String to = req.param(k + "EndDate");
            if (from != null && day.compareTo(from) < 0 || to != null && (day.isEmpty() || day.compareTo(to) > 0)) {
                return false;
            }
        }
        String key = req.param("keyWords");
        return key == null || has(h, "HDName", key) || has(h, "RectifyTitle", key) || has(h, "HDPlace", key);
    }

    private static boolean has(JsonObject o, String k, String text) {
        String v = Db.str(o, k);
        return v != null && v.contains(text);
    }

    /** The hazard with its photos as [{ID, Name, FullName, Path}]. */
    private Object detail(Req req, JsonObject h) {
        JsonObject d = named(h);
        for (String k : new String[]{"CreateAttachment", "FixAttachment"}) {
            JsonArray files = new JsonArray();
            for (String id : csv(Db.str(h, k))) {
                Db.StoredFile f = db.file(id);
                JsonObject a = new JsonObject();
                a.addProperty("ID", id);
                a.addProperty("Name", f == null ? null : f.name);
                a.addProperty("FullName", f == null ? null : f.name);
                a.addProperty("Path", FileRoutes.url(req, id));
                files.add(a);
            }
            d.add(k, files);
        }
        return d;
    }

    /** A copy of the hazard with the names of its ids, its status name and colour, and IsOverdue. */
    private JsonObject named(JsonObject h) {
        JsonObject o = h.deepCopy();
        for (String[] n : NAMES) {
            String ids = Db.str(h, n[0]);
            if (ids != null) {
                List<String> names = new ArrayList<>();
                for (String id : csv(ids)) {
                    names.add(name(n[2], id));
                }
                o.addProperty(n[1], String.join(",", names));
            }
        }
        if (Db.str(h, "FixType") != null) {
            o.addProperty("FixType", Integer.parseInt(Db.str(h, "FixType")));
        }
        int s = status(h);
        o.addProperty("StatusName", STATUS_NAME[s]);
        o.addProperty("StatusColor", STATUS_COLOR[s]);
        String deadLine = Db.str(h, "DeadLine");
        o.addProperty("IsOverdue", s < 5 && deadLine != null && deadLine.compareTo(LocalDate.now().toString()) < 0);
        return o;
    }

    private String name(String source, String id) {
        if (source.equals("departments") || source.equals("users")) {
            JsonObject o = db.find(source, "ID", id);
            return o == null ? id : Db.str(o, source.equals("users") ? "RealName" : "Name");
        }
        for (JsonElement e : db.section("dictionaries").getAsJsonArray(source)) {
            if (id.equals(Db.str(e.getAsJsonObject(), "DictCode"))) {
                return Db.str(e.getAsJsonObject(), "DictValue");
            }
        }
        return id;
    }

    /** The hazard's operation log {Name, Content, CreateDate, OperateName}, oldest first. */
    private Object log(Req req) {
        String id = req.require("entityId");
        JsonArray out = new JsonArray();
        for (JsonElement e : db.table("hazardLogs")) {
            if (id.equals(Db.str(e.getAsJsonObject(), "EntityID"))) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * Apply files a report: Status 2 (填报 sends it) goes straight to the responsible person, else
     * it waits for the first approver (1). The other operations need the hazard's status and
     * userId to be the one it waits for: FirstApprove 1 → 2 (→ 5, 已闭环, when the report already
     * holds its rectification, as 闭环填报 sends it), or 6 (审批未通过) when rejected; Fix
     * 2 → 3 (the reviewer is the first approver when the report named none); Review 3 → 5
     * (已闭环), or back to 2 when rejected; DelayApp 4 → 2, moving DeadLine to WantDeadLine when
     * approved; Sign (2) hands the hazard to another department and person; WantDelay 2 → 4.
     * Each writes the log.
     */
    private Object save(Req req) {
        String op = req.require("opName");
        String user = req.require("userId");
        if (op.equals("Apply")) {
            JsonObject h = new JsonObject();
            h.addProperty("ID", db.newId());
            h.addProperty("CreateDate", LocalDateTime.now().format(TIME));
            h.addProperty("CreateUserID", user);
            copy(req, h, REPORT);
            int s = "2".equals(req.param("Status")) ? 2 : 1;
            if (Db.str(h, WAITER[s]) == null) {
                throw new StubError(400, s == 1 ? "请选择审核人" : "请选择责任人");
            }
            h.addProperty("Status", s);
            db.table("hazards").add(h);
            log(h, op, user, "隐患上报", "上报隐患，" + STATUS_NAME[s]);
            return true;
        }
        if (!op.matches("FirstApprove|Fix|Review|DelayApp|Sign|WantDelay")) {
            throw new StubError(400, "未知的操作: " + op);
        }
        JsonObject h = get(req.require("ID"));
        int need = op.equals("FirstApprove") ? 1 : op.equals("Review") ? 3 : op.equals("DelayApp") ? 4 : 2;
        if (status(h) != need) {
            throw new StubError(400, "隐患当前状态为" + STATUS_NAME[status(h)] + "，不能办理");
        }
        if (!waitsFor(h, user)) {
            throw new StubError(403, "您不是该隐患的当前办理人");
        }
        switch (op) {
            case "FirstApprove": {
                boolean pass = "true".equals(req.param("FirstAppResult"));
                copy(req, h, "FirstAppOpinion", "FirstAppResult");
                h.addProperty("FirstDate", LocalDateTime.now().format(TIME));
                boolean fixed = Db.str(h, "FixMeasures") != null;
                h.addProperty("Status", !pass ? 6 : fixed ? 5 : 2);
                log(h, op, user, "隐患审批", (!pass ? "审批未通过" : fixed ? "审批通过，已闭环" : "审批通过")
                        + opinion(req, "FirstAppOpinion"));
                break;
            }
            case "Fix": {
                String photos = Db.str(h, "FixAttachment");
                copy(req, h, "FixMeasures", "FixDate", "Capital", "CauseAnalysis", "FixAttachment");
                if (photos != null && req.param("FixAttachment") != null) {
                    h.addProperty("FixAttachment", photos + "," + req.param("FixAttachment"));
                }
                if (Db.str(h, "ReviewUserID") == null) {
                    h.addProperty("ReviewUserID", Db.str(h, "FirstUserID"));
                }
                h.addProperty("Status", 3);
                log(h, op, user, "隐患整改", "整改完成：" + req.param("FixMeasures"));
                break;
            }
            case "Review": {
                boolean pass = "true".equals(req.param("ReviewResult"));
                copy(req, h, "ReviewOpinion", "ReviewResult");
                h.addProperty("ReviewDate", LocalDateTime.now().format(TIME));
                h.addProperty("Status", pass ? 5 : 2);
                log(h, op, user, "隐患复查", (pass ? "复查通过，已闭环" : "复查未通过，退回整改") + opinion(req, "ReviewOpinion"));
                break;
            }
            case "DelayApp": {
                boolean pass = "true".equals(req.param("FirstAppResult"));
                if (pass) {
                    h.addProperty("DeadLine", Db.str(h, "WantDeadLine"));
                }
                h.addProperty("Status", 2);
                log(h, op, user, "延期审批", (pass ? "同意延期至" + Db.str(h, "WantDeadLine") : "不同意延期")
                        + opinion(req, "FirstAppOpinion"));
                break;
            }
            case "Sign": {
                String org = req.require("AfterResOrganizationID");
                String to = req.require("AfterResUserID");
                copy(req, h, "AfterResOrganizationID", "AfterResUserID");
                h.addProperty("ResOrganizationID", org);
                h.addProperty("ResUserID", to);
                log(h, op, user, "隐患签转", "签转给" + name("departments", org) + " " + name("users", to));
                break;
            }
            default: { // WantDelay
                req.require("DelayAppUserID");
                req.require("WantDeadLine");
                copy(req, h, "DelayReason", "DelayAppUserID", "WantDeadLine");
                h.addProperty("Status", 4);
                log(h, op, user, "申请延期", "申请延期至" + req.param("WantDeadLine") + "：" + req.param("DelayReason"));
                break;
            }
        }
        return true;
    }

    private static String opinion(Req req, String key) {
        String v = req.param(key);
        return v == null || v.isEmpty() ? "" : "：" + v;
    }

    private void log(JsonObject h, String op, String user, String name, String content) {
        JsonObject u = db.find("users", "ID", user);
        JsonObject l = new JsonObject();
        l.addProperty("ID", db.newId());
        l.addProperty("EntityID", Db.str(h, "ID"));
        l.addProperty("OpName", op);
        l.addProperty("Name", name);
        l.addProperty("Content", content);
        l.addProperty("CreateDate", LocalDateTime.now().format(TIME));
        l.addProperty("OperateUserID", user);
        l.addProperty("OperateName", u == null ? user : Db.str(u, "RealName"));
        db.table("hazardLogs").add(l);
    }

    /** Copies the non-empty parameters named. */
    private static void copy(Req req, JsonObject h, String... keys) {
        for (String k : keys) {
            String v = req.param(k);
            if (v != null && !v.isEmpty()) {
                h.addProperty(k, v);
            }
        }
    }

    private JsonObject get(String id) {
        JsonObject h = db.find("hazards", "ID", id);
        if (h == null) {
            throw new StubError(404, "隐患不存在");
        }
        return h;
    }

    private static int status(JsonObject h) {
        return Integer.parseInt(Db.str(h, "Status"));
    }

    /** Whether the hazard's current step waits for user. */
    private static boolean waitsFor(JsonObject h, String user) {
        int s = status(h);
        return s > 0 && s < WAITER.length && inCsv(Db.str(h, WAITER[s]), user);
    }

    private static boolean inCsv(String csv, String id) {
        return id != null && csv(csv).contains(id);
    }

    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s == null ? new String[0] : s.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }
}
