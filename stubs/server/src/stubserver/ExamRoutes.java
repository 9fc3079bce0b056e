package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app's server, written from the app's calls: online exams (TestActivity,
 * DaTiActivity, QiYeTestRecordActivity, DaTiJIexiActivity1).
 * <p>
 * Seed sections: {@code exams} {ID, ExamTitle, ExamDesc, BeginOffset, EndOffset (days from the
 * server's start, made BeginDate/EndDate at start), LimitMin, PassScore, UserIDs[], QuestionIDs[]};
 * {@code examQuestions} {ID, QuestionType "1" single / "2" multiple / "3" true-false, Score,
 * QuestionDesc, QuestionAnalysis, Options[{ID, OptionDesc, IsRight}]}; {@code examAnswers} (the
 * papers handed in) {UserID, ExamID, SubDate, Answers[{QuestionID, OptionIDs[]}]}.
 */
public class ExamRoutes implements Routes {

    private static final String[] TYPE_NAME = {null, "单选题", "多选题", "判断题"};
    /** Status "1" in progress, "2" not started, "3" ended: its name and colour. */
    private static final String[][] STATUS = {null, {"进行中", "span-danger"}, {"未开始", "span-primary"}, {"已结束", "span-info"}};

    private Db db;

    @Override
    public void register(StubServer server, Db db) {
        this.db = db;
        LocalDate today = LocalDate.now();
        for (JsonElement e : db.table("exams")) {
            JsonObject exam = e.getAsJsonObject();
            exam.addProperty("BeginDate", today.plusDays(exam.get("BeginOffset").getAsLong()).toString());
            exam.addProperty("EndDate", today.plusDays(exam.get("EndOffset").getAsLong()).toString());
        }
        server.api("exams", this::exams);
        server.api("examQuestions", this::questions);
        server.api("examSubmit", this::submit);
        server.api("examResults", this::results);
    }

    /** One page (pageNum 0-based, pageSize) of the exams userId sits, with their state today: TestBean. */
    private Object exams(Req req) {
        int pageNum = Integer.parseInt(req.require("pageNum"));
        int pageSize = Integer.parseInt(req.require("pageSize"));
        JsonArray mine = new JsonArray();
        for (JsonElement e : db.table("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (sits(exam, req.param("userId"))) {
                mine.add(exam);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = pageNum * pageSize; i < mine.size() && i < (pageNum + 1) * pageSize; i++) {
            JsonObject exam = mine.get(i).getAsJsonObject();
            JsonObject r = new JsonObject();
            for (String k : new String[]{"ID", "ExamTitle", "ExamDesc", "BeginDate", "EndDate", "LimitMin", "PassScore"}) {
                r.add(k, exam.get(k));
            }
            String status = status(exam);
            r.addProperty("Status", status);
            r.addProperty("StatusName", STATUS[Integer.parseInt(status)][0]);
            r.addProperty("StatusColor", STATUS[Integer.parseInt(status)][1]);
            int total = 0;
            for (JsonElement q : exam.getAsJsonArray("QuestionIDs")) {
                total += question(q.getAsString()).get("Score").getAsInt();
            }
            r.addProperty("TotalScore", total);
            records.add(r);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", mine.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.add("records", records);
        return page;
    }

    /** The questions of an exam in progress, without their keys: QiYeTestBean. */
    private Object questions(Req req) {
        JsonObject exam = examInProgress(req);
        JsonArray list = new JsonArray();
        for (JsonElement id : exam.getAsJsonArray("QuestionIDs")) {
            JsonObject q = question(id.getAsString());
            JsonObject out = new JsonObject();
            out.add("ID", q.get("ID"));
            out.add("QuestionDesc", q.get("QuestionDesc"));
            out.add("QuestionType", q.get("QuestionType"));
            out.addProperty("QuestionTypeName", TYPE_NAME[q.get("QuestionType").getAsInt()]);
            out.add("Options", options(q, false));
            list.add(out);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("total", list.size());
        bean.add("questions", list);
        return bean;
    }

    /** Keeps the paper handed in (JSON body {userId, examId, answers}); a new one replaces the user's last. */
    private Object submit(Req req) {
        JsonObject exam = examInProgress(req);
        JsonArray answers = db.table("examAnswers");
        JsonObject old = paper(req.param("userId"), Db.str(exam, "ID"));
        if (old != null) {
            answers.remove(old);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("UserID", req.param("userId"));
        paper.addProperty("ExamID", Db.str(exam, "ID"));
        paper.addProperty("SubDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        paper.add("Answers", req.json() != null && req.json().has("answers") ? req.json().get("answers") : new JsonArray());
        answers.add(paper);
        return true;
    }

    /** The user's paper scored against the keys: QiyeTestRecordBean. */
    private Object results(Req req) {
        JsonObject exam = exam(req);
        JsonObject paper = paper(req.param("userId"), Db.str(exam, "ID"));
        if (paper == null) {
            throw new StubError(404, "您还没有交卷");
        }
        int score = 0;
        int total = 0;
        JsonArray results = new JsonArray();
        for (JsonElement id : exam.getAsJsonArray("QuestionIDs")) {
            JsonObject q = question(id.getAsString());
            Set<String> chosen = chosen(paper, Db.str(q, "ID"));
            Set<String> keys = new HashSet<>();
            StringBuilder rightTag = new StringBuilder();
            StringBuilder userTag = new StringBuilder();
            JsonArray options = q.getAsJsonArray("Options");
            for (int i = 0; i < options.size(); i++) {
                JsonObject o = options.get(i).getAsJsonObject();
                String letter = String.valueOf((char) ('A' + i));
                if (o.has("IsRight") && o.get("IsRight").getAsBoolean()) {
                    keys.add(Db.str(o, "ID"));
                    rightTag.append(letter);
                }
                if (chosen.contains(Db.str(o, "ID"))) {
                    userTag.append(letter);
                }
            }
            int qScore = q.get("Score").getAsInt();
            // 1 right, 0 wrong, 2 unanswered
            int right = chosen.isEmpty() ? 2 : chosen.equals(keys) ? 1 : 0;
            total += qScore;
            score += right == 1 ? qScore : 0;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"ID", "QuestionDesc", "QuestionAnalysis", "QuestionType"}) {
                r.add(k, q.get(k));
            }
            r.addProperty("QuestionTypeName", TYPE_NAME[q.get("QuestionType").getAsInt()]);
            r.addProperty("QuestionScore", qScore);
            r.addProperty("UserScore", right == 1 ? qScore : 0);
            r.addProperty("IsRight", right);
            r.addProperty("IsRightName", right == 1 ? "正确" : right == 0 ? "错误" : "未作答");
            r.addProperty("RightAnswerTag", rightTag.toString());
            r.addProperty("UserAnswerTag", userTag.toString());
            r.add("Options", options(q, true));
            results.add(r);
        }
        int pass = exam.get("PassScore").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("SubDate", Db.str(paper, "SubDate"));
        bean.addProperty("TotalScore", total);
        bean.addProperty("PassScore", pass);
        bean.addProperty("Score", score);
        bean.addProperty("IsPass", score >= pass ? 1 : 0);
        bean.addProperty("IsPassName", score >= pass ? "通过" : "未通过");
        bean.add("examResult", results);
        return bean;
    }

    /** The options in order, with SortIndex from 1; with the keys (IsRight) only for a result. */
    private static JsonArray options(JsonObject q, boolean withKeys) {
        JsonArray out = new JsonArray();
        JsonArray options = q.getAsJsonArray("Options");
        for (int i = 0; i < options.size(); i++) {
            JsonObject o = options.get(i).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.add("ID", o.get("ID"));
            r.add("OptionDesc", o.get("OptionDesc"));
            r.addProperty("SortIndex", i + 1);
            if (withKeys) {
                r.addProperty("IsRight", o.has("IsRight") && o.get("IsRight").getAsBoolean());
            }
            out.add(r);
        }
        return out;
    }

    /** "1" in progress, "2" not started, "3" ended, by today's date. */
    private static String status(JsonObject exam) {
        String today = LocalDate.now().toString();
        return today.compareTo(Db.str(exam, "BeginDate")) < 0 ? "2"
                : today.compareTo(Db.str(exam, "EndDate")) > 0 ? "3" : "1";
    }

    private static boolean sits(JsonObject exam, String userId) {
        for (JsonElement u : exam.getAsJsonArray("UserIDs")) {
            if (u.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The exam examId that userId sits, else 404. */
    private JsonObject exam(Req req) {
        JsonObject exam = db.find("exams", "ID", req.require("examId"));
        if (exam == null || !sits(exam, req.param("userId"))) {
            throw new StubError(404, "没有这场考试");
        }
        return exam;
    }

    private JsonObject examInProgress(Req req) {
        JsonObject exam = exam(req);
        String status = status(exam);
        if (!"1".equals(status)) {
            throw new StubError(400, "2".equals(status) ? "考试暂未开始" : "考试已结束");
        }
        return exam;
    }

    private JsonObject question(String id) {
        return db.find("examQuestions", "ID", id);
    }

    private JsonObject paper(String userId, String examId) {
        for (JsonElement e : db.table("examAnswers")) {
            JsonObject p = e.getAsJsonObject();
            if (examId.equals(Db.str(p, "ExamID")) && userId != null && userId.equals(Db.str(p, "UserID"))) {
                return p;
            }
        }
        return null;
    }

    /** The option IDs the paper gives for the question. */
    private static Set<String> chosen(JsonObject paper, String questionId) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : paper.getAsJsonArray("Answers")) {
            JsonObject a = e.getAsJsonObject();
            if (questionId.equals(Db.str(a, "QuestionID")) && a.has("OptionIDs")) {
                for (JsonElement id : a.getAsJsonArray("OptionIDs")) {
                    ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }
}
