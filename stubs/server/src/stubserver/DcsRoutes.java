package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's server, written from the app's calls: major hazard sources (重大危险源:
 * WeiXianYuanActivity, WeiXianYuan1Activity and the screens they open), their monitoring points,
 * readings and alarms.
 * <p>
 * Seed sections: {@code dcsTech} (process indicators) and {@code dcsToxic} (gas detectors) points
 * {ID, Name, Device, OrganizationID, FactoryAreaID, DCSLocate, Unit, LowerValue, LowValue, HighValue,
 * HigherValue ("" = no such limit), CreateUserID, ResUserID, CreateDate, Remark, Readings [[minutes
 * before the server's start, value]...] oldest first; tech also DCSTechTypeName, DCSTechLevel 1-3,
 * DCSMoniteTypeID; gas also GasType 1-17}; {@code dcsPlocate}: personnel location zones of the same
 * shape (head counts; none held); {@code dcsMoniteTypes} {ID, Name}; {@code dcsGasTypes} names.
 * <p>
 * An alarm is a run of readings past a limit: it starts at the first such reading, takes the level,
 * reason and value of the worst limit crossed, and ends solved at the next reading back inside the
 * limits (Status 1 alarming, 2 ended). Alarm IDs are "&lt;point ID&gt;-&lt;n&gt;".
 */
public class DcsRoutes implements Routes {

    static final String TECH = "dcsTech";
    static final String TOXIC = "dcsToxic";
    static final String PLOCATE = "dcsPlocate";

    /** Limit field, rank, level name, reason; worse limits first. */
    private static final String[][] LIMITS = {
            {"HigherValue", "2", "高高报", "高于高高报值"}, {"LowerValue", "2", "低低报", "低于低低报值"},
            {"HighValue", "1", "高报", "高于高报值"}, {"LowValue", "1", "低报", "低于低报值"}};
    private static final String[] LIMIT_NAMES = {"低低报值", "低报值", "高报值", "高高报值"};
    private static final String[] LEVELS = {"", "一级", "二级", "三级"};

    /** Request filter → the point field it must equal. The app picks DCSTechTypeID from DCSMoniteTypeList. */
    private static final String[][] FILTERS = {{"FactoryAreaID", "FactoryAreaID"}, {"OrganizationID", "OrganizationID"},
            {"DCSTechTypeID", "DCSMoniteTypeID"}, {"DCSTechLevel", "DCSTechLevel"}, {"GasType", "GasType"},
            {"DCSTechID", "ID"}, {"DCSToxicID", "ID"}};

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        long now = System.currentTimeMillis();
        for (String table : new String[]{TECH, TOXIC, PLOCATE}) {
            for (JsonElement p : db.table(table)) {
                for (JsonElement r : p.getAsJsonObject().getAsJsonArray("Readings")) {
                    JsonArray reading = r.getAsJsonArray();
                    reading.set(0, new JsonPrimitive(time(now - reading.get(0).getAsLong() * 60000)));
                }
            }
        }
        server.api("DCSMoniteTypeList", req -> db.table("dcsMoniteTypes"));
        server.api("DCSTechlist", req -> points(req, TECH));
        server.api("DCSToxiclist", req -> points(req, TOXIC));
        server.api("DCSTech", req -> bean(point(TECH, req.require("id"))));
        server.api("DCSToxic", req -> bean(point(TOXIC, req.require("id"))));
        server.api("DCSTechRecordlist", req -> records(req, TECH));
        server.api("DCSToxicRecordlist", req -> records(req, TOXIC));
        server.api("DCSTechRecord", req -> record(TECH, req.require("id")));
        server.api("DCSToxicRecord", req -> record(TOXIC, req.require("id")));
        server.entity("GetEntityDropDownList", "DCSTech", req -> dropDown(req, TECH));
        server.entity("GetEntityDropDownList", "DCSToxic", req -> dropDown(req, TOXIC));
        server.entity("GetListData", "DCSTechRecordWarnMongo", req -> listData(req, TECH, true));
        server.entity("GetListData", "DCSToxicRecordWarnMongo", req -> listData(req, TOXIC, true));
        server.entity("GetListData", "DCSTechRecord", req -> listData(req, TECH, false));
        server.entity("GetListData", "DCSToxicRecord", req -> listData(req, TOXIC, false));
    }

    /** Every alarm of the points in {@code table}, computed from their readings (also for HomeRoutes). */
    static List<JsonObject> alarms(Db db, String table) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement p : db.table(table)) {
            all.addAll(alarms(p.getAsJsonObject()));
        }
        return all;
    }

    static List<JsonObject> alarms(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject alarm = null;
        for (JsonElement e : p.getAsJsonArray("Readings")) {
            String time = e.getAsJsonArray().get(0).getAsString();
            String value = e.getAsJsonArray().get(1).getAsString();
            String[] out = crossed(p, value);
            if (out == null) {
                if (alarm != null) {
                    alarm.addProperty("EndDate", time);
                    alarm.addProperty("IsSolved", true);
                    alarm = null;
                }
                continue;
            }
            if (alarm == null) {
                alarm = new JsonObject();
                alarm.addProperty("ID", Db.str(p, "ID") + "-" + (list.size() + 1));
                alarm.addProperty("CreateDate", time);
                alarm.addProperty("IsSolved", false);
                alarm.addProperty("Rank", 0);
                list.add(alarm);
            }
            alarm.addProperty("LatestDate", time);
            if (Integer.parseInt(out[0]) > alarm.get("Rank").getAsInt()) {
                alarm.addProperty("Rank", Integer.parseInt(out[0]));
                alarm.addProperty("AlarmLvlName", out[1]);
                alarm.addProperty("Reason", out[2]);
                alarm.addProperty("CurrentValue", value);
            }
        }
        return list;
    }

    /** The worst limit a value is past: {rank, level name, reason}; null inside the limits. */
    private static String[] crossed(JsonObject p, String value) {
        double v = Double.parseDouble(value);
        String unit = Db.str(p, "Unit");
        for (String[] l : LIMITS) {
            String limit = Db.str(p, l[0]);
            if (limit != null && !limit.isEmpty()
                    && (l[0].startsWith("High") ? v > Double.parseDouble(limit) : v < Double.parseDouble(limit))) {
                return new String[]{l[1], l[2], "检测值" + value + unit + l[3] + limit + unit};
            }
        }
        return null;
    }

    private static JsonArray lastReading(JsonObject p) {
        JsonArray readings = p.getAsJsonArray("Readings");
        return readings.get(readings.size() - 1).getAsJsonArray();
    }

    private static String status(JsonObject p) {
        return crossed(p, lastReading(p).get(1).getAsString()) != null ? "1" : "2";
    }

    /** Points of a list, filtered, 0-based pageNum. */
    private Object points(Req req, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.table(table)) {
            JsonObject p = e.getAsJsonObject();
            if (matches(req, p) && want(req.param("Status"), status(p))
                    && (!"true".equals(req.param("isWarning")) || "1".equals(status(p)))) {
                rows.add(bean(p));
            }
        }
        return page(rows, num(req, "pageNum", 0), num(req, "pageSize", 20));
    }

    private JsonObject point(String table, String id) {
        JsonObject p = db.find(table, "ID", id);
        if (p == null) {
            throw new StubError(404, "没有这个监测点");
        }
        return p;
    }

    /** A point as WeixianYuanBean. */
    private JsonObject bean(JsonObject p) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"ID", "Name", "Device", "DCSTechTypeName", "DCSLocate", "Unit", "LowValue",
                "LowerValue", "HighValue", "HigherValue", "CreateDate", "Remark"}) {
            b.addProperty(k, Db.str(p, k));
        }
        b.addProperty("OrganizationName", name("departments", Db.str(p, "OrganizationID"), "Name"));
        b.addProperty("FactoryAreaName", name("factoryAreas", Db.str(p, "FactoryAreaID"), "Name"));
        String level = Db.str(p, "DCSTechLevel");
        b.addProperty("DCSTechLevelName", level == null ? null : LEVELS[Integer.parseInt(level)]);
        String gas = Db.str(p, "GasType");
        b.addProperty("DCSMoniteTypeName", gas != null
                ? db.table("dcsGasTypes").get(Integer.parseInt(gas) - 1).getAsString()
                : name("dcsMoniteTypes", Db.str(p, "DCSMoniteTypeID"), "Name"));
        b.addProperty("CurrentValue", lastReading(p).get(1).getAsString());
        b.addProperty("LatestDate", lastReading(p).get(0).getAsString());
        b.addProperty("StatusName", "1".equals(status(p)) ? "报警" : "正常");
        b.addProperty("CreateUserName", name("users", Db.str(p, "CreateUserID"), "RealName"));
        b.addProperty("ResUserName", name("users", Db.str(p, "ResUserID"), "RealName"));
        return b;
    }

    /** An alarm as WeixianYuanBean: its point's names and limits with the alarm's own values. */
    private JsonObject bean(JsonObject p, JsonObject alarm) {
        JsonObject b = bean(p);
        b.remove("Remark");
        b.remove("StatusName");
        b.remove("CreateUserName");
        for (String k : new String[]{"ID", "AlarmLvlName", "Reason", "CurrentValue", "CreateDate", "LatestDate"}) {
            b.add(k, alarm.get(k));
        }
        b.addProperty("IsSolvedName", alarm.get("IsSolved").getAsBoolean() ? "已解决" : "未解决");
        return b;
    }

    private String name(String table, String id, String field) {
        JsonObject o = db.find(table, "ID", id);
        return o == null ? null : Db.str(o, field);
    }

    /** [point, alarm] of the points the request's filters match, newest alarm first. */
    private List<JsonObject[]> alarmsOf(Req req, String table) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonElement e : db.table(table)) {
            JsonObject p = e.getAsJsonObject();
            if (matches(req, p)) {
                for (JsonObject a : alarms(p)) {
                    list.add(new JsonObject[]{p, a});
                }
            }
        }
        list.sort((x, y) -> Db.str(y[1], "CreateDate").compareTo(Db.str(x[1], "CreateDate")));
        return list;
    }

    /** One point's alarms (DCSTechID / DCSToxicID), 0-based pageNum. */
    private Object records(Req req, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject[] pa : alarmsOf(req, table)) {
            rows.add(bean(pa[0], pa[1]));
        }
        return page(rows, num(req, "pageNum", 0), num(req, "pageSize", 20));
    }

    private Object record(String table, String id) {
        for (JsonElement e : db.table(table)) {
            for (JsonObject a : alarms(e.getAsJsonObject())) {
                if (id.equals(Db.str(a, "ID"))) {
                    return bean(e.getAsJsonObject(), a);
                }
            }
        }
        throw new StubError(404, "没有这条报警记录");
    }

    /** Points for the picker: {Name, Value = ID}, 1-based pageIndex. */
    private Object dropDown(Req req, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.table(table)) {
            JsonObject p = e.getAsJsonObject();
            if (matches(req, p)) {
                JsonObject o = new JsonObject();
                o.addProperty("Name", Db.str(p, "Name"));
                o.addProperty("Value", Db.str(p, "ID"));
                rows.add(o);
            }
        }
        return page(rows, num(req, "pageIndex", 1) - 1, num(req, "pageSize", 10));
    }

    /**
     * Alarms as GetListData rows: those that started in the last 24 hours ({@code lastDay}) or all,
     * by Status and start date (CreateDateStartDate / CreateDateEndDate, yyyy-MM-dd, inclusive).
     */
    private Object listData(Req req, String table, boolean lastDay) {
        String since = time(System.currentTimeMillis() - 24 * 3600 * 1000L);
        String from = req.param("CreateDateStartDate");
        String to = req.param("CreateDateEndDate");
        List<JsonObject[]> rows = new ArrayList<>();
        for (JsonObject[] pa : alarmsOf(req, table)) {
            String start = Db.str(pa[1], "CreateDate");
            String day = start.substring(0, 10);
            if ((!lastDay || start.compareTo(since) >= 0)
                    && want(req.param("Status"), pa[1].get("IsSolved").getAsBoolean() ? "2" : "1")
                    && (blank(from) || day.compareTo(from) >= 0) && (blank(to) || day.compareTo(to) <= 0)) {
                rows.add(pa);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject[] pa : page(rows, num(req, "pageIndex", 1) - 1, num(req, "pageSize", 20))) {
            data.add(row(pa[0], pa[1], TECH.equals(table)));
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statusCode", 200);
        envelope.addProperty("statusMsg", "成功");
        envelope.add("data", data);
        return envelope;
    }

    /** One alarm as [{Key, Name, Value, EnumRenderType}]; IsSolved's EnumRenderType is 1 when solved. */
    private static JsonArray row(JsonObject p, JsonObject a, boolean tech) {
        boolean solved = a.get("IsSolved").getAsBoolean();
        JsonArray row = new JsonArray();
        row.add(cell("ID", "ID", Db.str(a, "ID"), 0));
        row.add(cell(tech ? "DCSTechID" : "DCSToxicID", tech ? "所属工艺" : "所属气体", Db.str(p, "Name"), 1));
        row.add(cell("AlarmLvlName", "报警等级", Db.str(a, "AlarmLvlName"), 1));
        row.add(cell("Reason", "报警原因", Db.str(a, "Reason"), 1));
        row.add(cell("CurrentValue", "检测值", Db.str(a, "CurrentValue"), 1));
        String[] limits = {"LowerValue", "LowValue", "HighValue", "HigherValue"};
        for (int i = 0; i < limits.length; i++) {
            row.add(cell(limits[i], LIMIT_NAMES[i], Db.str(p, limits[i]), 1));
        }
        row.add(cell("CreateDate", "开始时间", Db.str(a, "CreateDate"), 1));
        row.add(cell("EndDate", "结束时间", solved ? Db.str(a, "EndDate") : "", 1));
        row.add(cell("IsSolved", "是否解决", String.valueOf(solved), solved ? 1 : 0));
        return row;
    }

    private static JsonObject cell(String key, String name, String value, int render) {
        JsonObject c = new JsonObject();
        c.addProperty("Key", key);
        c.addProperty("Name", name);
        c.addProperty("Value", value);
        c.addProperty("EnumRenderType", render);
        return c;
    }

    /** Filters (blank = any) and keyWords in Name or Device. */
    private static boolean matches(Req req, JsonObject p) {
        for (String[] f : FILTERS) {
            if (!want(req.param(f[0]), Db.str(p, f[1]))) {
                return false;
            }
        }
        String k = req.param("keyWords");
        return blank(k) || Db.str(p, "Name").contains(k) || Db.str(p, "Device").contains(k);
    }

    private static boolean want(String filter, String value) {
        return blank(filter) || filter.equals(value);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int num(Req req, String name, int otherwise) {
        return blank(req.param(name)) ? otherwise : Integer.parseInt(req.param(name));
    }

    private static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.min(all.size(), index * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
