// Stand-in for the app's API server (test class path only): the paths this area of the app calls
// (sign-in, log out, password, teacher update, file upload, app version, today's saying, the
// courseware count and search, the guide step).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.route("/login/loginByPasswd", false, c -> {
            JsonObject teacher = b.store().find("teachers", "mobile", str(c.body(), "mobile"));
            if (teacher == null || str(teacher, "password").isEmpty()
                    || !str(teacher, "password").equalsIgnoreCase(str(c.body(), "password"))) {
                throw new ApiError(400, "手机号或密码错误");
            }
            return session(b, teacher);
        });
        // Checks the last code sent to the mobile; an unknown mobile becomes a teacher without a password.
        b.route("/login/loginByVerificationCode", false, c -> {
            String mobile = str(c.body(), "mobile");
            JsonArray codes = b.store().table("smsCodes");
            JsonObject sent = null;
            for (JsonElement e : codes) {
                if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) sent = e.getAsJsonObject();
            }
            if (sent == null || !str(sent, "code").equals(str(c.body(), "code"))) throw new ApiError(400, "验证码错误");
            codes.remove(sent);
            JsonObject teacher = b.store().find("teachers", "mobile", mobile);
            if (teacher == null) {
                teacher = new JsonObject();
                teacher.addProperty("id", b.store().nextId());
                teacher.addProperty("name", "");
                teacher.addProperty("mobile", mobile);
                teacher.addProperty("password", "");
                teacher.addProperty("avatar", "");
                teacher.addProperty("hasPassword", false);
                b.store().table("teachers").add(teacher);
            }
            return session(b, teacher);
        });
        b.route("/login/logout", true, c -> {
            b.logout(c.token());
            return null;
        });
        // The old password is checked when it is given.
        b.route("/teacher/updatePassword", true, c -> {
            JsonObject body = c.body();
            JsonObject teacher = c.teacher();
            String password = str(body, "newPassword");
            if (password.isEmpty()) throw new ApiError(400, "请输入新密码");
            if (!password.equals(str(body, "confirmPassword"))) throw new ApiError(400, "两次密码不一致");
            if (body.has("oldPassword") && !str(body, "oldPassword").equalsIgnoreCase(str(teacher, "password"))) {
                throw new ApiError(400, "原密码错误");
            }
            teacher.addProperty("password", password);
            teacher.addProperty("hasPassword", true);
            return null;
        });
        b.route("/teacher/update", true, c -> {
            JsonObject teacher = c.teacher();
            for (String key : new String[]{"name", "avatar"}) {
                if (!str(c.body(), key).isEmpty()) teacher.addProperty(key, str(c.body(), key));
            }
            return teacherVo(teacher);
        });
        // Keeps the file part of a multipart form; answers the address it is served at.
        b.route("/file/upload", true, c -> {
            String[] part = filePart(c.header("Content-Type"), c.bytes());
            if (part == null) throw new ApiError(400, "请选择文件");
            String name = b.store().nextId() + "_" + part[0].replaceAll("[^A-Za-z0-9._-]", "_");
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("data", part[1]);
            b.store().table("uploads").add(row);
            return c.base() + "/files/upload/" + name;
        });
        b.raw("/files/upload/", ex -> {
            JsonObject row = b.store().find("uploads", "name", ex.getRequestURI().getPath().substring("/files/upload/".length()));
            if (row == null) {
                Backend.send(ex, 404, "text/plain", new byte[0]);
            } else {
                Backend.send(ex, 200, "application/octet-stream", Base64.getDecoder().decode(str(row, "data")));
            }
        });
        // The newest row of appVersions, with the address of its package.
        b.route("/appVersion/findLast", false, c -> {
            JsonArray versions = b.store().table("appVersions");
            if (versions.size() == 0) return null;
            JsonObject last = versions.get(versions.size() - 1).getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("versionNum", str(last, "versionNum"));
            out.addProperty("description", str(last, "description"));
            out.addProperty("downloadUrl", c.base() + "/files/apk/goodlesson-" + str(last, "versionNum") + ".apk");
            return out;
        });
        // The package of a published version (this stand-in has no real build to serve: the bytes only name it).
        b.raw("/files/apk/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/files/apk/".length());
            String version = name.replaceAll("^goodlesson-(.*)\\.apk$", "$1");
            if (b.store().find("appVersions", "versionNum", version) == null) {
                Backend.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] line = ("goodlesson package " + version + "\n").getBytes(StandardCharsets.UTF_8);
            while (out.size() < 256 * 1024) out.write(line, 0, line.length);
            Backend.send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
        });
        // One saying a day, in turn.
        b.route("/dictum/today", true, c -> {
            JsonArray dictums = b.store().table("dictums");
            return dictums.size() == 0 ? null : dictums.get(LocalDate.now().getDayOfYear() % dictums.size());
        });
        // Counts the teacher's coursewares and those not generated yet (generateStatus 1 = generated).
        b.route("/teacherCourseware/count", true, c -> {
            JsonArray mine = b.store().where("coursewares", "teacherId", str(c.teacher(), "id"));
            int creating = 0;
            for (JsonElement e : mine) {
                if (!"1".equals(str(e.getAsJsonObject(), "generateStatus"))) creating++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", mine.size());
            out.addProperty("creatingTotal", creating);
            return out;
        });
        // The teacher's coursewares whose name holds the text, newest first, one page.
        b.route("/teacherCourseware/searchForApp", true, c -> {
            String text = str(c.body(), "coursewareName");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : b.store().where("coursewares", "teacherId", str(c.teacher(), "id"))) {
                if (str(e.getAsJsonObject(), "name").contains(text)) hits.add(e.getAsJsonObject());
            }
            hits.sort((x, y) -> Long.compare(updateTime(y), updateTime(x)));
            JsonArray rows = new JsonArray();
            hits.forEach(rows::add);
            return Store.page(rows, num(c.body(), "pageIndex"), num(c.body(), "pageSize"));
        });
        b.route("/teacherGuide/add", true, c -> {
            c.teacher().addProperty("lastGuideStep", str(c.body(), "lastGuideStep"));
            return null;
        });
    }

    private static JsonObject session(Backend b, JsonObject teacher) {
        JsonObject out = new JsonObject();
        out.addProperty("token", b.login(str(teacher, "id")));
        out.add("teacherVo", teacherVo(teacher));
        return out;
    }

    /** The teacher as the app sees it: the row without the password. */
    private static JsonObject teacherVo(JsonObject teacher) {
        JsonObject vo = teacher.deepCopy();
        vo.remove("password");
        return vo;
    }

    /**
     * The first file part of a multipart/form-data body: {file name, content in Base64}; null
     * when there is none.
     */
    private static String[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int at = head.indexOf("filename=\"");
            if (at >= 0) {
                String name = head.substring(at + 10, head.indexOf('"', at + 10));
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                return new String[]{name, Base64.getEncoder().encodeToString(content)};
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static long updateTime(JsonObject o) {
        JsonElement v = o.get("updateTime");
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    private static int num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }
}
