// Part of the backend stand-in (see BackendStandIn): the teacher's profile, photos, papers, positions and education.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * State: profile.&lt;teacherId&gt; holds the detail fields, photo ids (photos) and stored uploads
 * (files, id to name and base64 bytes), papers, positions (held ones in teacherPosition plus the
 * four choice groups), certifications, education (four colleges: 本科, 硕士, 博士, 现任职, and the
 * visiting-scholar lines) and level. Uploads are answered with baseUrl + "/files/&lt;id&gt;".
 */
final class ProfileRoutes {

    static void register(BackendStandIn s) {
        s.get("/majorTeacher/myTeacherItem", call -> BackendStandIn.ok(detail(s, call.teacherId())));
        s.post("/MajorTeacherDetails/myLevel", call -> {
            String id = call.teacherId();
            JsonObject p = profile(s, id);
            JsonObject level = p.getAsJsonObject("level").deepCopy();
            int points = 0;
            for (JsonElement bo : level.getAsJsonArray("myLevelBos")) {
                points += bo.getAsJsonObject().get("getPoints").getAsInt();
            }
            level.addProperty("annualPoints", points);
            level.addProperty("teacherId", Integer.parseInt(id));
            for (String key : new String[]{"teacherName", "teacherAvatar", "teacherSex"}) {
                level.add(key, key.equals("teacherAvatar") ? address(s, p.get(key).getAsString()) : p.get(key));
            }
            return BackendStandIn.ok(level);
        });
        // The app sends the teacher id and the text as path segments.
        s.get("/MajorTeacherDetails/updatePersonalProfile/([^/]+)/(.+)", call -> {
            if (!call.param(0).equals(call.teacherId())) throw new BackendStandIn.Refused(403, "无权修改");
            profile(s, call.teacherId()).addProperty("teacherPersonalProfile", call.param(1));
            return BackendStandIn.ok("保存成功");
        });

        s.post("/MajorTeacherDetails/seeTeacherStyle", call -> BackendStandIn.ok(photoAddresses(s, profile(s, call.teacherId()))));
        s.post("/MajorTeacherDetails/uploadTeacherStyle", call ->
                BackendStandIn.ok(address(s, store(s, profile(s, call.teacherId()), call))));
        s.post("/MajorTeacherDetails/updateTeacherStyle", call -> {
            JsonObject p = profile(s, call.teacherId());
            JsonArray ids = new JsonArray();
            for (JsonElement url : call.json().getAsJsonArray()) {
                String u = url.getAsString();
                String prefix = s.baseUrl() + "/files/";
                ids.add(u.startsWith(prefix) ? u.substring(prefix.length()) : u);
            }
            p.add("photos", ids);
            p.addProperty("styleStatus", "1".equals(call.query("status")) ? "1" : "0");
            return BackendStandIn.ok("保存成功");
        });
        // post_file (with a token) and uploadImage (without one) share this path; the address goes
        // in msg as well, where the certification screen reads it.
        s.post("/user/login/uploadImage", call -> {
            JsonObject owner;
            if (call.header("Authorization") != null) {
                owner = profile(s, call.teacherId());
            } else {
                // uploadImage sends no token: its files are kept apart from any teacher's.
                JsonObject root = s.state.getAsJsonObject("profile");
                if (!root.has("anonymous")) root.add("anonymous", new JsonObject());
                owner = root.getAsJsonObject("anonymous");
                if (!owner.has("files")) owner.add("files", new JsonObject());
            }
            String url = address(s, store(s, owner, call)).getAsString();
            JsonObject o = BackendStandIn.ok(url);
            o.addProperty("msg", url);
            return o;
        });
        s.post("/MajorTeacherDetails/uploadTeacherAvatar", call -> {
            JsonObject p = profile(s, call.teacherId());
            String fileId = store(s, p, call);
            p.addProperty("teacherAvatar", fileId);
            return BackendStandIn.ok(address(s, fileId));
        });

        s.post("/MajorTeacherDetails/seeResearchPaper", call -> {
            String id = call.teacherId();
            JsonArray papers = profile(s, id).getAsJsonArray("papers").deepCopy();
            for (JsonElement paper : papers) paper.getAsJsonObject().addProperty("teacherId", id);
            return BackendStandIn.ok(papers);
        });
        // A paper without an id is added; one with the id of a stored paper removes it.
        s.post("/MajorTeacherDetails/updateResearchPaper", call -> {
            JsonArray papers = profile(s, call.teacherId()).getAsJsonArray("papers");
            JsonObject paper = call.json().getAsJsonObject();
            JsonObject o = BackendStandIn.ok(null);
            if (paper.has("id") && !paper.get("id").isJsonNull()) {
                String id = paper.get("id").getAsString();
                int at = -1;
                for (int i = 0; i < papers.size(); i++) {
                    if (papers.get(i).getAsJsonObject().get("id").getAsString().equals(id)) at = i;
                }
                if (at < 0) throw new BackendStandIn.Refused(500, "论文不存在");
                papers.remove(at);
                o.addProperty("msg", "删除成功");
            } else {
                String text = paper.has("researchPaper") ? paper.get("researchPaper").getAsString() : "";
                if (text.isEmpty()) throw new BackendStandIn.Refused(500, "论文内容不能为空");
                JsonObject added = new JsonObject();
                added.addProperty("id", s.newId());
                added.addProperty("researchPaper", text);
                papers.add(added);
                o.addProperty("msg", "添加成功");
            }
            return o;
        });

        s.post("/MajorTeacherDetails/seePosition", call -> BackendStandIn.ok(profile(s, call.teacherId()).get("positions")));
        // No reviewer here: a certification with a chosen item and proof is granted at once.
        s.post("/MajorTeacherDetails/positionAuthentication", call -> {
            JsonObject p = profile(s, call.teacherId());
            JsonObject body = call.json().getAsJsonObject();
            String position = body.has("position") ? body.get("position").getAsString() : "";
            if (position.isEmpty()) throw new BackendStandIn.Refused(500, "请选择认证项");
            if (!body.has("photoAddress") || body.getAsJsonArray("photoAddress").isEmpty()) {
                throw new BackendStandIn.Refused(500, "请上传证明材料");
            }
            p.getAsJsonArray("certifications").add(body);
            JsonArray held = p.getAsJsonObject("positions").getAsJsonArray("teacherPosition");
            if (!held.contains(body.get("position"))) held.add(position);
            return BackendStandIn.ok(body);
        });
        s.post("/MajorTeacherDetails/updateOrter", call -> {
            JsonObject positions = profile(s, call.teacherId()).getAsJsonObject("positions");
            JsonObject body = call.json().getAsJsonObject();
            for (String group : new String[]{"education", "honor", "orter", "title"}) {
                if (body.has(group)) positions.add(group, body.get(group));
            }
            return BackendStandIn.ok(null);
        });

        s.get("/MajorTeacherDetails/teacherSchoolprofession", call -> {
            JsonObject education = profile(s, call.teacherId()).getAsJsonObject("education");
            JsonObject o = new JsonObject();
            o.add("teacherCollegeList", education.get("teacherCollegeList"));
            o.add("teacherVisitingScholarExperience", education.get("teacherVisitingScholarExperience"));
            return BackendStandIn.ok(o);
        });
        // Each query that arrives replaces its field: 本科 school and major, 硕士 and 博士 school,
        // current school and college.
        s.get("/MajorTeacherDetails/addTeacherSchoolprofession", call -> {
            JsonObject education = profile(s, call.teacherId()).getAsJsonObject("education");
            JsonArray colleges = education.getAsJsonArray("teacherCollegeList");
            String[][] fields = {{"benkexuexiao", "0", "schoolName"}, {"benkezhuanye", "0", "professionName"},
                    {"suoshixuexiao", "1", "schoolName"}, {"boshixuexiao", "2", "schoolName"},
                    {"schoolName", "3", "schoolName"}, {"collegeName", "3", "professionName"}};
            for (String[] f : fields) {
                String value = call.query(f[0]);
                if (value == null) continue;
                JsonObject college = colleges.get(Integer.parseInt(f[1])).getAsJsonObject();
                if (f[2].equals("schoolName")) {
                    college.addProperty("schoolName", value);
                } else {
                    JsonArray names = new JsonArray();
                    for (String name : value.split("、")) if (!name.isEmpty()) names.add(name);
                    college.add("professionName", names);
                }
            }
            for (String key : new String[]{"attention", "fansNum"}) {
                if (call.query(key) != null) education.addProperty(key, call.query(key));
            }
            return BackendStandIn.ok("修改成功");
        });
        s.get("/MajorTeacherDetails/selectTeacherVisitingScholarExperience", call -> BackendStandIn.ok(
                profile(s, call.teacherId()).getAsJsonObject("education").get("teacherVisitingScholarExperience")));
        // updateE carries the whole list as a JSON array; the saved list is answered.
        s.post("/MajorTeacherDetails/upTeacherVisitingScholarExperience", call -> {
            JsonObject education = profile(s, call.teacherId()).getAsJsonObject("education");
            String updateE = call.query("updateE");
            if (updateE == null) throw new BackendStandIn.Refused(500, "缺少参数updateE");
            education.add("teacherVisitingScholarExperience", JsonParser.parseString(updateE).getAsJsonArray());
            return BackendStandIn.ok(education.get("teacherVisitingScholarExperience"));
        });
    }

