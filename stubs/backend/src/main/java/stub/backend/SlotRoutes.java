// Part of the backend stand-in (see BackendStandIn): appointment slots, reservation dates and week templates.
package stub.backend;

import static stub.backend.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.Map;

/**
 * State (seed key "slots"):
 * <ul>
 * <li>templates: a teacher's week template, {id, teacherId, week 1..7, start, end, price, custom}
 * (custom: offered for customers' own times, the "choiceList" of the template list);</li>
 * <li>dates: reservation dates, {id, teacherId, date yyyy-MM-dd, list: [{id, start, end, price,
 * status 0 free / 2 booked, userAvatar}]}. A seeded date may give "day" (days after this week's
 * Monday) instead of "date".</li>
 * </ul>
 * Two ApiService readers share two paths, so those answers carry the keys of both: the template
 * list has "1".."7" (MyCustomeList) and allList/choiceList (TimeBean); a reservation date has
 * id/list (EditAppointmentBean) and time/week/allList/choiceList (TimeBean). Ids are numeric
 * strings, which Gson reads into both the String and the int ids.
 */
final class SlotRoutes {

    static void register(BackendStandIn s) {
        JsonObject slots = s.state.getAsJsonObject("slots");
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (JsonElement d : slots.getAsJsonArray("dates")) {
            JsonObject rec = d.getAsJsonObject();
            if (!rec.has("date")) rec.addProperty("date", monday.plusDays(rec.get("day").getAsInt()).toString());
        }
        JsonArray templates = slots.getAsJsonArray("templates");
        JsonArray dates = slots.getAsJsonArray("dates");

        // ---- the home tab's week grid (type 1 = this week, 2 = next week, 3 = the week after)
        s.get("/majorTeacher/appointmentTime/([^/]+)/([^/]+)", call -> {
            call.teacherId();
            String teacher = call.param(0);
            int type = Integer.parseInt(call.param(1));
            if (type < 1 || type > 3) throw new BackendStandIn.Refused(500, "参数错误");
            LocalDate first = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(type - 1);
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate date = first.plusDays(i);
                JsonObject day = new JsonObject();
                day.addProperty("week", i + 1);
                day.addProperty("time", date.toString());
                JsonArray items = new JsonArray();
                JsonObject rec = findDate(dates, teacher, date.toString());
                if (rec != null) {
                    for (JsonElement e : rec.getAsJsonArray("list")) {
                        JsonObject slot = e.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.add("start", slot.get("start"));
                        item.add("end", slot.get("end"));
                        item.add("price", slot.get("price"));
                        if (slot.has("userAvatar")) item.add("img", slot.get("userAvatar"));
                        item.add("status", slot.get("status"));
                        items.add(item);
                    }
                }
                day.add("itemVOList", items);
                days.add(day);
            }
            return BackendStandIn.ok(days);
        });

