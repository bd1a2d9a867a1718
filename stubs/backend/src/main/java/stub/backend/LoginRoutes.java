// Part of the backend stand-in (see BackendStandIn): login, the teacher id of a token, logout and
// the privacy page.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class LoginRoutes {

    static void register(BackendStandIn s) {
        s.post("/teacher/login/loginToPassword", call -> {
            JsonObject login = call.json().getAsJsonObject();
            String tel = login.has("tel") ? login.get("tel").getAsString() : "";
            String password = login.has("password") ? login.get("password").getAsString() : "";
            for (JsonElement t : s.state.getAsJsonArray("teachers")) {
                JsonObject teacher = t.getAsJsonObject();
                if (teacher.get("tel").getAsString().equals(tel)
                        && teacher.get("password").getAsString().equals(password)) {
                    String token = UUID.randomUUID().toString();
                    s.tokens.put(token, teacher.get("id").getAsString());
                    return BackendStandIn.ok(token);
                }
            }
            throw new BackendStandIn.Refused(500, "账号或密码错误");
        });
        s.post("/MajorOrder/getTeacherId", call -> BackendStandIn.ok(call.teacherId()));
        s.post("/teacher/login/outLogin", call -> {
            call.teacherId();
            s.tokens.remove(call.header("Authorization"));
            return BackendStandIn.ok("退出成功");
        });
        s.get("/yinsi/privacy.htm", call -> "<html><body><h3>隐私政策</h3><p>"
                + s.state.get("privacy").getAsString() + "</p></body></html>");
    }
}
