/*
 * Part of the stand-in API server (StubServer): the mood diary, brands and the store, computed from
 * the stored mood icons, moods (with the users who liked each), mood comments and replies, brands
 * with their members, deals, news and story, the brand hall, store categories, groups and goods
 * (with the users who liked each).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class FindRoutes implements StubServer.Routes {
    private static final int PAGE = 10;
    private final StubServer server;

    FindRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/mood/icon":
                return moodIcons();
            case "/v2/mood/icon-details": {
                JsonObject icon = server.find("mood_icons", "id", str(form.get("id")));
                return icon == null ? StubServer.fail("心情不存在") : StubServer.ok(icon);
            }
            case "/v2/mood/add":
                return addMood(form);
            case "/v2/mood/month":
            case "/v2/mood/day":
                return moodsOfDays(path.endsWith("day"), form);
            case "/v2/mood/mood":
                return moodTopic(form);
            case "/v2/mood/fabulous":
                return toggleLike(form, "moods", "id", form.get("id"), "1".equals(form.get("islike")));
            case "/v2/mood/comment-fabulous":
                return toggleLike(form, "mood_comments", "commentid", form.get("commentid"), "1".equals(form.get("islike")));
            case "/v2/mood/mood-details":
                return moodDetails(form);
            case "/v2/mood/strick":
                return deleteMood(form);
            case "/v2/mood-comment/comment":
                return postComment(form);
            case "/v2/mood-comment/list":
                return commentList(form);
            case "/v2/mood-comment/details":
                return commentDetails(form);
            case "/v2/organization/index":
                return StubServer.ok(server.object("brand_hall"));
            case "/v2/organization/hot-list":
            case "/v2/organization/my-list":
                return brandList(path.endsWith("my-list"), form);
            case "/v2/organization/info": {
                JsonObject brand = server.find("brands", "id", str(form.get("organization_id")));
                return brand == null ? StubServer.fail("品牌不存在") : StubServer.ok(wrap("info", brandRow(brand, server.user(form))));
            }
            case "/v2/organization/join-organization":
                return joinBrand(form);
            case "/v2/organization/good-list":
                return articles("brand_goods", "organization_id", form.get("organization_id"), form);
            case "/v2/organization/news-list":
                return articles("brand_news", "organization_id", form.get("organization_id"), form);
            case "/v2/organization/good-info":
            case "/v2/organization/news-info": {
                JsonObject article = server.find("brand_goods", "article_id", str(form.get("article_id")));
                if (article == null) {
                    article = server.find("brand_news", "article_id", str(form.get("article_id")));
                }
                return article == null ? StubServer.fail("内容不存在") : StubServer.ok(wrap("info", goodsRow(article, server.user(form))));
            }
            case "/v2/organization/desc": {
                JsonObject brand = server.find("brands", "id", str(form.get("organization_id")));
                return brand == null || !brand.has("story") ? StubServer.fail("品牌不存在") : StubServer.ok(wrap("info", brand.get("story")));
            }
            case "/v2/shiduodian/type-list":
                return StubServer.ok(wrap("list", server.table("store_types")));
            case "/v2/shiduodian/index":
                return storeGroups(form);
            case "/v2/shiduodian/good-list":
                return articles("goods", "group_id", form.get("id"), form);
            case "/v2/shiduodian/good-info": {
                JsonObject goods = server.find("goods", "article_id", str(form.get("article_id")));
                return goods == null ? StubServer.fail("商品不存在") : StubServer.ok(wrap("info", goodsRow(goods, server.user(form))));
            }
            case "/v2/shiduodian/user-like":
                return toggleLike(form, "goods", "article_id", form.get("article_id"), "1".equals(form.get("status")));
            default:
                return null;
        }
    }

    // ---- moods ----

    private JsonObject moodIcons() {
        JsonObject data = new JsonObject();
        data.add("happy", new JsonArray());
        data.add("nohappy", new JsonArray());
        for (JsonElement icon : server.table("mood_icons")) {
            data.getAsJsonArray("1".equals(str(icon.getAsJsonObject(), "type")) ? "happy" : "nohappy").add(icon);
        }
        return StubServer.ok(data);
    }

    private JsonObject addMood(Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        JsonObject icon = server.find("mood_icons", "id", str(form.get("moodid")));
        if (icon == null) {
            return StubServer.fail("请选择心情");
        }
        if (str(form.get("describe")).trim().isEmpty()) {
            return StubServer.fail("请输入你今天的心情哦~");
        }
        Calendar now = Calendar.getInstance();
        JsonObject mood = new JsonObject();
        mood.addProperty("id", server.nextId("moods", "id"));
        mood.addProperty("userid", str(user, "userid"));
        mood.addProperty("mood_id", str(icon, "id"));
        mood.addProperty("describe", form.get("describe"));
        mood.addProperty("is_public", "2".equals(form.get("is_public")) ? "2" : "1");
        mood.addProperty("create_at", now.getTimeInMillis() / 1000);
        mood.addProperty("year", now.get(Calendar.YEAR));
        mood.addProperty("month", now.get(Calendar.MONTH) + 1);
        mood.addProperty("day", now.get(Calendar.DAY_OF_MONTH));
        mood.add("likes", new JsonArray());
        server.table("moods").add(mood);
        return StubServer.ok(wrap("id", new JsonPrimitive(str(mood, "id"))));
    }

    /** The user's own moods of a month (month) or of one day (day), oldest first. */
    private JsonObject moodsOfDays(boolean oneDay, Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : server.table("moods")) {
            JsonObject mood = row.getAsJsonObject();
            if (str(mood, "userid").equals(str(user, "userid")) && str(mood, "year").equals(str(form.get("year")))
                    && str(mood, "month").equals(str(form.get("month")))
                    && (!oneDay || str(mood, "day").equals(str(form.get("day"))))) {
                JsonObject out = moodRow(mood, user);
                out.addProperty("day_image", str(out, "icon"));
                list.add(out);
            }
        }
        JsonObject data = wrap("moodList", list);
        data.addProperty("count", list.size());
        return StubServer.ok(data);
    }

    /** states 2: everyone's public moods; states 1: the user's own moods; newest first, paged. */
    private JsonObject moodTopic(Map<String, String> form) {
        JsonObject user = server.user(form);
        boolean mine = "1".equals(form.get("states"));
        if (mine && user == null) {
            return StubServer.noUser(form);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : newestFirst(server.table("moods"), "create_at")) {
            JsonObject mood = row.getAsJsonObject();
            if (mine ? str(mood, "userid").equals(str(user, "userid")) : "1".equals(str(mood, "is_public"))) {
                rows.add(moodRow(mood, user));
            }
        }
        JsonObject data = wrap("list", StubServer.page(rows, form, PAGE));
        data.addProperty("count", String.valueOf(rows.size()));
        return StubServer.ok(data);
    }

    private JsonObject moodDetails(Map<String, String> form) {
        JsonObject mood = server.find("moods", "id", str(form.get("id")));
        JsonObject user = server.user(form);
        if (mood == null || !"1".equals(str(mood, "is_public"))
                && (user == null || !str(user, "userid").equals(str(mood, "userid")))) {
            return StubServer.fail("心情不存在");
        }
        return StubServer.ok(wrap("moodDetails", moodRow(mood, user)));
    }

    private JsonObject deleteMood(Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        JsonObject mood = server.find("moods", "id", str(form.get("id")));
        if (mood == null || !str(mood, "userid").equals(str(user, "userid"))) {
            return StubServer.fail("只能删除自己的心情");
        }
        server.table("moods").remove(mood);
        JsonArray comments = server.table("mood_comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (str(mood, "id").equals(str(comments.get(i).getAsJsonObject(), "user_mood_id"))) {
                comments.remove(i);
            }
        }
        return StubServer.ok(null);
    }

    /** A stored mood as the app reads it: its icon, its author and the counts for the viewer. */
    private JsonObject moodRow(JsonObject mood, JsonObject viewer) {
        JsonObject out = new JsonObject();
        JsonObject icon = server.find("mood_icons", "id", str(mood, "mood_id"));
        JsonObject author = server.find("users", "userid", str(mood, "userid"));
        for (Map.Entry<String, JsonElement> field : mood.entrySet()) {
            if (!field.getKey().equals("likes")) {
                out.add(field.getKey(), field.getValue());
            }
        }
        out.addProperty("mid", str(mood, "mood_id"));
        if (icon != null) {
            out.addProperty("name", str(icon, "name"));
            out.addProperty("icon", str(icon, "icon"));
            out.addProperty("big_icon", str(icon, "big_icon"));
            out.addProperty("type", str(icon, "type"));
            out.addProperty("state", StubServer.parseInt(str(icon, "type"), 1));
        }
        out.addProperty("username", author == null ? "" : str(author, "username"));
        out.addProperty("header", author == null ? "" : str(author, "header"));
        long created = mood.get("create_at").getAsLong();
        out.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(created * 1000)));
        out.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(created * 1000)));
        out.addProperty("fabulous", likes(mood).size());
        out.addProperty("islike", liked(mood, viewer) ? 1 : 0);
        int comments = 0;
        for (JsonElement comment : server.table("mood_comments")) {
            if (str(mood, "id").equals(str(comment.getAsJsonObject(), "user_mood_id"))) {
                comments++;
            }
        }
        out.addProperty("comment_count", comments);
        return out;
    }

    // ---- mood comments ----

    private JsonObject postComment(Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        JsonObject mood = server.find("moods", "id", str(form.get("user_mood_id")));
        if (mood == null) {
            return StubServer.fail("心情不存在");
        }
        if (str(form.get("content")).trim().isEmpty()) {
            return StubServer.fail("评论内容不能为空哦...");
        }
        String pid = "0";
        String target = str(form.get("commentid"));
        if (!target.isEmpty() && !"0".equals(target)) {
            JsonObject parent = server.find("mood_comments", "commentid", target);
            if (parent == null) {
                return StubServer.fail("评论不存在");
            }
            pid = "0".equals(str(parent, "pid")) ? target : str(parent, "pid");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentid", server.nextId("mood_comments", "commentid"));
        comment.addProperty("user_mood_id", str(mood, "id"));
        comment.addProperty("userid", str(user, "userid"));
        comment.addProperty("content", form.get("content"));
        comment.addProperty("pid", pid);
        comment.addProperty("fromuserid", str(form.get("fromuserid")));
        comment.addProperty("create_at", System.currentTimeMillis() / 1000);
        comment.add("likes", new JsonArray());
        server.table("mood_comments").add(comment);
        return StubServer.ok(wrap("comment_info", commentRow(comment, user)));
    }

    /** A mood's top comments, hot (state 1: most liked) or new (newest first), each with its replies. */
    private JsonObject commentList(Map<String, String> form) {
        JsonObject user = server.user(form);
        String moodId = str(form.get("user_mood_id"));
        JsonArray top = new JsonArray();
        int total = 0;
        for (JsonElement row : newestFirst(server.table("mood_comments"), "create_at")) {
            JsonObject comment = row.getAsJsonObject();
            if (moodId.equals(str(comment, "user_mood_id"))) {
                total++;
                if ("0".equals(str(comment, "pid"))) {
                    top.add(comment);
                }
            }
        }
        if ("1".equals(form.get("state"))) {
            top = sorted(top, Comparator.comparingInt(c -> -likes(c).size()));
        }
        JsonArray list = new JsonArray();
        for (JsonElement comment : StubServer.page(top, form, PAGE)) {
            JsonObject out = commentRow(comment.getAsJsonObject(), user);
            JsonArray replies = replies(str(out, "commentid"), user);
            out.add("child_list", replies);
            out.addProperty("child_comment_count", replies.size());
            list.add(out);
        }
        JsonObject data = wrap("comment_list", list);
        data.addProperty("comment_count", total);
        return StubServer.ok(data);
    }

    private JsonObject commentDetails(Map<String, String> form) {
        JsonObject user = server.user(form);
        JsonObject root = server.find("mood_comments", "commentid", str(form.get("commentid")));
        if (root == null) {
            return StubServer.fail("评论不存在");
        }
        JsonArray replies = replies(str(root, "commentid"), user);
        if ("1".equals(form.get("state"))) {
            replies = sorted(replies, Comparator.comparingInt(c -> -c.get("like_count").getAsInt()));
        }
        JsonObject data = commentRow(root, user);
        data.addProperty("child_comment_count", replies.size());
        data.add("child_list", StubServer.page(replies, form, PAGE));
        return StubServer.ok(data);
    }

    /** The replies under a top comment, newest first, as reply rows. */
    private JsonArray replies(String commentId, JsonObject viewer) {
        JsonArray replies = new JsonArray();
        for (JsonElement row : newestFirst(server.table("mood_comments"), "create_at")) {
            JsonObject reply = row.getAsJsonObject();
            if (commentId.equals(str(reply, "pid"))) {
                JsonObject out = commentRow(reply, viewer);
                out.addProperty("id", str(reply, "commentid"));
                replies.add(out);
            }
        }
        return replies;
    }

    private JsonObject commentRow(JsonObject comment, JsonObject viewer) {
        JsonObject author = server.find("users", "userid", str(comment, "userid"));
        JsonObject to = str(comment, "fromuserid").isEmpty() ? null : server.find("users", "userid", str(comment, "fromuserid"));
        JsonObject out = new JsonObject();
        out.addProperty("commentid", str(comment, "commentid"));
        out.addProperty("user_mood_id", str(comment, "user_mood_id"));
        out.addProperty("content", str(comment, "content"));
        out.addProperty("userid", str(comment, "userid"));
        out.addProperty("username", author == null ? "" : str(author, "username"));
        out.addProperty("header", author == null ? "" : str(author, "header"));
        out.addProperty("sex", author == null ? 0 : StubServer.parseInt(str(author, "sex"), 0));
        out.addProperty("level_icon", author == null ? "" : str(author, "user_level_icon"));
        out.addProperty("fromuserid", str(comment, "fromuserid"));
        out.addProperty("fromusername", to == null ? "" : str(to, "username"));
        out.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(comment.get("create_at").getAsLong() * 1000)));
        out.addProperty("like_count", likes(comment).size());
        out.addProperty("islike", liked(comment, viewer) ? 1 : 0);
        out.add("child_list", new JsonArray());
        return out;
    }

    // ---- brands ----

    private JsonObject brandList(boolean mine, Map<String, String> form) {
        JsonObject user = server.user(form);
        if (mine && user == null) {
            return StubServer.noUser(form);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : server.table("brands")) {
            JsonObject brand = brandRow(row.getAsJsonObject(), user);
            if (!mine || "1".equals(str(brand, "my_join_status"))) {
                rows.add(brand);
            }
        }
        if (!mine) {
            rows = sorted(rows, Comparator.comparingInt(b -> -StubServer.parseInt(str(b, "users"), 0)));
        }
        JsonObject data = wrap("list", StubServer.page(rows, form, PAGE));
        data.addProperty("count", String.valueOf(rows.size()));
        return StubServer.ok(data);
    }

    /** A stored brand with its member, dynamic and deal counts and the viewer's membership. */
    private JsonObject brandRow(JsonObject brand, JsonObject viewer) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> field : brand.entrySet()) {
            if (!field.getKey().equals("story")) {
                out.add(field.getKey(), field.getValue());
            }
        }
        String id = str(brand, "id");
        out.addProperty("users", String.valueOf(count("brand_members", "organization_id", id)));
        out.addProperty("dynamic_count", String.valueOf(count("dynamics", "organizationid", id)));
        out.addProperty("goods_count", String.valueOf(count("brand_goods", "organization_id", id)));
        out.addProperty("my_join_status", member(id, viewer) == null ? "0" : "1");
        return out;
    }

    private JsonObject joinBrand(Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        String id = str(form.get("organization_id"));
        if (server.find("brands", "id", id) == null) {
            return StubServer.fail("品牌不存在");
        }
        JsonObject member = member(id, user);
        if ("1".equals(form.get("status"))) {
            if (member != null) {
                return StubServer.fail("已入会");
            }
            JsonObject row = new JsonObject();
            row.addProperty("organization_id", id);
            row.addProperty("userid", str(user, "userid"));
            server.table("brand_members").add(row);
        } else if ("2".equals(form.get("status"))) {
            if (member == null) {
                return StubServer.fail("未入会");
            }
            server.table("brand_members").remove(member);
        } else {
            return StubServer.fail("参数错误");
        }
        return StubServer.ok(null);
    }

    private JsonObject member(String brandId, JsonObject user) {
        if (user == null) {
            return null;
        }
        for (JsonElement row : server.table("brand_members")) {
            if (brandId.equals(str(row.getAsJsonObject(), "organization_id"))
                    && str(user, "userid").equals(str(row.getAsJsonObject(), "userid"))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- deals, news and store goods ----

    /** The rows of the table whose field holds the value, paged, as goods list rows. */
    private JsonObject articles(String table, String field, String value, Map<String, String> form) {
        JsonObject user = server.user(form);
        JsonArray rows = new JsonArray();
        for (JsonElement row : server.table(table)) {
            if (str(value).equals(str(row.getAsJsonObject(), field))) {
                rows.add(goodsRow(row.getAsJsonObject(), user));
            }
        }
        return StubServer.ok(wrap("goodList", StubServer.page(rows, form, PAGE)));
    }

    private JsonObject storeGroups(Map<String, String> form) {
        JsonObject user = server.user(form);
        JsonArray groups = new JsonArray();
        for (JsonElement row : server.table("store_groups")) {
            JsonObject group = row.getAsJsonObject();
            if (str(form.get("id")).equals(str(group, "pid"))) {
                JsonObject out = group.deepCopy();
                JsonArray goods = new JsonArray();
                for (JsonElement item : server.table("goods")) {
                    if (str(group, "id").equals(str(item.getAsJsonObject(), "group_id")) && goods.size() < 4) {
                        goods.add(goodsRow(item.getAsJsonObject(), user));
                    }
                }
                out.add("goodList", goods);
                groups.add(out);
            }
        }
        return StubServer.ok(StubServer.page(groups, form, 5));
    }

    /** A stored article with its like count and whether the viewer liked it. */
    private JsonObject goodsRow(JsonObject goods, JsonObject viewer) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> field : goods.entrySet()) {
            if (!field.getKey().equals("likes")) {
                out.add(field.getKey(), field.getValue());
            }
        }
        out.addProperty("zan_num", String.valueOf(likes(goods).size()));
        out.addProperty("is_zan", liked(goods, viewer) ? "1" : "0");
        return out;
    }

    // ---- helpers ----

    /** Adds or removes the user in the row's likes (to like or not): a like twice, or an unlike of what is not liked, fails. */
    private JsonObject toggleLike(Map<String, String> form, String table, String field, String id, boolean like) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        JsonObject row = server.find(table, field, str(id));
        if (row == null) {
            return StubServer.fail("内容不存在");
        }
        JsonArray likes = likes(row);
        JsonPrimitive userId = new JsonPrimitive(str(user, "userid"));
        if (like == likes.contains(userId)) {
            return StubServer.fail(like ? "已经赞过了" : "还没有赞过");
        }
        if (like) {
            likes.add(userId);
        } else {
            likes.remove(userId);
        }
        return StubServer.ok(null);
    }

    private static JsonArray likes(JsonObject row) {
        if (!row.has("likes")) {
            row.add("likes", new JsonArray());
        }
        return row.getAsJsonArray("likes");
    }

    private static boolean liked(JsonObject row, JsonObject viewer) {
        return viewer != null && likes(row).contains(new JsonPrimitive(str(viewer, "userid")));
    }

    private int count(String table, String field, String value) {
        int n = 0;
        for (JsonElement row : server.table(table)) {
            if (value.equals(str(row.getAsJsonObject(), field))) {
                n++;
            }
        }
        return n;
    }

    private static JsonArray newestFirst(JsonArray rows, String field) {
        return sorted(rows, Comparator.comparingLong(r -> -r.get(field).getAsLong()));
    }

    private static JsonArray sorted(JsonArray rows, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(row.getAsJsonObject());
        }
        list.sort(order);
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
