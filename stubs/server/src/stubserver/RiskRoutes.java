package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Stand-in for the app's server, written from the app's calls: risk points (FengXianDianActivity,
 * FengXDDetailActivity, FengXDAddActivity) and the older risk judgements (FengXianYPActivity,
 * FengXYPAddActivity, FengXYPDetailActivity).
 * <p>
 * Seed sections: {@code riskActivities} {ID, ActivityName, JobName, ActivityContent,
 * OrganizationID, FactoryAreaID, Remark, CreateDate, CreateUserID}; {@code riskEquipments} {ID,
 * EquipmentName, Number, OrganizationID, FactoryAreaID, Remark, CreateDate, CreateUserID};
 * {@code rjStandards} {ID, Content, Description, StandardDesc} (the judgement checklist);
 * {@code rjFitStatus} {DictCode, DictValue, Color} (the answers); {@code rjudements} {ID,
 * OrganizationID, JudeDate, the form's texts, RunStatus, JudeUserID, Status, CreateDate,
 * CreateUserID, Details [{RJStandardID, FitStatus}]}. Names come from departments, factoryAreas
 * and users.
 */
public class RiskRoutes implements Routes {

    private static final String[] JUDGEMENT_TEXTS = {"Producing", "Stopping", "Running", "Repairing", "SpecFire",
            "FirstFire", "SecondFire", "ConfineTask", "OpenCircuit", "Earthmoving", "WorkingAtHeights",
            "TemporaryElectricity", "LiftingOperations", "BlindWork", "CheckAndRepair"};
    /** RunStatus "1"/"2" as the form offers them (strings yanpan1/yanpan2). */
    private static final String[] RUN_STATUS = {null, "正常", "异常"};
    private static final String[] STATUS = {null, "待审批", "已审批"};

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("RiskpointList", req -> list(req, "riskActivities", "ActivityName", "JobName", "ActivityContent"));
        server.api("Equipmentlist", req -> list(req, "riskEquipments", "EquipmentName", "Number"));
        server.api("RiskpointActivity", req -> named(get("riskActivities", req.require("id"))));
        server.api("RiskpointEquipment", req -> named(get("riskEquipments", req.require("id"))));
        server.api("Activitydl", req -> delete("riskActivities", req.require("id")));
        server.api("Equipmentdl", req -> delete("riskEquipments", req.require("id")));
        server.entity("Save", "ActivityList", req -> save(req, "riskActivities", "ActivityName", "JobName", "ActivityContent"));
        server.entity("Save", "EquipmentList", req -> save(req, "riskEquipments", "EquipmentName", "Number"));
        server.api("RJudementlist", this::judgements);
        server.api("RJudement", this::judgement);
        server.api("FitStatusList", req -> db.table("rjFitStatus"));
        server.api("RJStandardlist", req -> db.table("rjStandards"));
        server.api("RJudementCreate", this::createJudgement);
    }

    /** The points whose texts or department/area names contain keyWords (all without it), newest first. */
    private Object list(Req req, String table, String... texts) {
        String key = req.param("keyWords");
        JsonArray out = new JsonArray();
        for (JsonElement e : db.table(table)) {
            JsonObject p = named(e.getAsJsonObject());
            boolean hit = key == null || key.isEmpty()
                    || contains(p, key, "OrganizationName") || contains(p, key, "FactoryAreaName");
            for (int i = 0; !hit && i < texts.length; i++) {
                hit = contains(p, key, texts[i]);
            }
            if (hit) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean contains(JsonObject o, String text, String key) {
        String v = Db.str(o, key);
        return v != null && v.contains(text);
    }

    private JsonObject get(String table, String id) {
        JsonObject p = db.find(table, "ID", id);
        if (p == null) {
            throw new StubError(404, "风险点不存在");
        }
        return p;
    }

    /** A copy of the point with OrganizationName and FactoryAreaName. */
    private JsonObject named(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("OrganizationName", name("departments", Db.str(p, "OrganizationID"), "Name"));
        o.addProperty("FactoryAreaName", name("factoryAreas", Db.str(p, "FactoryAreaID"), "Name"));
        return o;
    }

    private String name(String table, String id, String key) {
        JsonObject o = db.find(table, "ID", id);
        return o == null ? null : Db.str(o, key);
    }

    private Object delete(String table, String id) {
        db.table(table).remove(get(table, id));
        return true;
    }

    /** Create or Edit (with ID) one point; every text, the department and the area are needed. */
    private Object save(Req req, String table, String... texts) {
        String op = req.require("opName");
        JsonObject p;
        if ("Create".equals(op)) {
            p = new JsonObject();
            p.addProperty("ID", db.newId());
            p.addProperty("CreateDate", now());
            p.addProperty("CreateUserID", req.param("userId"));
        } else if ("Edit".equals(op)) {
            p = get(table, req.require("ID"));
        } else {
            throw new StubError(400, "不支持的操作: " + op);
        }
        if (db.find("departments", "ID", req.require("OrganizationID")) == null) {
            throw new StubError(400, "部门不存在");
        }
        if (db.find("factoryAreas", "ID", req.require("FactoryAreaID")) == null) {
            throw new StubError(400, "区域不存在");
        }
        for (String k : texts) {
            req.require(k);
        }
        for (String k : texts) {
            p.addProperty(k, req.param(k));
        }
        p.addProperty("OrganizationID", req.param("OrganizationID"));
        p.addProperty("FactoryAreaID", req.param("FactoryAreaID"));
        p.addProperty("Remark", req.param("Remark"));
        if ("Create".equals(op)) {
            prepend(table, p);
        }
        return true;
    }

    /** One page (pageNum from 0, pageSize) of the judgements, newest first, with the list's names. */
    private Object judgements(Req req) {
        int page = Integer.parseInt(req.require("pageNum"));
        int size = Integer.parseInt(req.require("pageSize"));
        JsonArray all = db.table("rjudements");
        JsonArray out = new JsonArray();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) {
            JsonObject j = all.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"ID", "CreateDate", "CreateUserID", "JudeDate", "OrganizationID", "JudeUserID"}) {
                o.addProperty(k, Db.str(j, k));
            }
            o.add("RunStatus", j.get("RunStatus"));
            o.add("Status", j.get("Status"));
            names(j, o);
            out.add(o);
        }
        return out;
    }

    private void names(JsonObject j, JsonObject o) {
        o.addProperty("OrganizationName", name("departments", Db.str(j, "OrganizationID"), "Name"));
        o.addProperty("JudeUserName", name("users", Db.str(j, "JudeUserID"), "RealName"));
        o.addProperty("RunStatusName", RUN_STATUS[j.get("RunStatus").getAsInt()]);
        o.addProperty("StatusName", STATUS[j.get("Status").getAsInt()]);
    }

    /** One judgement with its checklist (DetailQuery) and the answers' names. */
    private Object judgement(Req req) {
        JsonObject j = db.find("rjudements", "ID", req.require("id"));
        if (j == null) {
            throw new StubError(404, "研判记录不存在");
        }
        JsonObject o = j.deepCopy();
        o.remove("Details");
        names(j, o);
        JsonArray rows = new JsonArray();
        int n = 0;
        for (JsonElement e : j.getAsJsonArray("Details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject std = db.find("rjStandards", "ID", Db.str(d, "RJStandardID"));
            JsonObject fit = db.find("rjFitStatus", "DictCode", Db.str(d, "FitStatus"));
            JsonObject row = new JsonObject();
            row.addProperty("ID", Db.str(j, "ID") + "-" + (++n));
            row.addProperty("RJudementID", Db.str(j, "ID"));
            row.addProperty("RJStandardID", Db.str(d, "RJStandardID"));
            row.addProperty("RJStandardContent", std == null ? null : Db.str(std, "Content"));
            row.addProperty("RJStandardDescription", std == null ? null : Db.str(std, "Description"));
            row.addProperty("RJStandardStandardDesc", std == null ? null : Db.str(std, "StandardDesc"));
            row.addProperty("FitStatus", Db.str(d, "FitStatus"));
            row.addProperty("FitStatusName", fit == null ? null : Db.str(fit, "DictValue"));
            row.addProperty("FitStatusColor", fit == null ? null : Db.str(fit, "Color"));
            rows.add(row);
        }
        o.add("DetailQuery", rows);
        return o;
    }

    /** A new judgement: department, date, the texts, RunStatus, the judge and an answer for every standard. */
    private Object createJudgement(Req req) {
        if (db.find("departments", "ID", req.require("OrganizationID")) == null) {
            throw new StubError(400, "部门不存在");
        }
        if (db.find("users", "ID", req.require("JudeUserID")) == null) {
            throw new StubError(400, "研判人不存在");
        }
        String run = req.require("RunStatus");
        if (!"1".equals(run) && !"2".equals(run)) {
            throw new StubError(400, "运行状态错误");
        }
        JsonObject j = new JsonObject();
        j.addProperty("ID", db.newId());
        j.addProperty("CreateDate", now());
        j.addProperty("CreateUserID", req.param("userId"));
        j.addProperty("OrganizationID", req.param("OrganizationID"));
        j.addProperty("JudeDate", req.require("JudeDate"));
        for (String k : JUDGEMENT_TEXTS) {
            j.addProperty(k, req.require(k));
        }
        j.addProperty("RunStatus", Integer.parseInt(run));
        j.addProperty("JudeUserID", req.param("JudeUserID"));
        j.addProperty("Status", 1);
        JsonArray details = new JsonArray();
        for (JsonElement e : db.table("rjStandards")) {
            String id = Db.str(e.getAsJsonObject(), "ID");
            String fit = req.param("rjdetails" + id);
            if (db.find("rjFitStatus", "DictCode", fit) == null) {
                throw new StubError(400, "研判项未选择: " + Db.str(e.getAsJsonObject(), "Content"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("RJStandardID", id);
            d.addProperty("FitStatus", fit);
            details.add(d);
        }
        j.add("Details", details);
        prepend("rjudements", j);
        return true;
    }

    /** Puts a new record first, so lists show the newest first. */
    private void prepend(String table, JsonObject record) {
        JsonArray t = db.table(table);
        t.add(record);
        for (int i = t.size() - 1; i > 0; i--) {
            t.set(i, t.get(i - 1));
        }
        t.set(0, record);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US));
    }
}
