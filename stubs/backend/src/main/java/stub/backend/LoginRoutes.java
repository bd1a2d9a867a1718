// Part of the backend stand-in (see BackendStandIn): password and code login, the teacher id of a
// token, logout and the privacy page. A login code is not texted: it stands in state's "loginCodes"
// under its phone, in place of the text message a real server sends.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class LoginRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendStandIn s) {
        s.post("/teacher/login/sendCode", call -> {
            String tel = BackendStandIn.str(call.json().getAsJsonObject(), "tel");
            if (teacherOf(s, tel) == null) throw new BackendStandIn.Refused(500, "该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.state.getAsJsonObject("loginCodes").addProperty(tel, code);
            return BackendStandIn.ok("验证码已发送");
        });
        s.post("/teacher/login/loginToCode", call -> {
            JsonObject login = call.json().getAsJsonObject();
            String tel = BackendStandIn.str(login, "tel");
            JsonObject codes = s.state.getAsJsonObject("loginCodes");
            JsonObject teacher = teacherOf(s, tel);
            if (teacher == null || !codes.has(tel)
                    || !codes.get(tel).getAsString().equals(BackendStandIn.str(login, "code")))
                throw new BackendStandIn.Refused(500, "验证码错误");
            codes.remove(tel);
            return loggedIn(s, teacher);
        });
        s.post("/teacher/login/loginToPassword", call -> {
            JsonObject login = call.json().getAsJsonObject();
            JsonObject teacher = teacherOf(s, BackendStandIn.str(login, "tel"));
            if (teacher == null
                    || !teacher.get("password").getAsString().equals(BackendStandIn.str(login, "password")))
                throw new BackendStandIn.Refused(500, "账号或密码错误");
            return loggedIn(s, teacher);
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

    /** A new token for the teacher, as both logins answer. */
    private static JsonObject loggedIn(BackendStandIn s, JsonObject teacher) {
        String token = UUID.randomUUID().toString();
        s.tokens.put(token, teacher.get("id").getAsString());
        return BackendStandIn.ok(token);
    }

    private static JsonObject teacherOf(BackendStandIn s, String tel) {
        for (JsonElement t : s.state.getAsJsonArray("teachers"))
            if (t.getAsJsonObject().get("tel").getAsString().equals(tel)) return t.getAsJsonObject();
        return null;
    }
}
