// Part of the backend stand-in (see BackendStandIn): the home and mine tabs' income, posters and
// cost trend, computed from the income records and orders in the state.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

final class HomeRoutes {

    private static final String[] AMOUNTS = {"scholarship", "onlineOnsultation", "offlineOnsultation",
            "offlineVolunteer", "redEnvelopes", "shareProfit", "advertisingRevenue", "negativeComment",
            "refund", "payTaxes", "publicConsultation", "other", "total"};

    static void register(BackendStandIn s) {
        // pending ("0") and paid ("1") income of the teacher, each summed field by field
        s.post("/MajorTeacherDetails/myIncome", call -> {
            String teacherId = call.teacherId();
            JsonObject data = new JsonObject();
            data.add("myIncomeVO", sum(s, teacherId, "0"));
            data.add("myNoneIncomeVO", sum(s, teacherId, "1"));
            return BackendStandIn.ok(data);
        });
        s.post("/wallet/seePoster", call -> {
            call.teacherId();
            JsonArray posters = new JsonArray();
            for (JsonElement p : s.state.getAsJsonObject("home").getAsJsonArray("posters")) {
                posters.add(s.baseUrl() + p.getAsString());
            }
            return BackendStandIn.ok(posters);
        });
        // the average price of the teacher's finished orders, month by month
        s.get("/majorTeacher/consultingCostTrends", call -> {
            String teacherId = call.teacherId();
            Map<String, float[]> months = new TreeMap<>();
            for (JsonElement e : s.state.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                int status = order.get("status").getAsInt();
                if (!order.get("teacherId").getAsString().equals(teacherId) || (status != 4 && status != 9)) continue;
                float[] sumCount = months.computeIfAbsent(order.get("date").getAsString().substring(0, 7), k -> new float[2]);
                sumCount[0] += order.get("total").getAsFloat();
                sumCount[1]++;
            }
            JsonArray trend = new JsonArray();
            for (Map.Entry<String, float[]> month : months.entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("name", Integer.parseInt(month.getKey().substring(5)) + "月");
                point.addProperty("cost", month.getValue()[0] / month.getValue()[1]);
                trend.add(point);
            }
            return BackendStandIn.ok(trend);
        });
    }

    private static JsonObject sum(BackendStandIn s, String teacherId, String status) {
        BigDecimal[] totals = new BigDecimal[AMOUNTS.length];
        Arrays.fill(totals, BigDecimal.ZERO);
        for (JsonElement e : s.state.getAsJsonObject("income").getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("teacherId").getAsString().equals(teacherId) || !record.get("status").getAsString().equals(status)) continue;
            for (int i = 0; i < AMOUNTS.length; i++) {
                if (record.has(AMOUNTS[i])) totals[i] = totals[i].add(new BigDecimal(record.get(AMOUNTS[i]).getAsString()));
            }
        }
        JsonObject income = new JsonObject();
        for (int i = 0; i < AMOUNTS.length; i++) income.addProperty(AMOUNTS[i], totals[i].setScale(2).toPlainString());
        return income;
    }
}