    static JsonObject profile(BackendStandIn s, String teacherId) {
        JsonObject p = s.state.getAsJsonObject("profile").getAsJsonObject(teacherId);
        if (p == null) throw new BackendStandIn.Refused(500, "暂无该老师资料");
        return p;
    }

    /** The profile in the shape of the app's TeacherDetailBean, computed from the state. */
    static JsonObject detail(BackendStandIn s, String teacherId) {
        JsonObject p = profile(s, teacherId);
        JsonObject d = new JsonObject();
        d.addProperty("teacherId", Integer.parseInt(teacherId));
        for (String key : new String[]{"teacherName", "teacherConsultationTimes", "teacherRaiseIndex",
                "teacherPersonalProfile", "teacherLabel", "collegeList"}) {
            d.add(key, p.get(key));
        }
        d.add("teacherAvatar", address(s, p.get("teacherAvatar").getAsString()));
        d.add("level", p.getAsJsonObject("level").get("level"));
        d.addProperty("teacherPosition", String.join("、", strings(p.getAsJsonObject("positions").getAsJsonArray("teacherPosition"))));
        JsonObject education = p.getAsJsonObject("education");
        JsonArray colleges = education.getAsJsonArray("teacherCollegeList");
        String[] degrees = {"undergraduate", "degree", "phd"};
        for (int i = 0; i < degrees.length; i++) {
            JsonObject c = colleges.get(i).getAsJsonObject();
            d.addProperty(degrees[i], (c.get("schoolName").getAsString() + " "
                    + String.join("、", strings(c.getAsJsonArray("professionName")))).trim());
        }
        JsonObject job = colleges.get(3).getAsJsonObject();
        JsonObject college = new JsonObject();
        college.add("schoolName", job.get("schoolName"));
        college.addProperty("collegeName", String.join("、", strings(job.getAsJsonArray("professionName"))));
        d.add("inaugurationCollege", college);
        d.add("teacherVisitingScholarExperience", education.get("teacherVisitingScholarExperience"));
        JsonArray papers = new JsonArray();
        for (JsonElement paper : p.getAsJsonArray("papers")) papers.add(paper.getAsJsonObject().get("researchPaper"));
        d.add("teacherResearchPaper", papers);
        d.add("teacherStyle", photoAddresses(s, p));
        return d;
    }

