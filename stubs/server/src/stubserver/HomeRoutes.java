package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's server, written from the app's calls: the home screen's badges
 * (HomeActivity), counted from the data other modules hold.
 * <p>
 * Alarms: computed by DcsRoutes from its points' readings; {@code permits} (FormRoutes):
 * {WaitUserIDs: csv of the users who must act now}; {@code hazards}: {Status, and the user ids of
 * each step: FirstUserID (1), ResUserID (2), ReviewUserID (3), DelayAppUserID (4)}.
 */
public class HomeRoutes implements Routes {

    /** Hazard Status → the field naming who must act on it. */
    private static final String[] HAZARD_WAITER = {null, "FirstUserID", "ResUserID", "ReviewUserID", "DelayAppUserID"};

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        server.api("GetWarningCount", this::warningCount);
        server.api("GetMyTotalTaskCount", this::myTotalTaskCount);
        server.api("GetMyHiddenDangerCount", this::myHiddenDangerCount);
    }

    /** Unsolved alarms of the gas, process and personnel location points. */
    private Object warningCount(Req req) {
        JsonObject counts = new JsonObject();
        counts.addProperty("ToxicWarningCount", unsolvedAlarms(DcsRoutes.TOXIC));
        counts.addProperty("TechWarningCount", unsolvedAlarms(DcsRoutes.TECH));
        counts.addProperty("PlocateWarningCount", unsolvedAlarms(DcsRoutes.PLOCATE));
        return counts;
    }

    private int unsolvedAlarms(String points) {
        int n = 0;
        for (JsonObject a : DcsRoutes.alarms(db, points)) {
            if (!a.get("IsSolved").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    /** Work permits (FormRoutes' table permits) waiting for userId. */
    private Object myTotalTaskCount(Req req) {
        int n = 0;
        for (JsonElement e : db.table("permits")) {
            if (inCsv(Db.str(e.getAsJsonObject(), "WaitUserIDs"), req.param("userId"))) {
                n++;
            }
        }
        return n;
    }

    /** Hazards whose current step (by Status) waits for userId. */
    private Object myHiddenDangerCount(Req req) {
        int n = 0;
        for (JsonElement e : db.table("hazards")) {
            JsonObject h = e.getAsJsonObject();
            String status = Db.str(h, "Status");
            int s = status == null ? 0 : Integer.parseInt(status);
            if (s > 0 && s < HAZARD_WAITER.length && inCsv(Db.str(h, HAZARD_WAITER[s]), req.param("userId"))) {
                n++;
            }
        }
        return n;
    }

    private static boolean inCsv(String csv, String id) {
        if (csv == null || id == null) {
            return false;
        }
        for (String s : csv.split(",")) {
            if (s.trim().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
