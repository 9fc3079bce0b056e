package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's server, written from the app's calls: patrol inspection (移动巡检).
 * <p>
 * Seed sections: {@code inspectionPoints} {PointNumber, Name, Tag (位号), PointType (2 = equipment),
 * PatrolType (1 日常巡检, 2 专项巡检), EquipmentState, OrganizationID}; {@code inspectionStandards}
 * {InspectionStandardID, PointNumber, InspectionCycle, Content, OfflineValue, OfflineValueSymbol,
 * UpperLimit, UpperLimitSymbol, Company}; {@code patrolRecords} {ID, PointNumber, CreateUserID,
 * CreateDate, Image, Details [{InspectionCycle, Content, InspectionResult, State (1 normal,
 * 2 abnormal), clzt (0 未处理, 1 处理中, 2 已处理)}]}; an item's id is "&lt;record ID&gt;-&lt;n&gt;".
 * Routes: GetInspectionStandards, ChangePonitState, InspectionRecordSubmit (NFC_CheckListActivity);
 * Xjlist, Xjsublist, XjXj, Xjsub (XunJianFragment, XunJianDetailActivity, XunJianContentDetailActivity).
 */
public class PatrolRoutes implements Routes {

    private static final String[] PATROL_TYPES = {"", "日常巡检", "专项巡检"};
    private static final String[] HANDLING = {"未处理", "处理中", "已处理"};

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("GetInspectionStandards", this::standards);
        server.api("ChangePonitState", this::changeState);
        server.api("InspectionRecordSubmit", this::submit);
        server.api("Xjlist", this::records);
        server.api("Xjsublist", this::items);
        server.api("XjXj", this::record);
        server.api("Xjsub", this::item);
    }

    private JsonObject point(String number) {
        JsonObject p = db.find("inspectionPoints", "PointNumber", number);
        if (p == null) {
            throw new StubError(404, "没有这个巡检点: " + number);
        }
        return p;
    }

    /** The point with its standards (NFCBean); symbols "" when a limit is not set. */
    private Object standards(Req req) {
        JsonObject p = point(req.require("pointNumber"));
        JsonArray dtos = new JsonArray();
        for (JsonElement e : db.table("inspectionStandards")) {
            JsonObject s = e.getAsJsonObject();
            if (!p.get("PointNumber").equals(s.get("PointNumber"))) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("InspectionStandardID", Db.str(s, "InspectionStandardID"));
            d.addProperty("InspectionCycle", Db.str(s, "InspectionCycle"));
            d.addProperty("Content", Db.str(s, "Content"));
            d.addProperty("Status", 1);
            d.addProperty("OrganizationID", deptName(Db.str(p, "OrganizationID")));
            for (String k : new String[]{"OfflineValue", "UpperLimit", "Company"}) {
                d.addProperty(k, Db.str(s, k));
            }
            d.addProperty("OfflineValueSymbol", orEmpty(Db.str(s, "OfflineValueSymbol")));
            d.addProperty("UpperLimitSymbol", orEmpty(Db.str(s, "UpperLimitSymbol")));
            d.addProperty("LastInspectionDate", lastInspection(Db.str(p, "PointNumber"), Db.str(s, "Content")));
            dtos.add(d);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("PointNumber", Db.str(p, "PointNumber"));
        bean.addProperty("PointType", p.get("PointType").getAsInt());
        bean.addProperty("EquipmentState", Db.str(p, "EquipmentState"));
        bean.add("InspectionStandardDTOs", dtos);
        return bean;
    }

    /** Date of the newest record at the point that checked this content; "" when none. */
    private String lastInspection(String pointNumber, String content) {
        String last = "";
        for (JsonElement e : db.table("patrolRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (pointNumber.equals(Db.str(r, "PointNumber")) && Db.str(r, "CreateDate").compareTo(last) > 0) {
                for (JsonElement d : r.getAsJsonArray("Details")) {
                    if (content != null && content.equals(Db.str(d.getAsJsonObject(), "Content"))) {
                        last = Db.str(r, "CreateDate");
                    }
                }
            }
        }
        return last.length() >= 10 ? last.substring(0, 10) : last;
    }

    /** state 0 = 运行中, 1 = 停用; equipment points only. */
    private Object changeState(Req req) {
        JsonObject p = point(req.require("pointNumber"));
        String state = req.require("state");
        if (p.get("PointType").getAsInt() != 2) {
            throw new StubError(400, "该巡检点不是设备");
        }
        if (!"0".equals(state) && !"1".equals(state)) {
            throw new StubError(400, "状态无效: " + state);
        }
        p.addProperty("EquipmentState", "0".equals(state) ? "运行中" : "停用");
        return true;
    }

    /** The JSON body {UserId, PointNumber, Image, Details[...]} becomes a patrol record. */
    private Object submit(Req req) {
        JsonObject body = req.json();
        if (body == null || !body.has("Details") || body.getAsJsonArray("Details").size() == 0) {
            throw new StubError(400, "没有巡检项");
        }
        if (db.find("users", "ID", req.require("UserId")) == null) {
            throw new StubError(401, "用户不存在");
        }
        point(req.require("PointNumber"));
        JsonArray details = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("Details")) {
            JsonObject d = e.getAsJsonObject();
            String result = Db.str(d, "InspectionResult");
            int state = d.get("State").getAsInt();
            if (state == 2 && (result == null || result.trim().isEmpty())) {
                throw new StubError(400, "异常项巡检结果不能为空");
            }
            JsonObject item = new JsonObject();
            item.addProperty("InspectionCycle", Db.str(d, "InspectionCycle"));
            item.addProperty("Content", Db.str(d, "Content"));
            item.addProperty("InspectionResult", result);
            item.addProperty("State", state);
            if (state == 2) {
                item.addProperty("clzt", 0);
            }
            details.add(item);
        }
        JsonObject r = new JsonObject();
        r.addProperty("ID", db.newId());
        r.addProperty("PointNumber", req.param("PointNumber"));
        r.addProperty("CreateUserID", req.param("UserId"));
        r.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.addProperty("Image", req.param("Image"));
        r.add("Details", details);
        db.table("patrolRecords").add(r);
        return true;
    }

    /** Records, newest first, by type, dates, keyword (and clzt: has an abnormal item in it). */
    private Object records(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : newestFirst()) {
            JsonObject bean = recordBean(r);
            int abnormal = 0;
            String clzt = req.param("clzt");
            boolean clztMatch = clzt == null;
            for (JsonElement e : r.getAsJsonArray("Details")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("State").getAsInt() == 2) {
                    abnormal++;
                    clztMatch = clztMatch || clzt.equals(Db.str(d, "clzt"));
                }
            }
            bean.addProperty("jczt", abnormal > 0 ? "2" : "1");
            bean.addProperty("jcztname", jcztname(abnormal > 0));
            bean.addProperty("jcjg", abnormal > 0 ? "异常" + abnormal + "项" : "全部正常");
            if (clztMatch && matches(req, bean, Db.str(bean, "sbmc") + Db.str(bean, "sbwh"))) {
                out.add(bean);
            }
        }
        return page(req, out);
    }

    /** Items of one record (HsezzssxjID) or of all records, by type, jczt, dates, clzt, keyword. */
    private Object items(Req req) {
        String recordId = req.param("HsezzssxjID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : newestFirst()) {
            if (recordId != null && !recordId.equals(Db.str(r, "ID"))) {
                continue;
            }
            JsonArray details = r.getAsJsonArray("Details");
            for (int i = 0; i < details.size(); i++) {
                JsonObject bean = itemBean(r, i);
                if (req.param("jczt") != null && !req.param("jczt").equals(Db.str(bean, "jczt"))) {
                    continue;
                }
                if (req.param("clzt") != null && !req.param("clzt").equals(Db.str(bean, "clzt"))) {
                    continue;
                }
                if (matches(req, bean, Db.str(bean, "jcnr") + Db.str(bean, "sbmc") + Db.str(bean, "sbwh"))) {
                    out.add(bean);
                }
            }
        }
        return page(req, out);
    }

    private Object record(Req req) {
        JsonObject r = db.find("patrolRecords", "ID", req.require("id"));
        if (r == null) {
            throw new StubError(404, "没有这条巡检记录");
        }
        return recordBean(r);
    }

    private Object item(Req req) {
        String id = req.require("id");
        int dash = id.lastIndexOf('-');
        JsonObject r = dash < 0 ? null : db.find("patrolRecords", "ID", id.substring(0, dash));
        int n = -1;
        try {
            n = Integer.parseInt(id.substring(dash + 1)) - 1;
        } catch (NumberFormatException e) {
            // not an item id
        }
        if (r == null || n < 0 || n >= r.getAsJsonArray("Details").size()) {
            throw new StubError(404, "没有这个巡检项");
        }
        return itemBean(r, n);
    }

    /** type, xjsjStartDate/xjsjEndDate (yyyy-MM-dd, inclusive) and keyWords against {@code text}. */
    private static boolean matches(Req req, JsonObject bean, String text) {
        String day = Db.str(bean, "xjsj").substring(0, 10);
        String type = req.param("type");
        String from = req.param("xjsjStartDate");
        String to = req.param("xjsjEndDate");
        String key = req.param("keyWords");
        return (type == null || type.equals(Db.str(bean, "type")))
                && (from == null || from.isEmpty() || day.compareTo(from) >= 0)
                && (to == null || to.isEmpty() || day.compareTo(to) <= 0)
                && (key == null || key.isEmpty() || text.contains(key));
    }

    /** pageNum (0-based) × pageSize. */
    private static Object page(Req req, List<JsonObject> all) {
        int size = req.param("pageSize") == null ? 20 : Integer.parseInt(req.param("pageSize"));
        int from = req.param("pageNum") == null ? 0 : Integer.parseInt(req.param("pageNum")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.table("patrolRecords")) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Db.str(b, "CreateDate").compareTo(Db.str(a, "CreateDate")));
        return list;
    }

    /** XunJianBean of a record: point, patrol type, inspector, department, time. */
    private JsonObject recordBean(JsonObject r) {
        JsonObject p = point(Db.str(r, "PointNumber"));
        JsonObject user = db.find("users", "ID", Db.str(r, "CreateUserID"));
        int type = p.get("PatrolType").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", Db.str(r, "ID"));
        bean.addProperty("sbwh", Db.str(p, "Tag"));
        bean.addProperty("sbmc", Db.str(p, "Name"));
        bean.addProperty("type", type);
        bean.addProperty("typename", PATROL_TYPES[type]);
        bean.addProperty("CreateUserID", Db.str(r, "CreateUserID"));
        bean.addProperty("authorname", user == null ? null : Db.str(user, "RealName"));
        bean.addProperty("sbbm", deptName(Db.str(p, "OrganizationID")));
        bean.addProperty("CreateDate", Db.str(r, "CreateDate"));
        bean.addProperty("xjsj", Db.str(r, "CreateDate"));
        return bean;
    }

    /** XunJianBean of the n-th (0-based) item of a record: the record's fields and the check. */
    private JsonObject itemBean(JsonObject r, int n) {
        JsonObject d = r.getAsJsonArray("Details").get(n).getAsJsonObject();
        JsonObject bean = recordBean(r);
        boolean abnormal = d.get("State").getAsInt() == 2;
        bean.addProperty("ID", Db.str(r, "ID") + "-" + (n + 1));
        bean.addProperty("xjpc", Db.str(d, "InspectionCycle"));
        bean.addProperty("jcnr", Db.str(d, "Content"));
        String result = Db.str(d, "InspectionResult");
        bean.addProperty("jcjg", result == null || result.isEmpty() ? jcztname(abnormal) : result);
        bean.addProperty("jczt", abnormal ? "2" : "1");
        bean.addProperty("jcztname", jcztname(abnormal));
        if (abnormal) {
            int clzt = d.get("clzt").getAsInt();
            bean.addProperty("clzt", String.valueOf(clzt));
            bean.addProperty("clztname", HANDLING[clzt]);
        }
        return bean;
    }

    private static String jcztname(boolean abnormal) {
        return abnormal ? "异常" : "正常";
    }

    private String deptName(String id) {
        JsonObject dept = db.find("departments", "ID", id);
        return dept == null ? null : Db.str(dept, "Name");
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
