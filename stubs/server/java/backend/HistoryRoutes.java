// Stand-in for the app's API server (test class path only): the paths this area of the app calls.
// History lists over the "coursewares" table that BuildRoutes fills: a teacher's bookshelf (one row
// per book with coursewares), a book's coursewares, the customized ones (chapterId "0"), rename,
// delete and share (table "coursewareShares", served as a small page under /share/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HistoryRoutes {

    /** The chapterId of customized coursewares ("my coursewares", listInDirectory with chapterId 0). */
    static final String CUSTOM_CHAPTER = "0";

    private HistoryRoutes() {
    }

    static void register(Backend b) {
        Store st = b.store();
        b.route("/bookShelf/all", true, c -> {
            List<JsonObject> mine = mine(st, c);
            Map<String, JsonObject> shelf = new LinkedHashMap<>();
            int custom = 0;
            for (JsonObject cw : mine) {
                if (isCustom(cw)) {
                    custom++;
                    continue;
                }
                String bookId = str(cw, "bookId");
                if (bookId == null) continue;
                JsonObject row = shelf.get(bookId);
                if (row == null) {
                    row = record(cw);
                    row.addProperty("id", bookId);
                    row.addProperty("name", str(cw, "gradeName") + str(cw, "subjectName") + str(cw, "bookVolumeName"));
                    row.remove("stageId");
                    row.remove("coursewareIdList");
                    row.addProperty("coursewareTotal", 0);
                    shelf.put(bookId, row);
                }
                row.addProperty("coursewareTotal", row.get("coursewareTotal").getAsInt() + 1);
                // rows come newest first: the oldest courseware dates the book
                row.addProperty("createTime", str(cw, "createTime"));
            }
            JsonArray rows = new JsonArray();
            shelf.values().forEach(rows::add);
            JsonObject data = new JsonObject();
            data.addProperty("customizedCoursewareTotal", custom);
            data.add("teacherBookShelf", page(rows, c));
            return data;
        });
        b.route("/bookShelf/deleteBook", true, c -> {
            String bookId = required(c, "id");
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject cw : mine(st, c)) {
                if (!isCustom(cw) && bookId.equals(str(cw, "bookId"))) gone.add(cw);
            }
            if (gone.isEmpty()) throw new ApiError(4004, "书架中没有这本书");
            for (JsonObject cw : gone) remove(st, cw);
            return "";
        });
        b.route("/teacherCourseware/list", true, c -> {
            String bookId = required(c, "bookId");
            JsonArray rows = new JsonArray();
            for (JsonObject cw : mine(st, c)) {
                if (!isCustom(cw) && bookId.equals(str(cw, "bookId"))) rows.add(record(cw));
            }
            return page(rows, c);
        });
        b.route("/teacherCourseware/listInDirectory", true, c -> {
            String chapterId = c.body().has("chapterId") ? c.body().get("chapterId").getAsString() : CUSTOM_CHAPTER;
            JsonArray rows = new JsonArray();
            for (JsonObject cw : mine(st, c)) {
                if (chapterId.equals(str(cw, "chapterId"))) rows.add(record(cw));
            }
            return page(rows, c);
        });
        b.route("/teacherCourseware/deleteById", true, c -> {
            remove(st, own(st, c));
            return "";
        });
        b.route("/teacherCourseware/renameById", true, c -> {
            JsonObject cw = own(st, c);
            String name = str(c.body(), "name");
            if (name == null || name.trim().isEmpty()) throw new ApiError(4001, "课件名不能为空");
            cw.addProperty("name", name.trim());
            cw.addProperty("updateTime", System.currentTimeMillis());
            return "";
        });
        b.route("/teacherCoursewareShare/shareById", true, c -> {
            JsonObject cw = own(st, c);
            JsonObject share = new JsonObject();
            share.addProperty("id", st.nextId());
            share.addProperty("coursewareId", str(cw, "id"));
            share.addProperty("teacherId", str(c.teacher(), "id"));
            st.table("coursewareShares").add(share);
            JsonObject data = new JsonObject();
            data.addProperty("name", str(cw, "name"));
            data.addProperty("downloadUrl", c.base() + "/share/" + str(share, "id"));
            return data;
        });
        b.raw("/share/", ex -> {
            String id = ex.getRequestURI().getPath().substring("/share/".length());
            JsonObject share = st.find("coursewareShares", "id", id);
            JsonObject cw = share == null ? null : st.find("coursewares", "id", str(share, "coursewareId"));
            String html = cw == null ? "<html><body>分享已失效</body></html>"
                    : "<html><body><h1>" + str(cw, "name") + "</h1><p>" + count(cw, "coursewareIdList") + "个课件</p></body></html>";
            Backend.send(ex, cw == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The caller's coursewares, newest first. */
    private static List<JsonObject> mine(Store st, Call c) {
        String teacherId = str(c.teacher(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.where("coursewares", "teacherId", teacherId)) rows.add(e.getAsJsonObject());
        rows.sort(Comparator.comparingLong((JsonObject cw) -> cw.has("updateTime") ? cw.get("updateTime").getAsLong() : 0).reversed());
        return rows;
    }

    /** The caller's courseware named by the body's coursewareId. */
    private static JsonObject own(Store st, Call c) throws ApiError {
        JsonObject cw = st.find("coursewares", "id", required(c, "coursewareId"));
        if (cw == null || !str(c.teacher(), "id").equals(str(cw, "teacherId"))) {
            throw new ApiError(4004, "课件不存在");
        }
        return cw;
    }

    /** Drops a courseware and unlinks the stage that made it, so building it again creates a new one. */
    private static void remove(Store st, JsonObject cw) {
        st.table("coursewares").remove(cw);
        for (JsonElement e : st.where("stages", "coursewareId", str(cw, "id"))) {
            e.getAsJsonObject().add("coursewareId", null);
        }
    }

    private static boolean isCustom(JsonObject cw) {
        return CUSTOM_CHAPTER.equals(str(cw, "chapterId"));
    }

    /** A courseware as the history lists show it (HistoryBean.RecordsBean). */
    private static JsonObject record(JsonObject cw) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "name", "bookId", "stageId", "gradeName", "subjectName", "bookVolume",
                "bookVolumeName", "createTime", "generateStatus", "aiTeacherTotal", "coursewareIdList"}) {
            if (cw.has(k)) r.add(k, cw.get(k).deepCopy());
        }
        r.add("bookVersion", cw.has("publisherVersionName") ? cw.get("publisherVersionName") : cw.get("bookVersion"));
        r.add("subjectCoverUrl", cw.get("bookCoverUrl"));
        r.addProperty("coursewareTotal", count(cw, "coursewareIdList"));
        return r;
    }

    private static int count(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key).size() : 0;
    }

    private static JsonObject page(JsonArray rows, Call c) {
        JsonObject body = c.body();
        int pageIndex = body.has("pageIndex") ? body.get("pageIndex").getAsInt() : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        return Store.page(rows, pageIndex, pageSize);
    }

    private static String required(Call c, String key) throws ApiError {
        String v = str(c.body(), key);
        if (v == null || v.isEmpty()) throw new ApiError(4001, "缺少参数" + key);
        return v;
    }

    private static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
