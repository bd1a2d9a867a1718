// Part of the backend stand-in (see BackendStandIn): education articles and messages.
package stub.backend;

import static stub.backend.BackendStandIn.pages;
import static stub.backend.BackendStandIn.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * State under "education": the education account, banners, articles (type 1 领导关怀, 2 院士寄语,
 * 3 助学奖金, 4 学院反馈, 0 the education account's own articles; likedBy holds the teacher ids who
 * like one), message groups, and messages (each of one teacher and one group, read / important).
 */
final class EducationRoutes {

    static void register(BackendStandIn s) {
        s.get("/education/article/educationIndexData", call -> {
            call.teacherId();
            JsonObject data = new JsonObject();
            data.add("bannerList", edu(s).get("banners"));
            data.add("leaderArticleList", summaries(s, articles(s, 1), 1, 3));
            data.add("messageArticleList", summaries(s, articles(s, 2), 1, 3));
            data.add("bonusArticleList", summaries(s, articles(s, 3), 1, 3));
            data.add("feedbackArticleList", summaries(s, articles(s, 4), 1, 3));
            return BackendStandIn.ok(data);
        });
        s.post("/education/article/searchArticlePage", call -> {
            call.teacherId();
            JsonObject dto = call.json().getAsJsonObject();
            List<JsonObject> list = articles(s, dto.get("type").getAsInt());
            return BackendStandIn.rows(summaries(s, list, page(dto), size(dto)), pages(list.size(), size(dto)));
        });
        s.post("/education/article/educationArticleItem", call -> {
            call.teacherId();
            JsonObject dto = call.json().getAsJsonObject();
            List<JsonObject> list = articles(s, 0);
            return BackendStandIn.rows(summaries(s, list, page(dto), size(dto)), pages(list.size(), size(dto)));
        });
        s.get("/education/article/articleItem/(\\d+)", call -> {
            String teacher = call.teacherId();
            JsonObject article = article(s, call.param(0));
            article.addProperty("readNumber", article.get("readNumber").getAsInt() + 1);
            JsonObject account = edu(s).getAsJsonObject("account");
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"title", "author", "created", "content", "source", "editor",
                    "adsPictures", "readNumber", "likeNumber"}) {
                detail.add(key, article.get(key));
            }
            detail.addProperty("like", article.getAsJsonArray("likedBy").contains(new JsonPrimitive(teacher)) ? 1 : 0);
            detail.add("educationNumberImg", account.get("img"));
            detail.add("educationNumberName", account.get("name"));
            detail.add("educationNumberIntroduction", account.get("introduction"));
            return BackendStandIn.ok(detail);
        });
        s.get("/education/article/articleLike/(\\d+)", call -> {
            JsonPrimitive teacher = new JsonPrimitive(call.teacherId());
            JsonObject article = article(s, call.param(0));
            JsonArray likedBy = article.getAsJsonArray("likedBy");
            boolean liked = likedBy.remove(teacher);
            if (!liked) likedBy.add(teacher);
            article.addProperty("likeNumber", article.get("likeNumber").getAsInt() + (liked ? -1 : 1));
            JsonObject answer = BackendStandIn.ok(null);
            answer.addProperty("msg", liked ? "已取消点赞" : "点赞成功");
            return answer;
        });

        s.get("/message/unread", call -> {
            String teacher = call.teacherId();
            return BackendStandIn.ok(messages(s, teacher, m -> !m.get("read").getAsBoolean()).size());
        });
        s.get("/message/importantMessage", call -> {
            String teacher = call.teacherId();
            return BackendStandIn.ok(messages(s, teacher, m -> m.get("important").getAsBoolean()).size());
        });
        s.get("/message/importantMessagePage", call -> {
            String teacher = call.teacherId();
            int page = Integer.parseInt(call.query("page"));
            int size = Integer.parseInt(call.query("size"));
            List<JsonObject> list = messages(s, teacher, m -> m.get("important").getAsBoolean());
            return BackendStandIn.rows(items(list, page, size), pages(list.size(), size));
        });
        // The groups the teacher has messages in, each with its newest message.
        s.post("/message/list", call -> {
            String teacher = call.teacherId();
            JsonObject dto = call.json().getAsJsonObject();
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement g : edu(s).getAsJsonArray("messageGroups")) {
                String id = g.getAsJsonObject().get("id").getAsString();
                List<JsonObject> inGroup = messages(s, teacher, m -> m.get("group").getAsString().equals(id));
                if (inGroup.isEmpty()) continue;
                JsonObject group = new JsonObject();
                group.addProperty("id", id);
                group.add("title", g.getAsJsonObject().get("title"));
                group.add("content", inGroup.get(0).get("content"));
                group.add("created", inGroup.get(0).get("created"));
                groups.add(group);
            }
            return BackendStandIn.rows(slice(groups, page(dto), size(dto)), pages(groups.size(), size(dto)));
        });
        // One page of a group's messages (all groups without an id); the rows given are now read.
        s.post("/message/listItem", call -> {
            String teacher = call.teacherId();
            JsonObject dto = call.json().getAsJsonObject();
            String group = dto.has("id") ? dto.get("id").getAsString() : null;
            List<JsonObject> list = messages(s, teacher, m -> group == null || m.get("group").getAsString().equals(group));
            List<JsonObject> shown = slice(list, page(dto), size(dto));
            for (JsonObject m : shown) m.addProperty("read", true);
            return BackendStandIn.rows(items(shown, 1, shown.size()), pages(list.size(), size(dto)));
        });
        s.post("/message/mark", call -> {
            for (JsonObject m : chosen(s, call.teacherId(), call.query("ids"))) m.addProperty("important", true);
            return done("标记成功");
        });
        s.post("/message/cancelMark", call -> {
            for (JsonObject m : chosen(s, call.teacherId(), call.query("ids"))) m.addProperty("important", false);
            return done("取消标记成功");
        });
        s.delete("/message/delete/([^/]+)", call -> {
            List<JsonObject> gone = chosen(s, call.teacherId(), call.param(0));
            JsonArray all = edu(s).getAsJsonArray("messages");
            for (JsonObject m : gone) all.remove(m);
            return done("删除成功");
        });
    }

    private static JsonObject edu(BackendStandIn s) {
        return s.state.getAsJsonObject("education");
    }

    private static int page(JsonObject dto) {
        return dto.has("page") ? dto.get("page").getAsInt() : 1;
    }

    private static int size(JsonObject dto) {
        return dto.has("size") ? dto.get("size").getAsInt() : 10;
    }

    private static List<JsonObject> articles(BackendStandIn s, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : edu(s).getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("type").getAsInt() == type) list.add(a.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject article(BackendStandIn s, String id) {
        for (JsonElement a : edu(s).getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        throw new BackendStandIn.Refused(500, "文章不存在");
    }

    /** One page of articles as list rows (EducationArticleBean). */
    private static JsonArray summaries(BackendStandIn s, List<JsonObject> list, int page, int size) {
        JsonArray rows = new JsonArray();
        for (JsonObject a : slice(list, page, size)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "img", "created"}) row.add(key, a.get(key));
            row.add("educationNumberName", edu(s).getAsJsonObject("account").get("name"));
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> messages(BackendStandIn s, String teacher, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : edu(s).getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("teacherId").getAsString().equals(teacher) && which.test(m)) list.add(m);
        }
        return list;
    }

    /** One page of messages as rows (MessageListItemBean). */
    private static JsonArray items(List<JsonObject> list, int page, int size) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : slice(list, page, size)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "content", "created"}) row.add(key, m.get(key));
            rows.add(row);
        }
        return rows;
    }

    /** The teacher's messages named in "id1,id2"; none named is refused. */
    private static List<JsonObject> chosen(BackendStandIn s, String teacher, String ids) {
        Set<String> wanted = new HashSet<>(Arrays.asList(ids == null ? new String[0] : ids.split(",")));
        wanted.remove("");
        if (wanted.isEmpty()) throw new BackendStandIn.Refused(500, "请选择消息");
        return messages(s, teacher, m -> wanted.contains(m.get("id").getAsString()));
    }

    private static JsonObject done(String msg) {
        JsonObject answer = BackendStandIn.ok(null);
        answer.addProperty("msg", msg);
        return answer;
    }
}
