/*
 * Part of the stand-in API server (StubServer): the 社团 tab's square and feeds, a dynamic's detail, comments, likes, collects, reports and blocks;
 * a comment, reply or like leaves a message for the user it is about.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class LeagueRoutes implements StubServer.Routes {
    private static final int PAGE = 10;
    private final StubServer server;

    LeagueRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        JsonObject user = server.user(form);
        switch (path) {
            case "/v2/societies/square": {
                JsonObject data = new JsonObject();
                data.add("societiesList", clubs(user, club -> true));
                data.add("wordtpicList", topics(topic -> true));
                return StubServer.ok(data);
            }
            case "/v2/societies/index": {
                JsonObject data = new JsonObject();
                data.add("topic", topics(topic -> "1".equals(str(topic, "recommend"))));
                data.add("dynamic_list", feed(user, form, dynamic -> true));
                return StubServer.ok(data);
            }
            case "/v2/api-dynamic/dynamic-index-list": {
                JsonObject data = new JsonObject();
                data.add("dynamic_list", feed(user, form, dynamic -> matches(dynamic, form, "organizationid")
                        && matches(dynamic, form, "societiesid") && matches(dynamic, form, "wordtopicid")));
                return StubServer.ok(data);
            }
            case "/v2/societies/follows": {
                if (user == null) {
                    return StubServer.noUser(form);
                }
                String me = str(user, "userid");
                List<String> followed = new ArrayList<>();
                for (JsonElement row : server.table("follows")) {
                    if (me.equals(str(row.getAsJsonObject(), "userid"))) {
                        followed.add(str(row.getAsJsonObject(), "to_userid"));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("my_societies", clubs(user, club -> joined(me, str(club, "id"))));
                data.add("societiesList", clubs(user, club -> !joined(me, str(club, "id"))));
                data.add("dynamic_list", feed(user, form, dynamic -> followed.contains(str(dynamic, "userid"))));
                return StubServer.ok(data);
            }
            case "/v2/dynamic/user-dynamic-list": {
                JsonObject data = new JsonObject();
                data.add("dynamic_list", feed(user, form, dynamic -> str(dynamic, "userid").equals(form.get("showuserid"))));
                return StubServer.ok(data);
            }
            case "/v2/dynamic/dynamic-info": {
                JsonObject dynamic = server.find("dynamics", "dynamic_id", String.valueOf(form.get("dynamicid")));
                return dynamic == null ? StubServer.fail("动态不存在") : StubServer.ok(dynamicRow(dynamic, user));
            }
            case "/v2/societies/report-list": {
                JsonObject data = new JsonObject();
                data.add("reports_list", server.table("report_reasons"));
                return StubServer.ok(data);
            }
            case "/v2/dynamic/comment-list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : server.table("comments")) {
                    JsonObject comment = row.getAsJsonObject();
                    if (str(comment, "dynamicid").equals(form.get("dynamicid")) && "0".equals(str(comment, "pid"))) {
                        rows.add(comment);
                    }
                }
                Comparator<JsonObject> order = Comparator.comparingLong(comment -> -num(str(comment, "commentid")));
                if ("2".equals(form.get("isnew"))) {
                    order = Comparator.<JsonObject>comparingInt(comment -> -likes(str(comment, "dynamicid"), str(comment, "commentid"))).thenComparing(order);
                }
                rows.sort(order);
                JsonArray list = new JsonArray();
                for (JsonElement comment : StubServer.page(array(rows), form, PAGE)) {
                    list.add(commentRow(comment.getAsJsonObject(), user, 2));
                }
                JsonObject data = new JsonObject();
                data.addProperty("comment_count", comments(form.get("dynamicid")));
                data.add("comment_list", list);
                return StubServer.ok(data);
            }
            case "/v2/dynamic/child-list": {
                JsonObject comment = server.find("comments", "commentid", String.valueOf(form.get("commentid")));
                if (comment == null) {
                    return StubServer.fail("评论不存在");
                }
                JsonObject data = commentRow(comment, user, 0);
                JsonArray children = new JsonArray();
                for (JsonElement child : StubServer.page(children(str(comment, "commentid")), form, PAGE)) {
                    children.add(childRow(child.getAsJsonObject(), user));
                }
                data.add("child_list", children);
                return StubServer.ok(data);
            }
            default:
                break;
        }
        if (!path.startsWith("/v2/dynamic/")) {
            return null;
        }
        // the writes below need the user of the request
        switch (path) {
            case "/v2/dynamic/user-like":
            case "/v2/dynamic/user-collect":
            case "/v2/dynamic/user-share":
            case "/v2/dynamic/user-comment":
            case "/v2/dynamic/del-dynamic":
            case "/v2/dynamic/user-report":
            case "/v2/dynamic/shield-user":
            case "/v2/dynamic/user-collect-list":
                if (user == null) {
                    return StubServer.noUser(form);
                }
                break;
            default:
                return null;
        }
        String me = str(user, "userid");
        if ("/v2/dynamic/user-collect-list".equals(path)) {
            JsonObject data = new JsonObject();
            data.add("dynamic_list", feed(user, form, dynamic -> collected(me, str(dynamic, "dynamic_id"))));
            return StubServer.ok(data);
        }
        String dynamicId = String.valueOf(form.get("dynamicid"));
        JsonObject dynamic = server.find("dynamics", "dynamic_id", dynamicId);
        if (dynamic == null) {
            return StubServer.fail("动态不存在");
        }
        switch (path) {
            case "/v2/dynamic/user-like": {
                String commentId = form.getOrDefault("commentid", "0");
                JsonObject comment = server.find("comments", "commentid", commentId);
                if ("1".equals(form.get("status")) && !liked(me, dynamicId, commentId)) {
                    if ("0".equals(commentId)) {
                        tell(str(dynamic, "userid"), "4", me, dynamicId, "", str(dynamic, "content"));
                    } else if (comment != null) {
                        tell(str(comment, "userid"), "5", me, dynamicId, commentId, str(comment, "content"));
                    }
                }
                JsonObject mark = new JsonObject();
                mark.addProperty("userid", me);
                mark.addProperty("dynamicid", dynamicId);
                mark.addProperty("commentid", commentId);
                toggle("likes", mark, "1".equals(form.get("status")));
                return StubServer.ok(null);
            }
            case "/v2/dynamic/user-collect": {
                JsonObject mark = new JsonObject();
                mark.addProperty("userid", me);
                mark.addProperty("dynamicid", dynamicId);
                toggle("collects", mark, "1".equals(form.get("status")));
                return StubServer.ok(null);
            }
            case "/v2/dynamic/user-share":
                dynamic.addProperty("share_count_num", StubServer.parseInt(str(dynamic, "share_count_num"), 0) + 1);
                return StubServer.ok(null);
            case "/v2/dynamic/user-comment": {
                String content = form.get("content");
                if (content == null || content.trim().isEmpty()) {
                    return StubServer.fail("评论内容不能为空");
                }
                String parent = form.getOrDefault("commentid", "0");
                if (!"0".equals(parent) && server.find("comments", "commentid", parent) == null) {
                    return StubServer.fail("评论不存在");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("commentid", server.nextId("comments", "commentid"));
                comment.addProperty("dynamicid", dynamicId);
                comment.addProperty("userid", me);
                comment.addProperty("content", content.trim());
                comment.addProperty("pid", parent);
                comment.addProperty("fromuserid", form.getOrDefault("fromuserid", ""));
                comment.addProperty("created", "刚刚");
                server.table("comments").add(comment);
                if ("0".equals(parent)) {
                    tell(str(dynamic, "userid"), "2", me, dynamicId, str(comment, "commentid"), str(comment, "content"));
                } else {
                    String answered = form.getOrDefault("fromuserid", "");
                    tell(answered.isEmpty() ? str(server.find("comments", "commentid", parent), "userid") : answered,
                            "3", me, dynamicId, str(comment, "commentid"), str(comment, "content"));
                }
                JsonObject data = new JsonObject();
                data.add("comment_info", commentRow(comment, user, 2));
                return StubServer.ok(data);
            }
            case "/v2/dynamic/del-dynamic": {
                if (!me.equals(str(dynamic, "userid"))) {
                    return StubServer.fail("只能删除自己的动态");
                }
                server.table("dynamics").remove(dynamic);
                return StubServer.ok(null);
            }
            case "/v2/dynamic/user-report": {
                if (server.find("report_reasons", "rid", String.valueOf(form.get("rid"))) == null) {
                    return StubServer.fail("请选择举报原因");
                }
                JsonObject report = new JsonObject();
                report.addProperty("id", server.nextId("reports", "id"));
                report.addProperty("userid", me);
                report.addProperty("dynamicid", dynamicId);
                report.addProperty("rid", form.get("rid"));
                report.addProperty("content", form.getOrDefault("content", ""));
                server.table("reports").add(report);
                return StubServer.ok(null);
            }
            default: {
                String author = form.getOrDefault("dynamic_userid", str(dynamic, "userid"));
                if (me.equals(author)) {
                    return StubServer.fail("不能屏蔽自己");
                }
                if (!blocked(me, author)) {
                    JsonObject block = new JsonObject();
                    block.addProperty("id", server.nextId("blocks", "id"));
                    block.addProperty("userid", me);
                    block.addProperty("shielduserid", author);
                    server.table("blocks").add(block);
                }
                return StubServer.ok(null);
            }
        }
    }

    /**
     * Adds the message of a comment (type 2), reply (3), dynamic like (4) or comment like (5) for the
     * user it is about, in the fields of the seeded "messages"; none for the user's own.
     */
    private void tell(String to, String type, String from, String dynamicId, String commentId, String content) {
        if (to.isEmpty() || to.equals(from)) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", server.nextId("messages", "id"));
        message.addProperty("userid", to);
        message.addProperty("type", type);
        message.addProperty("title", "");
        message.addProperty("content", "");
        message.addProperty("dynamic_content", content);
        message.addProperty("fromuserid", from);
        message.addProperty("dynamicid", dynamicId);
        message.addProperty("commentid", commentId);
        message.addProperty("isread", "0");
        message.addProperty("created", ClubRoutes.now());
        server.table("messages").add(message);
    }

    /** The page of dynamics the user may see that pass the test: newest first, or most liked for isnew 2. */
    private JsonArray feed(JsonObject user, Map<String, String> form, Predicate<JsonObject> test) {
        String me = user == null ? "" : str(user, "userid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.table("dynamics")) {
            JsonObject dynamic = row.getAsJsonObject();
            String id = str(dynamic, "dynamic_id");
            if (test.test(dynamic) && !blocked(me, str(dynamic, "userid")) && !reported(me, id)) {
                rows.add(dynamic);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingLong(dynamic -> -num(str(dynamic, "dynamic_id")));
        if ("2".equals(form.get("isnew"))) {
            order = Comparator.<JsonObject>comparingInt(dynamic -> -likes(str(dynamic, "dynamic_id"), "0")).thenComparing(order);
        }
        rows.sort(order);
        JsonArray result = new JsonArray();
        for (JsonElement dynamic : StubServer.page(array(rows), form, PAGE)) {
            result.add(dynamicRow(dynamic.getAsJsonObject(), user));
        }
        return result;
    }

    /** A stored dynamic as the app reads it: its author, club and topic, counts and this user's marks. */
    private JsonObject dynamicRow(JsonObject dynamic, JsonObject user) {
        JsonObject row = dynamic.deepCopy();
        String id = str(dynamic, "dynamic_id");
        author(row, str(dynamic, "userid"));
        JsonObject club = server.find("clubs", "id", str(dynamic, "societiesid"));
        if (club != null) {
            row.addProperty("societies_title", str(club, "title"));
            row.addProperty("societies_logo", str(club, "header"));
        }
        JsonObject topic = server.find("topics", "id", str(dynamic, "wordtopicid"));
        if (topic != null) {
            row.addProperty("wordtopic_name", str(topic, "wordtopic_name"));
            row.addProperty("wordtopic_image", str(topic, "wordtopic_image"));
        }
        for (String field : new String[]{"address", "content", "created"}) {
            if (!row.has(field)) {
                row.addProperty(field, "");
            }
        }
        row.addProperty("times", str(dynamic, "created"));
        int likes = likes(id, "0");
        row.addProperty("like_count_num", likes);
        row.addProperty("like_count", String.valueOf(likes));
        row.addProperty("share_count_num", StubServer.parseInt(str(dynamic, "share_count_num"), 0));
        row.addProperty("comment_count", comments(id));
        String me = user == null ? "" : str(user, "userid");
        row.addProperty("islike", liked(me, id, "0") ? 1 : 0);
        row.addProperty("iscollect", collected(me, id) ? 1 : 0);
        return row;
    }

    /** A top-level comment with its likes and its first replies (up to shown of them). */
    private JsonObject commentRow(JsonObject comment, JsonObject user, int shown) {
        JsonObject row = new JsonObject();
        String id = str(comment, "commentid");
        row.addProperty("commentid", id);
        row.addProperty("content", str(comment, "content"));
        row.addProperty("created", str(comment, "created"));
        author(row, str(comment, "userid"));
        row.addProperty("fromusername", "");
        row.addProperty("like_count", likes(str(comment, "dynamicid"), id));
        row.addProperty("islike", liked(user == null ? "" : str(user, "userid"), str(comment, "dynamicid"), id) ? 1 : 0);
        JsonArray children = children(id);
        row.addProperty("child_comment_count", children.size());
        JsonArray first = new JsonArray();
        for (int i = 0; i < Math.min(shown, children.size()); i++) {
            first.add(childRow(children.get(i).getAsJsonObject(), user));
        }
        row.add("child_list", first);
        return row;
    }

    /** A reply: id is its own comment id, commentid its parent's, fromusername the one it answers. */
    private JsonObject childRow(JsonObject child, JsonObject user) {
        JsonObject row = new JsonObject();
        String id = str(child, "commentid");
        row.addProperty("id", id);
        row.addProperty("commentid", str(child, "pid"));
        row.addProperty("dynamicid", str(child, "dynamicid"));
        row.addProperty("content", str(child, "content"));
        row.addProperty("created", str(child, "created"));
        author(row, str(child, "userid"));
        JsonObject from = server.find("users", "userid", str(child, "fromuserid"));
        row.addProperty("fromuserid", str(child, "fromuserid"));
        row.addProperty("fromusername", from == null ? "" : str(from, "username"));
        row.addProperty("like_count", likes(str(child, "dynamicid"), id));
        row.addProperty("islike", liked(user == null ? "" : str(user, "userid"), str(child, "dynamicid"), id) ? 1 : 0);
        return row;
    }

    private JsonArray children(String commentId) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : server.table("comments")) {
            if (commentId.equals(str(row.getAsJsonObject(), "pid"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private void author(JsonObject row, String userId) {
        JsonObject author = server.find("users", "userid", userId);
        row.addProperty("userid", userId);
        row.addProperty("username", author == null ? "" : str(author, "username"));
        row.addProperty("header", author == null ? "" : str(author, "header"));
        row.addProperty("sex", author == null ? 0 : StubServer.parseInt(str(author, "sex"), 0));
        row.addProperty("level_icon", author == null ? "" : str(author, "user_level_icon"));
        row.addProperty("user_level", author == null ? "" : str(author, "user_level"));
        row.addProperty("school_name", author == null ? "" : str(author, "school_name"));
    }

    /** Clubs that pass the test, with their member count and whether the user joined. */
    private JsonArray clubs(JsonObject user, Predicate<JsonObject> test) {
        String me = user == null ? "" : str(user, "userid");
        JsonArray result = new JsonArray();
        for (JsonElement row : server.table("clubs")) {
            JsonObject club = row.getAsJsonObject();
            if (test.test(club)) {
                JsonObject copy = club.deepCopy();
                int members = 0;
                for (JsonElement member : server.table("club_members")) {
                    members += str(club, "id").equals(str(member.getAsJsonObject(), "societiesid")) ? 1 : 0;
                }
                copy.addProperty("totalusers", String.valueOf(members));
                copy.addProperty("isjoin", joined(me, str(club, "id")) ? 1 : 0);
                result.add(copy);
            }
        }
        return result;
    }

    /** Topics that pass the test, with the number of dynamics and posters they have. */
    private JsonArray topics(Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        for (JsonElement row : server.table("topics")) {
            JsonObject topic = row.getAsJsonObject();
            if (test.test(topic)) {
                JsonObject copy = topic.deepCopy();
                int count = 0;
                List<String> posters = new ArrayList<>();
                for (JsonElement dynamic : server.table("dynamics")) {
                    if (str(topic, "id").equals(str(dynamic.getAsJsonObject(), "wordtopicid"))) {
                        count++;
                        if (!posters.contains(str(dynamic.getAsJsonObject(), "userid"))) {
                            posters.add(str(dynamic.getAsJsonObject(), "userid"));
                        }
                    }
                }
                copy.addProperty("dynamic_count", count);
                copy.addProperty("participate_count", posters.size());
                result.add(copy);
            }
        }
        return result;
    }

    /** True when the request does not narrow by the field, or the dynamic holds its value. */
    private static boolean matches(JsonObject dynamic, Map<String, String> form, String field) {
        String wanted = form.get(field);
        return wanted == null || wanted.isEmpty() || "null".equals(wanted) || "0".equals(wanted) || wanted.equals(str(dynamic, field));
    }

    private boolean joined(String userId, String clubId) {
        return has("club_members", "userid", userId, "societiesid", clubId);
    }

    private boolean blocked(String userId, String author) {
        return has("blocks", "userid", userId, "shielduserid", author);
    }

    private boolean reported(String userId, String dynamicId) {
        return has("reports", "userid", userId, "dynamicid", dynamicId);
    }

    private boolean collected(String userId, String dynamicId) {
        return has("collects", "userid", userId, "dynamicid", dynamicId);
    }

    private boolean liked(String userId, String dynamicId, String commentId) {
        for (JsonElement row : server.table("likes")) {
            JsonObject like = row.getAsJsonObject();
            if (str(like, "userid").equals(userId) && str(like, "dynamicid").equals(dynamicId) && str(like, "commentid").equals(commentId)) {
                return true;
            }
        }
        return false;
    }

    private int likes(String dynamicId, String commentId) {
        int count = 0;
        for (JsonElement row : server.table("likes")) {
            JsonObject like = row.getAsJsonObject();
            if (str(like, "dynamicid").equals(dynamicId) && str(like, "commentid").equals(commentId)) {
                count++;
            }
        }
        return count;
    }

    private int comments(String dynamicId) {
        int count = 0;
        for (JsonElement row : server.table("comments")) {
            count += str(row.getAsJsonObject(), "dynamicid").equals(dynamicId) ? 1 : 0;
        }
        return count;
    }

    private boolean has(String table, String field, String value, String field2, String value2) {
        for (JsonElement row : server.table(table)) {
            JsonObject held = row.getAsJsonObject();
            if (str(held, field).equals(value) && str(held, field2).equals(value2)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the mark to the table when on, removes the same user's mark when off. */
    private void toggle(String table, JsonObject mark, boolean on) {
        JsonArray rows = server.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            boolean same = true;
            for (String field : mark.keySet()) {
                same &= str(row, field).equals(str(mark, field));
            }
            if (same) {
                rows.remove(i);
            }
        }
        if (on) {
            rows.add(mark);
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static long num(String value) {
        return value.matches("\\d+") ? Long.parseLong(value) : 0;
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