        // ---- one date's slots: EditAppointmentBean (id, list) and TimeBean (time, week, allList, choiceList)
        s.get("/MajorOrder/getMajorReservationDate/([^/]+)", call -> {
            String teacher = call.teacherId();
            String date = call.param(0);
            JsonObject rec = dateRecord(s, dates, teacher, date);
            int week = LocalDate.parse(date).getDayOfWeek().getValue();
            JsonArray list = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : rec.getAsJsonArray("list")) {
                JsonObject slot = e.getAsJsonObject().deepCopy();
                all.add(slot.deepCopy());
                slot.addProperty("time", date);
                slot.add("reservationDateId", rec.get("id"));
                list.add(slot);
            }
            // the day's template slots that are not taken up yet can be chosen (TimeBean's allList)
            for (JsonElement t : templates) {
                JsonObject tpl = t.getAsJsonObject();
                if (!tpl.get("teacherId").getAsString().equals(teacher) || tpl.get("week").getAsInt() != week) continue;
                if (overlapsAny(rec.getAsJsonArray("list"), tpl)) continue;
                all.add(slotOf(tpl.get("id").getAsString(), tpl));
            }
            JsonObject answer = new JsonObject();
            answer.add("id", rec.get("id"));
            answer.add("list", list);
            answer.addProperty("time", date);
            answer.addProperty("week", week);
            answer.add("allList", all);
            answer.add("choiceList", rec.getAsJsonArray("list").deepCopy());
            return BackendStandIn.ok(answer);
        });

        // ---- add (no id) or change one slot of a reservation date
        s.post("/MajorOrder/MajorReservationDateList", call -> {
            String teacher = call.teacherId();
            JsonObject bean = call.json().getAsJsonObject();
            String dateId = str(bean, "reservationDateId");
            JsonObject rec = null;
            for (JsonElement d : dates) {
                JsonObject r = d.getAsJsonObject();
                if (r.get("id").getAsString().equals(dateId) && r.get("teacherId").getAsString().equals(teacher)) rec = r;
            }
            if (rec == null) throw new BackendStandIn.Refused(500, "预约日期不存在");
            if (str(bean, "start").isEmpty() || str(bean, "end").isEmpty())
                throw new BackendStandIn.Refused(500, "请选择时间");
            String id = str(bean, "id");
            JsonObject slot;
            if (id.isEmpty()) {
                slot = new JsonObject();
                slot.addProperty("id", s.newId());
                slot.addProperty("status", 0);
                rec.getAsJsonArray("list").add(slot);
            } else {
                slot = findById(rec.getAsJsonArray("list"), id);
                if (slot == null) throw new BackendStandIn.Refused(500, "时段不存在");
                if (slot.get("status").getAsInt() != 0) throw new BackendStandIn.Refused(500, "该时段已被预约，不能修改");
            }
            slot.addProperty("start", str(bean, "start"));
            slot.addProperty("end", str(bean, "end"));
            slot.add("price", whole(bean.get("price")));
            return BackendStandIn.ok(null);
        });

        s.get("/MajorOrder/deleteMajorReservationDate/([^/]+)", call -> {
            String teacher = call.teacherId();
            for (JsonElement d : dates) {
                JsonObject rec = d.getAsJsonObject();
                if (!rec.get("teacherId").getAsString().equals(teacher)) continue;
                JsonObject slot = findById(rec.getAsJsonArray("list"), call.param(0));
                if (slot == null) continue;
                if (slot.get("status").getAsInt() != 0) throw new BackendStandIn.Refused(500, "该时段已被预约，不能删除");
                rec.getAsJsonArray("list").remove(slot);
                return BackendStandIn.ok("删除成功");
            }
            throw new BackendStandIn.Refused(500, "时段不存在");
        });

        // ---- EditTimeDTO {data: the chosen slots, date}: the date's free slots become exactly the chosen ones
        s.post("/MajorOrder/editMyMajorReservationDateList", call -> {
            String teacher = call.teacherId();
            JsonObject dto = call.json().getAsJsonObject();
            JsonObject rec = dateRecord(s, dates, teacher, str(dto, "date"));
            JsonArray old = rec.getAsJsonArray("list");
            JsonArray kept = new JsonArray();
            Map<String, JsonObject> chosen = new HashMap<>();
            if (dto.has("data")) for (JsonElement e : dto.getAsJsonArray("data")) chosen.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            for (JsonElement e : old) {
                JsonObject slot = e.getAsJsonObject();
                JsonObject pick = chosen.remove(slot.get("id").getAsString());
                if (slot.get("status").getAsInt() != 0) {
                    kept.add(slot);
                } else if (pick != null) {
                    slot.add("price", whole(pick.get("price")));
                    kept.add(slot);
                }
            }
            for (JsonObject pick : chosen.values()) {
                JsonObject slot = slotOf(s.newId(), pick);
                if (overlapsAny(kept, slot)) throw new BackendStandIn.Refused(500, "时间有重叠");
                kept.add(slot);
            }
            rec.add("list", kept);
            return BackendStandIn.ok("修改成功");
        });

        // ---- week template: "1".."7" for MyCustomeList, allList/choiceList for TimeBean
        s.get("/major/teacher/template/list", call -> {
            String teacher = call.teacherId();
            JsonObject answer = new JsonObject();
            JsonArray all = new JsonArray();
            JsonArray choice = new JsonArray();
            for (int w = 1; w <= 7; w++) {
                JsonArray day = new JsonArray();
                for (JsonElement t : templates) {
                    JsonObject tpl = t.getAsJsonObject();
                    if (!tpl.get("teacherId").getAsString().equals(teacher) || tpl.get("week").getAsInt() != w) continue;
                    JsonObject weekDay = new JsonObject();
                    weekDay.add("id", tpl.get("id"));
                    weekDay.add("week", tpl.get("week"));
                    weekDay.add("start", tpl.get("start"));
                    weekDay.add("end", tpl.get("end"));
                    weekDay.add("price", tpl.get("price"));
                    day.add(weekDay);
                    JsonObject slot = slotOf(tpl.get("id").getAsString(), tpl);
                    all.add(slot);
                    if (tpl.has("custom") && tpl.get("custom").getAsBoolean()) choice.add(slot.deepCopy());
                }
                answer.add(String.valueOf(w), day);
            }
            answer.add("allList", all);
            answer.add("choiceList", choice);
            return BackendStandIn.ok(answer);
        });

        s.post("/major/teacher/template/add", call -> {
            String teacher = call.teacherId();
            JsonObject weekDay = call.json().getAsJsonObject();
            int week = weekDay.has("week") ? weekDay.get("week").getAsInt() : 0;
            if (week < 1 || week > 7) throw new BackendStandIn.Refused(500, "星期不正确");
            if (str(weekDay, "start").isEmpty() || str(weekDay, "end").isEmpty())
                throw new BackendStandIn.Refused(500, "请选择时间");
            JsonObject tpl = new JsonObject();
            tpl.addProperty("id", s.newId());
            tpl.addProperty("teacherId", teacher);
            tpl.addProperty("week", week);
            tpl.addProperty("start", str(weekDay, "start"));
            tpl.addProperty("end", str(weekDay, "end"));
            tpl.add("price", whole(weekDay.get("price")));
            tpl.addProperty("custom", false);
            templates.add(tpl);
            return BackendStandIn.ok(null);
        });

        s.post("/major/teacher/template/update", call -> {
            JsonObject weekDay = call.json().getAsJsonObject();
            JsonObject tpl = ownTemplate(templates, call.teacherId(), str(weekDay, "id"));
            tpl.addProperty("start", str(weekDay, "start"));
            tpl.addProperty("end", str(weekDay, "end"));
            tpl.add("price", whole(weekDay.get("price")));
            return BackendStandIn.ok(null);
        });

        s.delete("/major/teacher/template/delete/([^/]+)", call -> {
            templates.remove(ownTemplate(templates, call.teacherId(), call.param(0)));
            return BackendStandIn.ok("删除成功");
        });

        // ---- the template goes onto the dates from today to the end of the third week: free slots
        // are replaced, booked ones stay (a template slot that would overlap one is left out)
        s.get("/major/teacher/template/templateSynchronization", call -> {
            String teacher = call.teacherId();
            LocalDate today = LocalDate.now();
            LocalDate last = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(20);
            for (LocalDate date = today; !date.isAfter(last); date = date.plusDays(1)) {
                JsonObject rec = dateRecord(s, dates, teacher, date.toString());
                JsonArray kept = new JsonArray();
                for (JsonElement e : rec.getAsJsonArray("list"))
                    if (e.getAsJsonObject().get("status").getAsInt() != 0) kept.add(e);
                JsonArray booked = kept.deepCopy();
                for (JsonElement t : templates) {
                    JsonObject tpl = t.getAsJsonObject();
                    if (!tpl.get("teacherId").getAsString().equals(teacher)
                            || tpl.get("week").getAsInt() != date.getDayOfWeek().getValue()) continue;
                    if (!overlapsAny(booked, tpl)) kept.add(slotOf(s.newId(), tpl));
                }
                rec.add("list", kept);
            }
            return BackendStandIn.ok("同步成功");
        });

        // ---- List<TimeBean.Time>: the template slots offered for customers' own times, with their price
        s.post("/major/teacher/template/addTemplate", call -> {
            String teacher = call.teacherId();
            Map<String, JsonObject> chosen = new HashMap<>();
            for (JsonElement e : call.json().getAsJsonArray()) chosen.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            for (JsonElement t : templates) {
                JsonObject tpl = t.getAsJsonObject();
                if (!tpl.get("teacherId").getAsString().equals(teacher)) continue;
                JsonObject pick = chosen.get(tpl.get("id").getAsString());
                tpl.addProperty("custom", pick != null);
                if (pick != null) tpl.add("price", whole(pick.get("price")));
            }
            return BackendStandIn.ok(null);
        });
    }

    private static JsonObject findDate(JsonArray dates, String teacher, String date) {
        for (JsonElement d : dates) {
            JsonObject rec = d.getAsJsonObject();
            if (rec.get("teacherId").getAsString().equals(teacher) && rec.get("date").getAsString().equals(date)) return rec;
        }
        return null;
    }

    /** The teacher's record of that date, made (with no slots) on first use. */
    private static JsonObject dateRecord(BackendStandIn s, JsonArray dates, String teacher, String date) {
        try {
            LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw new BackendStandIn.Refused(500, "日期格式不正确");
        }
        JsonObject rec = findDate(dates, teacher, date);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("id", s.newId());
            rec.addProperty("teacherId", teacher);
            rec.addProperty("date", date);
            rec.add("list", new JsonArray());
            dates.add(rec);
        }
        return rec;
    }

    private static JsonObject ownTemplate(JsonArray templates, String teacher, String id) {
        for (JsonElement t : templates) {
            JsonObject tpl = t.getAsJsonObject();
            if (tpl.get("id").getAsString().equals(id) && tpl.get("teacherId").getAsString().equals(teacher)) return tpl;
        }
        throw new BackendStandIn.Refused(500, "模板时段不存在");
    }

    private static JsonObject findById(JsonArray list, String id) {
        for (JsonElement e : list)
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A free slot {id, start, end, price, status 0} from anything with start, end and price. */
    private static JsonObject slotOf(String id, JsonObject from) {
        JsonObject slot = new JsonObject();
        slot.addProperty("id", id);
        slot.addProperty("start", str(from, "start"));
        slot.addProperty("end", str(from, "end"));
        slot.add("price", whole(from.get("price")));
        slot.addProperty("status", 0);
        return slot;
    }

    /** Whether the slot shares time with one in the list (HH:mm compares as text). */
    private static boolean overlapsAny(JsonArray list, JsonObject slot) {
        String start = str(slot, "start");
        String end = str(slot, "end");
        for (JsonElement e : list) {
            JsonObject other = e.getAsJsonObject();
            int a = str(other, "start").compareTo(end);
            int b = start.compareTo(str(other, "end"));
            if (a < 0 && b < 0) return true;
        }
        return false;
    }

    /** A price as a whole number where it is one (100.0 from a double field becomes 100). */
    private static JsonElement whole(JsonElement price) {
        if (price == null || price.isJsonNull()) return new JsonPrimitive(100);
        double d = price.getAsDouble();
        return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }
}
