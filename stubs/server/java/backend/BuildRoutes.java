// Stand-in for the app's API server (test class path only): the paths this area of the app calls.
// Building a courseware: the book catalogue, the teacher's chosen books, chapters, the lesson stage
// of a chapter and its steps, modules with their coursewares and slides, saving, creating and
// resetting. Table layout: see the seed files books, chapters, modules, resourceCoursewares, slides,
// teachingReferences, questions; state tables bookSelectLogs, stages, coursewares.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class BuildRoutes {

    private static long clock;

    private BuildRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("/book/filterDic", true, c -> s.table("books"));
        b.route("/book/listBoolSelectLog", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject log : logs(s, tid(c))) out.add(s.find("books", "bookId", str(log, "bookId")));
            return out;
        });
        b.route("/book/existsBooKSelectLog", true, c -> !logs(s, tid(c)).isEmpty());
        b.route("/book/clearBoolSelectLog", true, c -> {
            for (JsonObject log : logs(s, tid(c))) s.table("bookSelectLogs").remove(log);
            return null;
        });
        b.route("/book/chooseBook", true, c -> {
            JsonObject book = s.find("books", "bookId", str(c.body(), "bookId"));
            if (book == null) throw new ApiError(500, "教材不存在");
            touchBook(s, tid(c), str(book, "bookId"));
            return book;
        });
        b.route("/chapter/list", true, c -> s.where("chapters", "bookId", str(c.body(), "bookId")));
        b.route("/chapter/choose", true, c -> {
            String bookId = str(c.body(), "bookId");
            JsonObject chapter = s.find("chapters", "chapterId", str(c.body(), "chapterId"));
            if (chapter == null || !str(chapter, "bookId").equals(bookId)) throw new ApiError(500, "章节不存在");
            touchBook(s, tid(c), bookId);
            JsonObject stage = stage(s, tid(c), bookId, str(chapter, "chapterId"));
            if (stage == null) {
                stage = new JsonObject();
                stage.addProperty("id", s.nextId());
                stage.addProperty("teacherId", tid(c));
                stage.addProperty("bookId", bookId);
                stage.addProperty("chapterId", str(chapter, "chapterId"));
                stage.addProperty("status", 1);
                s.table("stages").add(stage);
            }
            stage.addProperty("useTime", ++clock);
            return stageView(s, stage);
        });
        b.route("/teacherCoursewareStage/find", true, c -> {
            String bookId = str(c.body(), "bookId");
            String chapterId = str(c.body(), "chapterId");
            if (bookId.isEmpty()) {
                List<JsonObject> logs = logs(s, tid(c));
                bookId = logs.isEmpty() ? "" : str(logs.get(0), "bookId");
            }
            JsonObject out = new JsonObject();
            JsonObject book = s.find("books", "bookId", bookId);
            out.add("bookInfo", book == null ? JsonNull.INSTANCE : book);
            JsonObject stage = null;
            if (book != null) {
                stage = chapterId.isEmpty() ? latestStage(s, tid(c), bookId) : stage(s, tid(c), bookId, chapterId);
            }
            out.add("coursewareStage", stage == null ? JsonNull.INSTANCE : stageView(s, stage));
            return out;
        });
        b.route("/module/list", true, c -> moduleList(s, c));
        b.route("/teacherCourseware/save", true, c -> {
            JsonObject stage = ownStage(s, c);
            JsonArray saved = new JsonArray();
            Set<String> modules = new LinkedHashSet<>();
            JsonArray ids = c.body().has("slideIds") ? c.body().getAsJsonArray("slideIds") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject slide = s.find("slides", "slideId", id.getAsString());
                JsonObject cw = slide == null ? null : s.find("resourceCoursewares", "coursewareId", str(slide, "coursewareId"));
                if (cw == null || !str(cw, "chapterId").equals(str(stage, "chapterId"))) throw new ApiError(500, "课件不存在");
                JsonObject item = new JsonObject();
                item.addProperty("slideId", str(slide, "slideId"));
                item.addProperty("coursewareId", str(cw, "coursewareId"));
                item.addProperty("moduleId", str(cw, "moduleId"));
                item.addProperty("version", str(slide, "version"));
                saved.add(item);
                modules.add(str(cw, "moduleId"));
            }
            if (saved.size() == 0) throw new ApiError(500, "请选择课件");
            JsonObject courseware = new JsonObject();
            courseware.addProperty("moduleTotal", modules.size());
            courseware.addProperty("slideTotal", saved.size());
            courseware.add("slides", saved);
            stage.add("courseware", courseware);
            return null;
        });
        b.route("/preClassTest/submit", true, c -> {
            JsonObject stage = ownStage(s, c);
            if (!stage.has("courseware") || stage.get("courseware").isJsonNull()) throw new ApiError(500, "请完成模块化备课");
            JsonObject answers = c.body().has("answers") ? c.body().getAsJsonObject("answers") : new JsonObject();
            JsonArray questions = s.where("questions", "chapterId", str(stage, "chapterId"));
            int right = 0;
            for (JsonElement q : questions) {
                String qid = str(q.getAsJsonObject(), "questionId");
                if (answers.has(qid) && answers.get(qid).getAsString().equals(str(q.getAsJsonObject(), "answer"))) right++;
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("success", 1);
            detail.addProperty("questionTotal", questions.size());
            detail.addProperty("credit", String.valueOf(right * 2));
            stage.add("answerDetail", detail);
            stage.addProperty("status", 2);
            return detail;
        });
        b.route("/teacherCourseware/create", true, c -> createFor(s, tid(c), str(c.body(), "coursewareStageId"),
                c.body().has("ignoreChange") && c.body().get("ignoreChange").getAsBoolean()));
        b.route("/teacherCourseware/reset", true, c -> {
            JsonObject stage = ownStage(s, c);
            for (String k : new String[]{"teachingGuideDuration", "courseware", "answerDetail", "coursewareId"}) stage.remove(k);
            stage.addProperty("status", 1);
            return null;
        });
    }

    /**
     * Makes the teacher's courseware from a stage whose test is submitted, or regenerates the one it
     * made before. Refused with 5002 when a saved slide has changed since it was saved, unless
     * ignoreChange. Answers the courseware id.
     */
    static String createFor(Store s, String teacherId, String stageId, boolean ignoreChange) throws ApiError {
        JsonObject stage = s.find("stages", "id", stageId);
        if (stage == null || !str(stage, "teacherId").equals(teacherId)) throw new ApiError(500, "备课不存在");
        if (stage.get("status").getAsInt() != 2 || !stage.has("courseware")) throw new ApiError(500, "请先完成备课");
        JsonArray saved = stage.getAsJsonObject("courseware").getAsJsonArray("slides");
        JsonArray slideIds = new JsonArray();
        Set<String> coursewareIds = new LinkedHashSet<>();
        for (JsonElement e : saved) {
            JsonObject item = e.getAsJsonObject();
            JsonObject slide = s.find("slides", "slideId", str(item, "slideId"));
            if (!ignoreChange && (slide == null || !str(slide, "version").equals(str(item, "version")))) {
                throw new ApiError(5002, "所选课件资源已更新，请重新备课");
            }
            slideIds.add(str(item, "slideId"));
            coursewareIds.add(str(item, "coursewareId"));
        }
        JsonObject row = s.find("coursewares", "id", str(stage, "coursewareId"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", s.nextId());
            JsonObject chapter = s.find("chapters", "chapterId", str(stage, "chapterId"));
            row.addProperty("name", chapter == null ? "" : str(chapter, "chapterName"));
            s.table("coursewares").add(row);
            stage.addProperty("coursewareId", str(row, "id"));
        }
        JsonObject book = s.find("books", "bookId", str(stage, "bookId"));
        for (String k : new String[]{"bookId", "gradeName", "subjectName", "bookVersion", "bookVolume", "bookVolumeName",
                "publisherVersionName", "bookCoverUrl"}) {
            row.addProperty(k, str(book, k));
        }
        int ai = 0;
        JsonArray idList = new JsonArray();
        for (String id : coursewareIds) {
            idList.add(id);
            ai += s.find("resourceCoursewares", "coursewareId", id).get("aiTeacherTotal").getAsInt();
        }
        row.addProperty("teacherId", teacherId);
        row.addProperty("stageId", stageId);
        row.addProperty("chapterId", str(stage, "chapterId"));
        row.addProperty("moduleTotal", stage.getAsJsonObject("courseware").get("moduleTotal").getAsInt());
        row.addProperty("slideTotal", slideIds.size());
        row.add("slideIds", slideIds);
        row.add("coursewareIdList", idList);
        row.addProperty("aiTeacherTotal", ai);
        row.addProperty("generateStatus", 1);
        row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        row.addProperty("updateTime", System.currentTimeMillis());
        return str(row, "id");
    }

    private static JsonObject moduleList(Store s, Call c) throws ApiError {
        String chapterId = str(c.body(), "chapterId");
        Set<String> chosen = new LinkedHashSet<>();
        JsonObject stage = s.find("stages", "id", str(c.body(), "coursewareStageId"));
        if (stage != null && str(stage, "teacherId").equals(tid(c)) && stage.has("courseware")) {
            for (JsonElement e : stage.getAsJsonObject("courseware").getAsJsonArray("slides")) {
                chosen.add(str(e.getAsJsonObject(), "slideId"));
            }
        }
        JsonArray modules = new JsonArray();
        for (JsonElement m : s.table("modules")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.where("resourceCoursewares", "moduleId", str(m.getAsJsonObject(), "moduleId"))) {
                JsonObject cw = e.getAsJsonObject();
                if (!str(cw, "chapterId").equals(chapterId)) continue;
                JsonObject group = cw.deepCopy();
                JsonArray slides = new JsonArray();
                boolean all = true;
                for (JsonElement se : s.where("slides", "coursewareId", str(cw, "coursewareId"))) {
                    JsonObject slide = se.getAsJsonObject().deepCopy();
                    slide.addProperty("selected", chosen.contains(str(slide, "slideId")));
                    all &= chosen.contains(str(slide, "slideId"));
                    slides.add(slide);
                }
                group.add("slideContentList", slides);
                group.addProperty("selected", all && slides.size() > 0);
                list.add(group);
            }
            if (list.size() == 0) continue;
            JsonObject module = m.getAsJsonObject().deepCopy();
            module.add("coursewareList", list);
            modules.add(module);
        }
        JsonObject out = new JsonObject();
        out.add("teachingReferenceList", s.where("teachingReferences", "chapterId", chapterId));
        out.add("moduleList", modules);
        return out;
    }

    /** The stage as the app reads it (CoursewareBean.CoursewareStageBean). */
    private static JsonObject stageView(Store s, JsonObject stage) {
        JsonObject chapter = s.find("chapters", "chapterId", str(stage, "chapterId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", str(stage, "id"));
        v.addProperty("chapterId", str(stage, "chapterId"));
        v.addProperty("chapterName", chapter == null ? "" : str(chapter, "chapterName"));
        v.addProperty("parentChapterName", chapter == null ? "" : str(chapter, "parentChapterName"));
        v.addProperty("chapterExists", chapter != null);
        v.addProperty("status", stage.get("status").getAsInt());
        v.add("teachingReferenceList", s.where("teachingReferences", "chapterId", str(stage, "chapterId")));
        v.add("teachingGuideDuration", stage.get("teachingGuideDuration"));
        if (stage.has("courseware")) {
            JsonObject cw = new JsonObject();
            cw.add("moduleTotal", stage.getAsJsonObject("courseware").get("moduleTotal"));
            cw.add("slideTotal", stage.getAsJsonObject("courseware").get("slideTotal"));
            v.add("courseware", cw);
        }
        v.add("answerDetail", stage.get("answerDetail"));
        return v;
    }

    private static JsonObject ownStage(Store s, Call c) throws ApiError {
        JsonObject stage = s.find("stages", "id", str(c.body(), "coursewareStageId"));
        if (stage == null || !str(stage, "teacherId").equals(tid(c))) throw new ApiError(500, "备课不存在");
        return stage;
    }

    private static JsonObject stage(Store s, String teacherId, String bookId, String chapterId) {
        for (JsonElement e : s.where("stages", "chapterId", chapterId)) {
            JsonObject st = e.getAsJsonObject();
            if (str(st, "teacherId").equals(teacherId) && str(st, "bookId").equals(bookId)) return st;
        }
        return null;
    }

    private static JsonObject latestStage(Store s, String teacherId, String bookId) {
        JsonObject best = null;
        for (JsonElement e : s.where("stages", "bookId", bookId)) {
            JsonObject st = e.getAsJsonObject();
            if (str(st, "teacherId").equals(teacherId)
                    && (best == null || st.get("useTime").getAsLong() > best.get("useTime").getAsLong())) best = st;
        }
        return best;
    }

    /** The teacher's chosen books, the most recently used first. */
    private static List<JsonObject> logs(Store s, String teacherId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("bookSelectLogs", "teacherId", teacherId)) out.add(e.getAsJsonObject());
        out.sort((a, b) -> Long.compare(b.get("useTime").getAsLong(), a.get("useTime").getAsLong()));
        return out;
    }

    private static void touchBook(Store s, String teacherId, String bookId) {
        JsonObject log = null;
        for (JsonObject l : logs(s, teacherId)) if (str(l, "bookId").equals(bookId)) log = l;
        if (log == null) {
            log = new JsonObject();
            log.addProperty("teacherId", teacherId);
            log.addProperty("bookId", bookId);
            s.table("bookSelectLogs").add(log);
        }
        log.addProperty("useTime", ++clock);
    }

    private static String tid(Call c) {
        return str(c.teacher(), "id");
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
