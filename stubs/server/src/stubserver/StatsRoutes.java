package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server, written from the app's calls: the four statistics pages that
 * WebX5Activity shows (Config.url + RiskZonScreen/&lt;page&gt;), plain HTML computed from what the
 * other modules hold: risk points and alarms by factory area, risk judgements and hazards by level,
 * people on duty by department, hazards by state and alarms by kind.
 */
public class StatsRoutes implements Routes {

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.route("/RiskZonScreen/", this::page);
    }

    private Object page(Req req) {
        String html;
        switch (req.path().substring("/RiskZonScreen/".length())) {
            case "ScreenMobilIndex":
                html = zones();
                break;
            case "ScreenMobilRiskClassification":
                html = levels();
                break;
            case "ScreenMobilPersonnelOnDuty":
                html = onDuty();
                break;
            case "ScreenMobilIndex2":
                html = hazardsAndAlarms();
                break;
            default:
                throw new StubError(404, "没有这个页面: " + req.path());
        }
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Per factory area: activity and equipment risk points, monitoring points, open alarms. */
    private String zones() {
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : db.table("factoryAreas")) {
            String area = Db.str(e.getAsJsonObject(), "ID");
            int openAlarms = 0;
            int points = 0;
            for (String table : new String[]{DcsRoutes.TECH, DcsRoutes.TOXIC}) {
                for (JsonElement p : db.table(table)) {
                    if (area.equals(Db.str(p.getAsJsonObject(), "FactoryAreaID"))) {
                        points++;
                        for (JsonObject a : DcsRoutes.alarms(p.getAsJsonObject())) {
                            openAlarms += a.get("IsSolved").getAsBoolean() ? 0 : 1;
                        }
                    }
                }
            }
            rows.append(row(Db.str(e.getAsJsonObject(), "Name"), count("riskActivities", "FactoryAreaID", area),
                    count("riskEquipments", "FactoryAreaID", area), points, openAlarms));
        }
        return html("风险分区总览", new String[]{"区域", "作业活动风险点", "设备设施风险点", "监测点", "未解除报警"}, rows);
    }

    /** Risk judgements by risk level, hazards by hazard level. */
    private String levels() {
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : db.section("formOptions").getAsJsonArray("RiskLevel")) {
            JsonObject level = e.getAsJsonObject();
            rows.append(row("风险研判：" + Db.str(level, "Name"), count("riskAssessments", "RiskLevel", Db.str(level, "Value"))));
        }
        for (JsonElement e : db.section("dictionaries").getAsJsonArray("HIHiddenDangerLevels")) {
            JsonObject level = e.getAsJsonObject();
            rows.append(row("隐患：" + Db.str(level, "DictValue"), count("hazards", "HIHiddenDangerLevelID", Db.str(level, "DictCode"))));
        }
        return html("风险分级统计", new String[]{"等级", "数量"}, rows);
    }

    /** Per department: its people, and those of them on an approved permit (applicant or guardian). */
    private String onDuty() {
        Set<String> working = new LinkedHashSet<>();
        for (JsonElement e : db.table("permits")) {
            JsonObject p = e.getAsJsonObject();
            if ("2".equals(Db.str(p, "Status"))) {
                working.add(Db.str(p, "ApplyUserID"));
                working.add(Db.str(p, "Guardian"));
            }
        }
        StringBuilder rows = new StringBuilder();
        for (JsonElement d : db.table("departments")) {
            String dept = Db.str(d.getAsJsonObject(), "ID");
            int people = 0;
            int onPermit = 0;
            for (JsonElement u : db.table("users")) {
                if (dept.equals(Db.str(u.getAsJsonObject(), "DepartmentID"))) {
                    people++;
                    onPermit += working.contains(Db.str(u.getAsJsonObject(), "ID")) ? 1 : 0;
                }
            }
            if (people > 0) {
                rows.append(row(Db.str(d.getAsJsonObject(), "Name"), people, onPermit));
            }
        }
        return html("在岗人员统计", new String[]{"部门", "在岗人数", "作业中"}, rows);
    }

    /** Hazards by state, alarms of gas and process points by solved state. */
    private String hazardsAndAlarms() {
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : db.section("dictionaries").getAsJsonArray("dangerEnum")) {
            JsonObject state = e.getAsJsonObject();
            rows.append(row("隐患：" + Db.str(state, "DictValue"), count("hazards", "Status", Db.str(state, "DictCode"))));
        }
        Map<String, String> kinds = new LinkedHashMap<>();
        kinds.put(DcsRoutes.TOXIC, "可燃有毒气体报警");
        kinds.put(DcsRoutes.TECH, "工艺指标报警");
        for (Map.Entry<String, String> kind : kinds.entrySet()) {
            int open = 0;
            int solved = 0;
            for (JsonObject a : DcsRoutes.alarms(db, kind.getKey())) {
                if (a.get("IsSolved").getAsBoolean()) {
                    solved++;
                } else {
                    open++;
                }
            }
            rows.append(row(kind.getValue() + "：未解除", open)).append(row(kind.getValue() + "：已解除", solved));
        }
        return html("隐患与报警统计", new String[]{"项目", "数量"}, rows);
    }

    private int count(String table, String key, String value) {
        int n = 0;
        for (JsonElement e : db.table(table)) {
            n += value != null && value.equals(Db.str(e.getAsJsonObject(), key)) ? 1 : 0;
        }
        return n;
    }

    private static String row(Object... cells) {
        StringBuilder tr = new StringBuilder("<tr>");
        for (Object c : cells) {
            tr.append("<td>").append(c).append("</td>");
        }
        return tr.append("</tr>\n").toString();
    }

    private static String html(String title, String[] heads, CharSequence rows) {
        StringBuilder th = new StringBuilder();
        for (String h : heads) {
            th.append("<th>").append(h).append("</th>");
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head>\n<body><h3>" + title
                + "</h3>\n<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\">\n<tr>" + th + "</tr>\n"
                + rows + "</table></body></html>\n";
    }
}
