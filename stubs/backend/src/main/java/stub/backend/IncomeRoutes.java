// Part of the backend stand-in (see BackendStandIn): income, benefits, recruitment and suggestions.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class IncomeRoutes {

    private static final String P = "/MajorTeacherDetails/";

    static void register(BackendStandIn s) {
        // Income records: status "1" paid out, "0" unpaid, "2" still under review (not paid either).
        s.post(P + "seeYesSmall", call -> BackendStandIn.ok(records(s, call.teacherId(), true)));
        s.post(P + "seeNoSmall", call -> BackendStandIn.ok(records(s, call.teacherId(), false)));

        s.post(P + "welfare", call -> BackendStandIn.ok(welfareOf(s, call.teacherId())));
        s.post(P + "updateWelfare", call -> {
            JsonObject welfare = welfareOf(s, call.teacherId());
            if (!welfare.get("id").getAsString().equals(call.query("id"))) {
                throw new BackendStandIn.Refused(500, "福利信息不存在");
            }
            for (String field : new String[]{"name", "tel", "address"}) {
                String value = call.query(field);
                if (value == null || value.trim().isEmpty()) {
                    throw new BackendStandIn.Refused(500, "请填写完整的收货信息");
                }
                welfare.addProperty(field, value.trim());
            }
            return BackendStandIn.ok(null);
        });

        s.post(P + "paperSupportList", call -> {
            call.teacherId();
            return BackendStandIn.ok(income(s).getAsJsonArray("thesisHelp"));
        });
        // The list and the notice readers of these two paths send the same request; the list is
        // what is served (a list can't be read as the notice's string).
        s.post(P + "projectRecruitment", call -> {
            call.teacherId();
            return BackendStandIn.ok(income(s).getAsJsonArray("projectRecruitment"));
        });
        s.post(P + "seriousIllnessGuarantee", call -> {
            call.teacherId();
            return BackendStandIn.ok(income(s).getAsJsonArray("seriousIllnessGuarantee"));
        });
        s.post(P + "educationEntrepreneurship", call -> {
            call.teacherId();
            return BackendStandIn.ok(income(s).getAsJsonObject("educationEntrepreneurship"));
        });

        s.post(P + "teacherRecruitment", call -> {
            String teacherId = call.teacherId();
            JsonObject posted = call.json().getAsJsonObject();
            String title = text(posted, "title");
            String content = text(posted, "content");
            if (title.isEmpty() || content.isEmpty()) {
                throw new BackendStandIn.Refused(500, "请填写标题和内容");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", s.newId());
            item.addProperty("teacherId", teacherId);
            item.addProperty("teacherName", teacherName(s, teacherId));
            item.addProperty("title", title);
            item.addProperty("content", content);
            income(s).getAsJsonArray("recruitments").add(item);
            return BackendStandIn.ok(null);
        });
        // Finds the items whose title, content or teacher name holds every word of the query.
        s.post(P + "queryTeacherRecruitment", call -> {
            call.teacherId();
            String query = call.query("query") == null ? "" : call.query("query").trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : income(s).getAsJsonArray("recruitments")) {
                JsonObject item = e.getAsJsonObject();
                String words = text(item, "title") + " " + text(item, "content") + " " + text(item, "teacherName");
                boolean all = true;
                for (String word : query.split("\\s+")) {
                    if (!words.contains(word)) all = false;
                }
                if (all) found.add(item);
            }
            return BackendStandIn.ok(found);
        });

        s.post(P + "InsertSuggestions", call -> {
            String teacherId = call.teacherId();
            String text = call.query("suggestions") == null ? "" : call.query("suggestions").trim();
            if (text.isEmpty()) throw new BackendStandIn.Refused(500, "建议内容不能为空");
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("id", s.newId());
            suggestion.addProperty("teacherId", teacherId);
            suggestion.addProperty("suggestions", text);
            suggestion.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            income(s).getAsJsonArray("suggestions").add(suggestion);
            JsonObject answer = BackendStandIn.ok(null);
            answer.addProperty("msg", "提交成功，感谢您的建议");
            return answer;
        });
    }

    private static JsonObject income(BackendStandIn s) {
        return s.state.getAsJsonObject("income");
    }

    private static JsonArray records(BackendStandIn s, String teacherId, boolean paid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : income(s).getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("teacherId").getAsString().equals(teacherId)
                    && "1".equals(r.get("status").getAsString()) == paid) {
                list.add(r);
            }
        }
        return list;
    }

    private static JsonObject welfareOf(BackendStandIn s, String teacherId) {
        for (JsonElement e : income(s).getAsJsonArray("welfare")) {
            if (e.getAsJsonObject().get("teacherId").getAsString().equals(teacherId)) return e.getAsJsonObject();
        }
        throw new BackendStandIn.Refused(500, "暂无福利信息");
    }

    private static String teacherName(BackendStandIn s, String teacherId) {
        for (JsonElement t : s.state.getAsJsonArray("teachers")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(teacherId)) return t.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
