// Part of the backend stand-in (see BackendStandIn): colleges, hot topics, materials, news and article details.
package stub.backend;

import static stub.backend.BackendStandIn.pages;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CollegeRoutes {

    static void register(BackendStandIn s) {
        // the colleges the teacher can switch to
        s.post("/MajorTeacherDetails/seeSwitchSchool", call -> {
            String teacherId = call.teacherId();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("colleges")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("teacherId").getAsString().equals(teacherId)) continue;
                JsonObject o = new JsonObject();
                o.add("cid", c.get("cid"));
                o.add("sname", c.get("sname"));
                o.add("cname", c.get("cname"));
                list.add(o);
            }
            return BackendStandIn.ok(list);
        });
        s.post("/MajorTeacherDetails/majorDistribution/([^/]+)", call -> {
            JsonObject c = college(s, call, call.param(0));
            JsonObject o = new JsonObject();
            o.add("type", c.get("type"));
            o.add("distribution", c.get("distribution"));
            o.add("majorDistributionList", c.get("majors"));
            return BackendStandIn.ok(o);
        });
        // one page of the college's news: body {page, size, collegeId}
        s.post("/major/school/collegeConsultation", call -> {
            JsonObject q = call.json().getAsJsonObject();
            JsonObject c = college(s, call, q.get("collegeId").getAsString());
            JsonArray news = c.getAsJsonArray("news");
            JsonArray page = new JsonArray();
            int size = q.get("size").getAsInt();
            int from = (q.get("page").getAsInt() - 1) * size;
            for (int i = Math.max(from, 0); i < Math.min(from + size, news.size()); i++) {
                JsonObject n = news.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "title", "image", "created"}) o.add(f, n.get(f));
                o.add("schoolName", c.get("sname"));
                o.add("collegeName", c.get("cname"));
                page.add(o);
            }
            return BackendStandIn.rows(page, pages(news.size(), size));
        });
        s.post("/MajorTeacherDetails/seeTeacherConsultationHotspot", call -> {
            JsonObject c = college(s, call, call.query("id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("cid").getAsString());
            o.add("teacherConsultationHotspot", c.get("hotspot"));
            o.add("teacherConsultationGetSetHotspot", c.get("hotspotPool"));
            return BackendStandIn.ok(o);
        });
        // body SaveHotTagBean {id, teacherConsultationHotspot, teacherConsultationGetSetHotspot}
        s.post("/MajorTeacherDetails/updateTeacherConsultationHotspot", call -> {
            JsonObject q = call.json().getAsJsonObject();
            JsonObject c = college(s, call, q.has("id") ? q.get("id").getAsString() : null);
            JsonArray selected = q.has("teacherConsultationHotspot") ? q.getAsJsonArray("teacherConsultationHotspot") : new JsonArray();
            if (selected.size() == 0) throw new BackendStandIn.Refused(500, "请添加标签");
            c.add("hotspot", selected);
            c.add("hotspotPool", q.has("teacherConsultationGetSetHotspot") ? q.getAsJsonArray("teacherConsultationGetSetHotspot") : new JsonArray());
            return BackendStandIn.ok(null);
        });
        s.post("/MajorTeacherDetails/findSourceMaterial", call -> {
            JsonObject c = college(s, call, call.query("collegeId"));
            JsonArray list = new JsonArray();
            for (JsonElement m : c.getAsJsonArray("materials")) {
                JsonObject o = new JsonObject();
                o.add("schoolName", c.get("sname"));
                o.add("collegeName", c.get("cname"));
                o.add("sourceMaterial", m);
                list.add(o);
            }
            return BackendStandIn.ok(list);
        });
        // an article: each read counts; like is 1 when this teacher liked it
        s.get("/major/school/collegeConsultationItem/([^/]+)", call -> {
            String teacherId = call.teacherId();
            JsonObject n = article(s, call.param(0));
            n.addProperty("readNumber", n.get("readNumber").getAsInt() + 1);
            JsonObject o = n.deepCopy();
            o.remove("likedBy");
            o.addProperty("like", n.getAsJsonArray("likedBy").contains(new JsonPrimitive(teacherId)) ? 1 : 0);
            return BackendStandIn.ok(o);
        });
        // a like toggles: a second one takes it back
        s.get("/major/school/advisoryLike/([^/]+)", call -> {
            JsonPrimitive teacherId = new JsonPrimitive(call.teacherId());
            JsonObject n = article(s, call.param(0));
            JsonArray likedBy = n.getAsJsonArray("likedBy");
            boolean liked = likedBy.remove(teacherId);
            if (!liked) likedBy.add(teacherId);
            n.addProperty("likeNumber", n.get("likeNumber").getAsInt() + (liked ? -1 : 1));
            return BackendStandIn.ok(liked ? 0 : 1);
        });
        s.get("/major/school/collegeDetails/([^/]+)/([^/]+)", call -> {
            JsonObject c = college(s, call, call.param(1));
            String teacherId = call.param(0);
            JsonObject o = new JsonObject();
            o.addProperty("collegeId", c.get("cid").getAsString());
            o.add("schoolName", c.get("sname"));
            o.add("collegeName", c.get("cname"));
            o.add("schoolProvince", c.get("province"));
            o.add("schoolCity", c.get("city"));
            o.add("schoolBackground", c.get("schoolBackground"));
            o.add("schoolAvatar", c.get("schoolAvatar"));
            o.add("collegeIntroduction", c.get("introduction"));
            o.add("collegeLabel", c.get("collegeLabel"));
            o.add("schoolLabel", c.get("schoolLabel"));
            o.add("teacherConsultationHotspot", c.get("hotspot"));
            for (JsonElement t : s.state.getAsJsonArray("teachers")) {
                JsonObject teacher = t.getAsJsonObject();
                if (!teacher.get("id").getAsString().equals(teacherId)) continue;
                o.addProperty("teacherId", Integer.parseInt(teacherId));
                o.add("teacherName", teacher.get("name"));
            }
            return BackendStandIn.ok(o);
        });
        // one page of the college's teachers: body {page, size, collegeId}
        s.post("/major/school/faculty", call -> {
            JsonObject q = call.json().getAsJsonObject();
            JsonArray teachers = college(s, call, q.get("collegeId").getAsString()).getAsJsonArray("teachers");
            int size = q.get("size").getAsInt();
            int from = (q.get("page").getAsInt() - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, teachers.size()); i++) page.add(teachers.get(i));
            return BackendStandIn.rows(page, pages(teachers.size(), size));
        });
        // the teacher's consultation-evaluation labels, read as ConsultationEvaluationTag {id, label}
        s.post("/MajorTeacherDetails/seeLabel", call -> BackendStandIn.ok(labels(s, call.teacherId())));
        // body HotTagBean {id, label}
        s.post("/MajorTeacherDetails/updateLabel", call -> {
            JsonObject labels = labels(s, call.teacherId());
            JsonObject q = call.json().getAsJsonObject();
            if (!q.has("id") || !q.get("id").getAsString().equals(labels.get("id").getAsString())) {
                throw new BackendStandIn.Refused(500, "标签不存在");
            }
            labels.add("label", q.has("label") ? q.getAsJsonArray("label") : new JsonArray());
            return BackendStandIn.ok("修改成功");
        });
    }

    /** The teacher's college with that id; another teacher's college or an unknown id is refused. */
    private static JsonObject college(BackendStandIn s, BackendStandIn.Call call, String cid) {
        String teacherId = call.teacherId();
        for (JsonElement e : s.state.getAsJsonArray("colleges")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cid").getAsString().equals(cid) && c.get("teacherId").getAsString().equals(teacherId)) return c;
        }
        throw new BackendStandIn.Refused(500, "学院不存在");
    }

    private static JsonObject article(BackendStandIn s, String id) {
        for (JsonElement e : s.state.getAsJsonArray("colleges")) {
            for (JsonElement n : e.getAsJsonObject().getAsJsonArray("news")) {
                if (n.getAsJsonObject().get("id").getAsString().equals(id)) return n.getAsJsonObject();
            }
        }
        throw new BackendStandIn.Refused(500, "资讯不存在");
    }

    private static JsonObject labels(BackendStandIn s, String teacherId) {
        JsonObject all = s.state.getAsJsonObject("evaluationLabels");
        if (!all.has(teacherId)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("id", "L" + teacherId);
            fresh.add("label", new JsonArray());
            all.add(teacherId, fresh);
        }
        return all.getAsJsonObject(teacherId);
    }
}