    static JsonArray photoAddresses(BackendStandIn s, JsonObject p) {
        JsonArray urls = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("photos")) urls.add(address(s, id.getAsString()));
        return urls;
    }

    /** A stored file's address; other values (already addresses, or "") stay as they are. */
    static JsonElement address(BackendStandIn s, String fileId) {
        return new com.google.gson.JsonPrimitive(fileId.isEmpty() || fileId.startsWith("http") ? fileId : s.baseUrl() + "/files/" + fileId);
    }

    static String[] strings(JsonArray array) {
        String[] out = new String[array.size()];
        for (int i = 0; i < out.length; i++) out[i] = array.get(i).getAsString();
        return out;
    }

    /** Stores the multipart body's file part in the profile's files and returns its new id. */
    static String store(BackendStandIn s, JsonObject p, BackendStandIn.Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new BackendStandIn.Refused(500, "请选择文件");
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt >= 0) {
                JsonObject file = new JsonObject();
                file.addProperty("name", headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10)));
                // The part's content ends with the CRLF before the next boundary.
                file.addProperty("bytes", Base64.getEncoder().encodeToString(Arrays.copyOfRange(body, headersEnd + 4, next - 2)));
                String id = s.newId();
                p.getAsJsonObject("files").add(id, file);
                return id;
            }
            start = next;
        }
        throw new BackendStandIn.Refused(500, "请选择文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
