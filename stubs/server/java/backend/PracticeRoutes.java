// Stand-in for the app's API server (test class path only): the paths this area of the app calls
// (sms codes, register, sayings, videos, teaching references, click logs, read-after audio).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

final class PracticeRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private PracticeRoutes() {
    }

    static void register(Backend b) {
        // Makes up a code, keeps it for the check (table smsCodes) and "sends" it as a gateway would.
        b.route("/sms/sendVerificationCode", false, c -> {
            String mobile = str(c.body(), "mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("code", code);
            row.addProperty("type", str(c.body(), "templateCodeTypeEnum"));
            b.store().table("smsCodes").add(row);
            System.out.println("[sms] " + mobile + ": 您的验证码是 " + code);
            return null;
        });
        b.route("/register/registerByPhone", false, c -> {
            JsonObject body = c.body();
            String mobile = str(body, "mobile");
            JsonArray codes = b.store().table("smsCodes");
            JsonObject sent = null;
            for (JsonElement e : codes) {
                if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) sent = e.getAsJsonObject();
            }
            if (sent == null || !str(sent, "code").equals(str(body, "code"))) throw new ApiError(400, "验证码错误");
            if (b.store().find("teachers", "mobile", mobile) != null) throw new ApiError(400, "该手机号已注册");
            codes.remove(sent);
            JsonObject teacher = new JsonObject();
            teacher.addProperty("id", b.store().nextId());
            teacher.addProperty("name", "老师" + mobile.substring(mobile.length() - 4));
            teacher.addProperty("mobile", mobile);
            teacher.addProperty("password", str(body, "password"));
            teacher.addProperty("avatar", "");
            teacher.addProperty("hasPassword", true);
            b.store().table("teachers").add(teacher);
            return null;
        });
        b.route("/dictum/list", true, c -> Store.page(b.store().table("dictums"),
                num(c.body(), "pageIndex", 1), num(c.body(), "pageSize", 10)));
        // One page of a chapter's famous-teacher videos, as a list.
        b.route("/video/famousTeacherVideoList", true, c -> {
            JsonObject body = c.body();
            JsonArray rows = b.store().where("famousTeacherVideos", "chapterId", str(body, "chapterId"));
            JsonArray page = Store.page(rows, num(body, "pageIndex", 1), num(body, "pageSize", 10)).getAsJsonArray("records");
            JsonArray out = new JsonArray();
            for (JsonElement e : page) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("videoUrl", c.base() + str(v, "videoUrl"));
                v.addProperty("thumbnailUrl", c.base() + str(v, "thumbnailUrl"));
                out.add(v);
            }
            return out;
        });
        b.route("/video/aiTeacherVideoList", true, c -> aiVideos(b, c, "coursewareId", "coursewareIds"));
        b.route("/video/aiTeacherVideoListByModule", true, c -> aiVideos(b, c, "moduleId", "moduleIds"));
        b.route("/courseware/addResClickLog", true, c -> {
            JsonObject log = c.body().deepCopy();
            log.addProperty("teacherId", str(c.teacher(), "id"));
            b.store().table("resClickLogs").add(log);
            return null;
        });
        // The teacher has looked at a stage's teaching guidance: the stage keeps how long.
        b.route("/teachingReference/viewReference", true, c -> {
            JsonObject stage = b.store().find("stages", "id", str(c.body(), "coursewareStageId"));
            if (stage == null || !str(stage, "teacherId").equals(str(c.teacher(), "id"))) {
                throw new ApiError(400, "备课记录不存在");
            }
            stage.addProperty("teachingGuideDuration", str(c.body(), "duration"));
            return null;
        });
        // The read-after voices: a short tone per sentence, its pitch taken from the file name.
        b.raw("/api/audio/", ex -> Backend.send(ex, 200, "audio/wav", tone(ex.getRequestURI().getPath())));
    }

    /**
     * The AI-teacher videos of the resource coursewares whose key is in the body's list: each
     * courseware has aiTeacherTotal of them, titled with its name.
     */
    private static JsonArray aiVideos(Backend b, Call c, String key, String listName) {
        Set<String> ids = new HashSet<>();
        JsonArray asked = c.body().getAsJsonArray(listName);
        if (asked != null) {
            for (JsonElement e : asked) ids.add(e.getAsString());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : b.store().table("resourceCoursewares")) {
            JsonObject w = e.getAsJsonObject();
            if (!ids.contains(str(w, key))) continue;
            String id = str(w, "coursewareId");
            for (int i = 1; i <= num(w, "aiTeacherTotal", 0); i++) {
                JsonObject v = new JsonObject();
                v.addProperty("videoId", id + "-ai" + i);
                v.addProperty("coursewareName", str(w, "coursewareName"));
                v.addProperty("videoName", str(w, "coursewareName"));
                v.addProperty("chapterId", str(w, "chapterId"));
                v.addProperty("videoUrl", c.base() + "/media/ai/" + id + "_" + i + ".mp4");
                v.addProperty("thumbnailUrl", c.base() + "/media/ai/" + id + "_" + i + ".png");
                v.addProperty("videoThumbnailUrl", c.base() + "/media/ai/" + id + "_" + i + ".png");
                out.add(v);
            }
        }
        return out;
    }

    /** Half a second of a sine tone, 8 kHz 16-bit mono WAV. */
    static byte[] tone(String name) {
        int rate = 8000;
        int samples = rate / 2;
        double freq = 300 + Math.floorMod(name.hashCode(), 500);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int dataLen = samples * 2;
        writeAscii(out, "RIFF");
        le(out, 36 + dataLen, 4);
        writeAscii(out, "WAVEfmt ");
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        writeAscii(out, "data");
        le(out, dataLen, 4);
        for (int i = 0; i < samples; i++) {
            le(out, (int) (Math.sin(2 * Math.PI * freq * i / rate) * 8000), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char ch : s.toCharArray()) out.write(ch);
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xFF);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }
}
