// Part of the backend stand-in (see BackendStandIn): orders, their actions, search, report and consultation history.
package stub.backend;

import static stub.backend.BackendStandIn.pages;
import static stub.backend.BackendStandIn.slice;
import static stub.backend.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * State: "orders" (each names its teacher and user; status 0 unpaid, 1 paid, 4 finished early,
 * 9 finished, 2 refunded, -1 cancelled; date "yyyy-MM-dd", start/end "HH:mm"), "users", and
 * "dateTemplates" (each teacher's bookable slots of a day, for extra time).
 * In-progress orders (0, 1) go out with their times as "HH:mm" beside the date; finished ones
 * (4, 9) with full "yyyy-MM-dd HH:mm:ss" timestamps, as the two row kinds read them.
 */
final class OrderRoutes {

    static void register(BackendStandIn s) {
        s.get("/MajorOrder/getMajorOrderList/([^/]+)/([^/]+)", call ->
                BackendStandIn.ok(page(s, mine(s, call.teacherId(), OrderRoutes::inProgress),
                        call.param(0), call.param(1), false)));
        s.get("/MajorOrder/getMajorCommentList/([^/]+)/([^/]+)", call ->
                BackendStandIn.ok(page(s, mine(s, call.teacherId(), OrderRoutes::finished),
                        call.param(0), call.param(1), true)));

        s.post("/MajorOrder/getMajorOrderList", call -> {
            String teacherId = call.teacherId();
            String query = call.query("query") == null ? "" : call.query("query").trim();
            Predicate<JsonObject> matches = o -> {
                JsonObject user = user(s, o);
                return str(o, "orderId").contains(query) || str(user, "name").contains(query)
                        || str(user, "tel").contains(query);
            };
            JsonArray waiting = new JsonArray();
            JsonArray done = new JsonArray();
            for (JsonObject o : mine(s, teacherId, matches)) {
                if (inProgress(o)) waiting.add(bean(s, o, false));
                else if (finished(o)) done.add(bean(s, o, true));
            }
            JsonObject data = new JsonObject();
            data.add("1", waiting);
            data.add("2", done);
            return BackendStandIn.ok(data);
        });

        s.post("/MajorOrder/insertClock", call -> {
            JsonObject o = order(s, call.teacherId(), call.query("id"));
            if (!inProgress(o)) throw new BackendStandIn.Refused(500, "该订单不在咨询中");
            int minutes = Integer.parseInt(call.query("clock"));
            o.addProperty("clock", minutes);
            return done("已设置提前" + minutes + "分钟提醒");
        });

        s.get("/MajorOrder/goFinish/([^/]+)", call -> {
            JsonObject o = order(s, call.teacherId(), call.param(0));
            if (o.get("status").getAsInt() != 1) throw new BackendStandIn.Refused(500, "订单未支付或已结束");
            o.addProperty("status", 4);
            return done("咨询已完成");
        });

        s.post("/MajorOrder/goRefundOrder/([^/]+)", call -> {
            JsonObject o = order(s, call.teacherId(), call.param(0));
            if (!inProgress(o)) throw new BackendStandIn.Refused(500, "该订单不能取消");
            // A paid order is refunded in full; an unpaid one is only cancelled.
            o.addProperty("status", o.get("status").getAsInt() == 1 ? 2 : -1);
            return done("订单已取消");
        });

        s.get("/MajorOrder/updateUnread/([^/]+)", call -> {
            order(s, call.teacherId(), call.param(0)).addProperty("unread", "1");
            return BackendStandIn.ok(null);
        });

        s.get("/MajorOrder/getAllDateTemplate/([^/]+)", call -> {
            String teacherId = call.teacherId();
            String date = call.param(0);
            JsonArray slots = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("dateTemplates")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "teacherId").equals(teacherId)) continue;
                JsonObject slot = new JsonObject();
                slot.add("id", t.get("id"));
                slot.addProperty("start", str(t, "start"));
                slot.addProperty("end", str(t, "end"));
                slot.add("price", t.get("price"));
                JsonObject booker = bookedBy(s, teacherId, date, str(t, "start"));
                slot.addProperty("status", booker == null ? "0" : "2");
                slot.addProperty("userAvatar", booker == null ? "" : str(user(s, booker), "avatar"));
                slots.add(slot);
            }
            return BackendStandIn.ok(slots);
        });

        s.post("/MajorTeacherDetails/addTime", call -> {
            String teacherId = call.teacherId();
            JsonObject add = call.json().getAsJsonObject();
            JsonObject o = order(s, teacherId, str(add, "id"));
            if (!finished(o)) throw new BackendStandIn.Refused(500, "只有已完成的订单可以加时");
            if (bookedBy(s, teacherId, str(add, "dateTime"), str(add, "dateStartTime")) != null) {
                throw new BackendStandIn.Refused(500, "该时段已被预约");
            }
            JsonObject extension = new JsonObject();
            extension.addProperty("dateTime", str(add, "dateTime"));
            extension.addProperty("start", str(add, "dateStartTime"));
            extension.addProperty("end", str(add, "dateEndTime"));
            extension.addProperty("total", add.get("total").getAsInt());
            extension.addProperty("dateTemplateId", str(add, "dateTemplateId"));
            if (!o.has("extensions")) o.add("extensions", new JsonArray());
            o.getAsJsonArray("extensions").add(extension);
            // The extension is paid on top of the order.
            o.addProperty("total", String.valueOf(Integer.parseInt(str(o, "total")) + add.get("total").getAsInt()));
            return done("加时成功");
        });

        s.post("/MajorOrder/majotType", call -> {
            String teacherId = call.teacherId();
            JsonObject report = call.json().getAsJsonObject();
            JsonObject o = order(s, teacherId, str(report, "orderId"));
            if (o.has("reported") && o.get("reported").getAsBoolean()) {
                throw new BackendStandIn.Refused(500, "该订单已举报");
            }
            if (str(report, "reason").trim().isEmpty() || !report.has("userType")
                    || report.getAsJsonArray("userType").size() == 0) {
                throw new BackendStandIn.Refused(500, "请填写举报理由和类型");
            }
            o.add("report", report);
            o.addProperty("reported", true);
            return done("举报成功");
        });

        s.post("/MajorOrder/historyUserConsultation", call -> {
            String teacherId = call.teacherId();
            String userId = call.query("id");
            List<JsonObject> past = all(s, o -> str(o, "userId").equals(userId) && finished(o));
            int size = Integer.parseInt(call.query("size"));
            int current = Integer.parseInt(call.query("page"));
            JsonArray records = new JsonArray();
            for (JsonObject o : slice(past, current, size)) {
                JsonObject teacher = teacher(s, str(o, "teacherId"));
                JsonObject r = new JsonObject();
                r.addProperty("time", str(o, "date") + " " + str(o, "start"));
                // "1" marks the consultations the asking teacher gave.
                r.addProperty("tip", str(o, "teacherId").equals(teacherId) ? "1" : "0");
                r.addProperty("teacherName", str(teacher, "name"));
                r.addProperty("teacherAvatar", str(teacher, "avatar"));
                r.addProperty("schoolName", str(o, "schoolName"));
                r.addProperty("collegeName", str(o, "collegeName"));
                r.addProperty("context", str(o, "context"));
                r.addProperty("content", str(o, "content"));
                r.addProperty("price", str(o, "price"));
                r.addProperty("scope", str(o, "scope"));
                JsonArray list = new JsonArray();
                if (o.has("categories")) {
                    for (JsonElement c : o.getAsJsonArray("categories")) {
                        JsonObject category = new JsonObject();
                        category.add("categoryName", c);
                        list.add(category);
                    }
                }
                r.add("list", list);
                records.add(r);
            }
            return BackendStandIn.ok(pageOf(records, past.size(), size, current));
        });

        s.get("/major/order/professionalDistributionTeacher/([^/]+)", call -> {
            call.teacherId();
            String userId = call.param(0);
            // major -> (school and college -> how many of the user's orders name them)
            Map<String, Map<String, Integer>> majors = new LinkedHashMap<>();
            for (JsonObject o : all(s, o -> str(o, "userId").equals(userId) && !str(o, "major").isEmpty())) {
                majors.computeIfAbsent(str(o, "major"), k -> new LinkedHashMap<>())
                        .merge(str(o, "schoolName") + " " + str(o, "collegeName"), 1, Integer::sum);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Map<String, Integer>> major : majors.entrySet()) {
                JsonObject m = new JsonObject();
                m.addProperty("professionalName", major.getKey());
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> school : major.getValue().entrySet()) {
                    JsonObject l = new JsonObject();
                    l.addProperty("schoolAndCollegeName", school.getKey());
                    l.addProperty("frequency", school.getValue());
                    list.add(l);
                }
                m.add("list", list);
                data.add(m);
            }
            return BackendStandIn.ok(data);
        });
    }

    /** A success that says what was done. */
    private static JsonObject done(String msg) {
        JsonObject o = BackendStandIn.ok(null);
        o.addProperty("msg", msg);
        return o;
    }

    private static boolean inProgress(JsonObject o) {
        int status = o.get("status").getAsInt();
        return status == 0 || status == 1;
    }

    private static boolean finished(JsonObject o) {
        int status = o.get("status").getAsInt();
        return status == 4 || status == 9;
    }

    private static List<JsonObject> all(BackendStandIn s, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("orders")) {
            if (which.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static List<JsonObject> mine(BackendStandIn s, String teacherId, Predicate<JsonObject> which) {
        return all(s, o -> str(o, "teacherId").equals(teacherId) && which.test(o));
    }

    /** The teacher's order of that id; another teacher's or an unknown one is refused. */
    private static JsonObject order(BackendStandIn s, String teacherId, String orderId) {
        List<JsonObject> found = mine(s, teacherId, o -> str(o, "orderId").equals(orderId));
        if (found.isEmpty()) throw new BackendStandIn.Refused(500, "订单不存在");
        return found.get(0);
    }

    /** The order or extension of this teacher that takes the slot starting at start on date. */
    private static JsonObject bookedBy(BackendStandIn s, String teacherId, String date, String start) {
        for (JsonObject o : mine(s, teacherId, o -> inProgress(o) || finished(o))) {
            if (str(o, "date").equals(date) && str(o, "start").equals(start)) return o;
            if (o.has("extensions")) {
                for (JsonElement e : o.getAsJsonArray("extensions")) {
                    JsonObject x = e.getAsJsonObject();
                    if (str(x, "dateTime").equals(date) && str(x, "start").equals(start)) return o;
                }
            }
        }
        return null;
    }

    private static JsonObject user(BackendStandIn s, JsonObject order) {
        for (JsonElement e : s.state.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "id").equals(str(order, "userId"))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject teacher(BackendStandIn s, String id) {
        for (JsonElement e : s.state.getAsJsonArray("teachers")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** An order as the app's ZuxunDynamicBean reads it. */
    private static JsonObject bean(BackendStandIn s, JsonObject o, boolean fullTimes) {
        JsonObject user = user(s, o);
        JsonObject b = new JsonObject();
        b.addProperty("orderId", str(o, "orderId"));
        b.addProperty("userId", str(o, "userId"));
        b.addProperty("userName", str(user, "name"));
        b.addProperty("userAvatar", str(user, "avatar"));
        b.addProperty("userCity", str(user, "city"));
        b.addProperty("tel", str(user, "tel"));
        for (String key : new String[]{"type", "schoolName", "collegeName", "total", "price", "unread", "context", "content", "scope"}) {
            b.addProperty(key, str(o, key));
        }
        String date = str(o, "date");
        if (fullTimes) {
            b.addProperty("dateTime", date + " " + str(o, "start") + ":00");
            b.addProperty("dateStartTime", date + " " + str(o, "start") + ":00");
            b.addProperty("dateEndTime", date + " " + str(o, "end") + ":00");
        } else {
            b.addProperty("dateTime", date);
            b.addProperty("dateStartTime", str(o, "start"));
            b.addProperty("dateEndTime", str(o, "end"));
        }
        b.addProperty("status", o.get("status").getAsInt());
        b.addProperty("reported", o.has("reported") && o.get("reported").getAsBoolean());
        return b;
    }

    private static JsonObject page(BackendStandIn s, List<JsonObject> orders, String page, String size, boolean fullTimes) {
        int current = Integer.parseInt(page);
        int pageSize = Integer.parseInt(size);
        JsonArray records = new JsonArray();
        for (JsonObject o : slice(orders, current, pageSize)) {
            records.add(bean(s, o, fullTimes));
        }
        return pageOf(records, orders.size(), pageSize, current);
    }

    private static JsonObject pageOf(JsonArray records, int total, int size, int current) {
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", total);
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", pages(total, size));
        return p;
    }
}
