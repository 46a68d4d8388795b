/*
 * Part of the stand-in API server (StubServer): clubs, topics, user homepages, follows, messages and posting a dynamic.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Tables: "clubs" (id, sponsor_id, title, desc, header, sponsor_title, sponsor_logo, mini_path),
 * "club_members" (societiesid, userid, role "1" 社长 or "0" 社员), "topics" (id, wordtopic_name,
 * wordtopic_image, wordtopic_details, participate_count of earlier participants), "follows"
 * (userid follows to_userid), "messages" (id, userid it is for, type "1" system or 2-6
 * interaction, title, content, fromuserid, dynamicid, commentid, isread, created). Posted
 * dynamics go into "dynamics" under the fields of the app's DynamicListBean.
 */
final class ClubRoutes implements StubServer.Routes {
    private static final int PAGE = 10;
    private final StubServer server;

    ClubRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/societies/societies-list":
                return clubList(form);
            case "/v2/societies/societies-info":
                return clubInfo(form);
            case "/v2/societies/user-list":
                return clubMembers(form);
            case "/v2/societies/join-societies":
                return join(form);
            case "/v2/societies/user-societies":
                return userClubs(form);
            case "/v2/societies/publish-societies":
                return publishClubs(form);
            case "/v2/wordtopic/details":
                return topicDetails(form);
            case "/v2/wordtopic/list":
                return topicList(form);
            case "/v2/organization/select-organization":
                return selectBrand(form);
            case "/v2/user/show-userinfo":
                return showUser(form);
            case "/v2/user/attention-user":
                return follow(form);
            case "/v2/msg/list":
                return messageList(form);
            case "/v2/msg/read-msg":
                return readMessage(form);
            case "/v2/msg/read-all-msg":
                return readAll(form);
            case "/v2/msg/get-noread-msg":
                return unread(form);
            case "/v2/dynamic/user-dynamic":
                return postDynamic(form);
            default:
                return null;
        }
    }

    // ---- clubs ----

    private JsonObject clubList(Map<String, String> form) {
        JsonObject user = server.user(form);
        JsonArray rows = new JsonArray();
        for (JsonElement club : server.table("clubs")) {
            rows.add(clubRow(club.getAsJsonObject(), user));
        }
        JsonObject data = new JsonObject();
        data.add("societies_list", StubServer.page(rows, form, PAGE));
        return StubServer.ok(data);
    }

    /** A club as the lists read it (SocietiesListBean), with its counts and the user's join state. */
    private JsonObject clubRow(JsonObject club, JsonObject user) {
        JsonObject row = club.deepCopy();
        String id = str(club, "id");
        row.addProperty("totalusers", String.valueOf(members(id).size()));
        row.addProperty("dynamic_count", String.valueOf(count("dynamics", "societiesid", id)));
        row.addProperty("isjoin", user != null && isMember(id, str(user, "userid")) ? 1 : 0);
        return row;
    }

    private JsonObject clubInfo(Map<String, String> form) {
        JsonObject club = server.find("clubs", "id", form.get("societiesid"));
        if (club == null) {
            return StubServer.fail("社团不存在");
        }
        JsonObject info = clubRow(club, server.user(form));
        info.addProperty("societies_join_status", info.get("isjoin").getAsInt());
        JsonObject data = new JsonObject();
        data.add("info", info);
        return StubServer.ok(data);
    }

    private JsonObject clubMembers(Map<String, String> form) {
        String id = form.get("societiesid");
        JsonObject club = server.find("clubs", "id", id);
        if (club == null) {
            return StubServer.fail("社团不存在");
        }
        JsonObject me = server.user(form);
        JsonArray managers = new JsonArray();
        JsonArray users = new JsonArray();
        for (JsonObject member : members(id)) {
            JsonObject user = server.find("users", "userid", str(member, "userid"));
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", str(user, "userid"));
            row.addProperty("userid", str(user, "userid"));
            row.addProperty("username", str(user, "username"));
            row.addProperty("header", str(user, "header"));
            row.addProperty("sex", str(user, "sex"));
            row.addProperty("level_icon", str(user, "user_level_icon"));
            row.addProperty("auth", str(user, "authenticate"));
            row.addProperty("isown", me != null && str(me, "userid").equals(str(user, "userid")) ? 1 : 0);
            ("1".equals(str(member, "role")) ? managers : users).add(row);
        }
        boolean first = StubServer.parseInt(form.get("pages"), 1) <= 1;
        JsonArray userPage = StubServer.page(users, form, PAGE);
        JsonArray merged = new JsonArray();
        if (first) {
            merged.addAll(managers);
        }
        merged.addAll(userPage);
        JsonObject data = new JsonObject();
        data.add("societies", clubRow(club, me));
        data.add("manager_list", first ? managers : new JsonArray());
        data.add("user_list", userPage);
        data.add("user_merge", merged);
        data.addProperty("user_count", String.valueOf(managers.size() + users.size()));
        return StubServer.ok(data);
    }

    /** status 1 joins the club, 0 quits it. */
    private JsonObject join(Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        String id = form.get("societiesid");
        if (server.find("clubs", "id", id) == null) {
            return StubServer.fail("社团不存在");
        }
        String userid = str(user, "userid");
        boolean member = isMember(id, userid);
        if ("0".equals(form.get("status"))) {
            if (!member) {
                return StubServer.fail("未加入");
            }
            JsonArray table = server.table("club_members");
            for (int i = table.size() - 1; i >= 0; i--) {
                JsonObject row = table.get(i).getAsJsonObject();
                if (id.equals(str(row, "societiesid")) && userid.equals(str(row, "userid"))) {
                    table.remove(i);
                }
            }
            return StubServer.ok(null);
        }
        if (!"1".equals(form.get("status"))) {
            return StubServer.fail("参数错误");
        }
        if (member) {
            return StubServer.fail("已加入");
        }
        JsonObject row = new JsonObject();
        row.addProperty("societiesid", id);
        row.addProperty("userid", userid);
        row.addProperty("role", "0");
        row.addProperty("created", now());
        server.table("club_members").add(row);
        return StubServer.ok(null);
    }

    /** The clubs both the viewer and the shown user joined (we_list), and the shown user's others. */
    private JsonObject userClubs(Map<String, String> form) {
        String shown = form.get("showuserid");
        if (server.find("users", "userid", shown) == null) {
            return StubServer.fail("用户不存在");
        }
        JsonObject me = server.user(form);
        JsonArray we = new JsonArray();
        JsonArray theirs = new JsonArray();
        for (JsonElement element : server.table("clubs")) {
            JsonObject club = element.getAsJsonObject();
            String id = str(club, "id");
            if (!isMember(id, shown)) {
                continue;
            }
            JsonObject full = clubRow(club, me);
            JsonObject row = new JsonObject();
            row.addProperty("societiesid", id);
            row.addProperty("title", str(club, "title"));
            row.addProperty("header", str(club, "header"));
            row.add("totalusers", full.get("totalusers"));
            row.add("isjoin", full.get("isjoin"));
            (full.get("isjoin").getAsInt() == 1 ? we : theirs).add(row);
        }
        JsonObject data = new JsonObject();
        data.add("we_list", StubServer.parseInt(form.get("pages"), 1) <= 1 ? we : new JsonArray());
        data.add("user_list", StubServer.page(theirs, form, PAGE));
        return StubServer.ok(data);
    }

    /** The clubs to post into: the user's (join_list) and the others (not_join_list). */
    private JsonObject publishClubs(Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        JsonArray joined = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement element : server.table("clubs")) {
            JsonObject club = element.getAsJsonObject();
            boolean in = isMember(str(club, "id"), str(user, "userid"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(club, "id"));
            row.addProperty("title", str(club, "title"));
            row.addProperty("header", str(club, "header"));
            row.addProperty("desc", str(club, "desc"));
            row.addProperty("isjoin", in ? "1" : "0");
            (in ? joined : others).add(row);
        }
        JsonObject data = new JsonObject();
        data.add("join_list", joined);
        data.add("not_join_list", others);
        return StubServer.ok(data);
    }

    // ---- topics ----

    /** A topic with its counts: earlier participants plus the users who posted into it. */
    private JsonObject topicRow(JsonObject topic) {
        JsonObject row = topic.deepCopy();
        String id = str(topic, "id");
        Set<String> posters = new HashSet<>();
        int dynamics = 0;
        for (JsonElement element : server.table("dynamics")) {
            JsonObject dynamic = element.getAsJsonObject();
            if (id.equals(str(dynamic, "wordtopicid"))) {
                dynamics++;
                posters.add(str(dynamic, "userid"));
            }
        }
        row.addProperty("participate_count", StubServer.parseInt(str(topic, "participate_count"), 0) + posters.size());
        row.addProperty("dynamic_count", String.valueOf(dynamics));
        row.addProperty("total_content", String.valueOf(dynamics));
        return row;
    }

    private JsonObject topicDetails(Map<String, String> form) {
        JsonObject topic = server.find("topics", "id", form.get("wordtopicid"));
        if (topic == null) {
            return StubServer.fail("话题不存在");
        }
        JsonObject data = new JsonObject();
        data.add("details", topicRow(topic));
        return StubServer.ok(data);
    }

    private JsonObject topicList(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (JsonElement topic : server.table("topics")) {
            JsonObject row = topicRow(topic.getAsJsonObject());
            row.addProperty("participate_count", row.get("participate_count").getAsString());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", StubServer.page(rows, form, PAGE));
        return StubServer.ok(data);
    }

    // ---- brands to name in a post ----

    private JsonObject selectBrand(Map<String, String> form) {
        JsonObject user = server.user(form);
        JsonArray mine = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement element : server.table("brands")) {
            JsonObject brand = element.getAsJsonObject();
            String id = str(brand, "id");
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("branch_id", str(brand, "branch_id"));
            row.addProperty("name", str(brand, "name"));
            row.addProperty("pic", str(brand, "pic"));
            hot.add(row);
            if (user != null && brandMember(id, str(user, "userid"))) {
                mine.add(row.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("my_list", mine);
        data.add("hot_list", hot);
        return StubServer.ok(data);
    }

    private boolean brandMember(String brandId, String userid) {
        for (JsonElement element : server.table("brand_members")) {
            JsonObject row = element.getAsJsonObject();
            String brand = row.has("organization_id") ? str(row, "organization_id")
                    : row.has("organizationid") ? str(row, "organizationid") : str(row, "brandid");
            if (brandId.equals(brand) && userid.equals(str(row, "userid"))) {
                return true;
            }
        }
        return false;
    }

    // ---- user homepages and follows ----

    private JsonObject showUser(Map<String, String> form) {
        JsonObject shown = server.find("users", "userid", form.get("showuserid"));
        if (shown == null) {
            return StubServer.fail("用户不存在");
        }
        JsonObject me = server.user(form);
        JsonObject info = new JsonObject();
        info.addProperty("header", str(shown, "header"));
        info.addProperty("username", str(shown, "username"));
        info.addProperty("sex", StubServer.parseInt(str(shown, "sex"), 0));
        info.addProperty("school_name", str(shown, "school_name"));
        info.addProperty("user_age", str(shown, "user_age"));
        info.addProperty("desc", str(shown, "desc"));
        info.addProperty("constellation", shown.has("constellation") ? str(shown, "constellation")
                : constellation(str(shown, "birthday")));
        info.addProperty("iscomment", "1");
        boolean same = me != null && !str(me, "school_name").isEmpty()
                && str(me, "school_name").equals(str(shown, "school_name"));
        info.addProperty("issameschool", same ? "1" : "0");
        info.addProperty("is_attention", me != null && follows(str(me, "userid"), str(shown, "userid")) ? 1 : 0);
        info.addProperty("user_level_icon", str(shown, "user_level_icon"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        return StubServer.ok(data);
    }

    /** The sign of a birthday "yyyy-MM-dd", or "" without one. */
    private static String constellation(String birthday) {
        if (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            return "";
        }
        String[] parts = birthday.split("[- ]");
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return signs[day < starts[month - 1] ? month - 1 : month];
    }

    /** status 1 follows the user, 0 unfollows; a follow tells the followed user in a message. */
    private JsonObject follow(Map<String, String> form) {
        JsonObject me = server.user(form);
        if (me == null) {
            return StubServer.noUser(form);
        }
        String to = form.get("touserid");
        String userid = str(me, "userid");
        if (server.find("users", "userid", to) == null) {
            return StubServer.fail("用户不存在");
        }
        if (userid.equals(to)) {
            return StubServer.fail("不能关注自己");
        }
        boolean following = follows(userid, to);
        if ("1".equals(form.get("status"))) {
            if (!following) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", userid);
                row.addProperty("to_userid", to);
                row.addProperty("created", now());
                server.table("follows").add(row);
                JsonObject message = new JsonObject();
                message.addProperty("id", server.nextId("messages", "id"));
                message.addProperty("userid", to);
                message.addProperty("type", "6");
                message.addProperty("fromuserid", userid);
                message.addProperty("dynamicid", "");
                message.addProperty("isread", "0");
                message.addProperty("created", now());
                server.table("messages").add(message);
            }
            return StubServer.ok(null);
        }
        if ("0".equals(form.get("status"))) {
            JsonArray table = server.table("follows");
            for (int i = table.size() - 1; i >= 0; i--) {
                JsonObject row = table.get(i).getAsJsonObject();
                if (userid.equals(str(row, "userid")) && to.equals(str(row, "to_userid"))) {
                    table.remove(i);
                }
            }
            return StubServer.ok(null);
        }
        return StubServer.fail("参数错误");
    }

    private boolean follows(String userid, String to) {
        for (JsonElement element : server.table("follows")) {
            JsonObject row = element.getAsJsonObject();
            if (userid.equals(str(row, "userid")) && to.equals(str(row, "to_userid"))) {
                return true;
            }
        }
        return false;
    }

    // ---- messages ----

    /** The user's messages newest first: type 1 the system ones, type 2 the interaction ones. */
    private List<JsonObject> messages(String userid, boolean system) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.table("messages")) {
            JsonObject row = element.getAsJsonObject();
            if (userid.equals(str(row, "userid")) && system == "1".equals(str(row, "type"))) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    private JsonObject messageList(Map<String, String> form) {
        JsonObject me = server.user(form);
        if (me == null) {
            return StubServer.noUser(form);
        }
        String type = form.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return StubServer.fail("参数错误");
        }
        String userid = str(me, "userid");
        boolean system = "1".equals(type);
        JsonArray rows = new JsonArray();
        int unread = 0;
        for (JsonObject message : messages(userid, system)) {
            rows.add(messageRow(message, userid));
            if (!"1".equals(str(message, "isread"))) {
                unread++;
            }
        }
        String noRead = "";
        for (JsonObject message : messages(userid, true)) {
            if (!"1".equals(str(message, "isread"))) {
                noRead = str(message, "title").isEmpty() ? str(message, "content") : str(message, "title");
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("no_read_content", system ? "" : noRead);
        data.addProperty("msg_count", String.valueOf(unread));
        data.add("msg_list", StubServer.page(rows, form, PAGE));
        if (system) {
            // the system messages are read once listed
            for (JsonObject message : messages(userid, true)) {
                message.addProperty("isread", "1");
            }
        }
        return StubServer.ok(data);
    }

    /** A message as MessageBean.MsgListBean reads it: its sender and the dynamic it is about. */
    private JsonObject messageRow(JsonObject message, String userid) {
        JsonObject row = message.deepCopy();
        JsonObject from = server.find("users", "userid", str(message, "fromuserid"));
        if (from != null) {
            row.addProperty("fromuseriname", str(from, "username"));
            row.addProperty("fromuserheader", str(from, "header"));
            row.addProperty("sex", str(from, "sex"));
            row.addProperty("level_icon", str(from, "user_level_icon"));
            row.addProperty("user_level", str(from, "user_level"));
            row.addProperty("is_attention", follows(userid, str(from, "userid")) ? "1" : "0");
        }
        String dynamicid = str(message, "dynamicid");
        JsonObject dynamic = dynamicid.isEmpty() ? null : server.find("dynamics", "dynamic_id", dynamicid);
        row.addProperty("dynamic_status", dynamic == null ? "0" : "1");
        row.addProperty("dynamicimageid", dynamic == null ? "0" : str(dynamic, "dynamicimageid"));
        if (dynamic != null) {
            if (!row.has("dynamic_content")) {
                row.addProperty("dynamic_content", str(dynamic, "content"));
            }
            JsonElement pics = dynamic.get("pic_list");
            row.addProperty("pic", pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0
                    ? pics.getAsJsonArray().get(0).getAsString() : str(dynamic, "video_cover"));
            row.addProperty("videoUrl", str(dynamic, "videoUrl"));
            row.addProperty("has_video", str(dynamic, "videoUrl").isEmpty() ? "0" : "1");
        }
        return row;
    }

    private JsonObject readMessage(Map<String, String> form) {
        JsonObject me = server.user(form);
        if (me == null) {
            return StubServer.noUser(form);
        }
        JsonObject message = server.find("messages", "id", form.get("msgid"));
        if (message == null || !str(me, "userid").equals(str(message, "userid"))) {
            return StubServer.fail("消息不存在");
        }
        message.addProperty("isread", "1");
        return StubServer.ok(null);
    }

    /** Marks the user's interaction messages read (the system ones are read where they are listed). */
    private JsonObject readAll(Map<String, String> form) {
        JsonObject me = server.user(form);
        if (me == null) {
            return StubServer.noUser(form);
        }
        for (JsonObject message : messages(str(me, "userid"), false)) {
            message.addProperty("isread", "1");
        }
        return StubServer.ok(null);
    }

    private JsonObject unread(Map<String, String> form) {
        JsonObject me = server.user(form);
        if (me == null) {
            return StubServer.noUser(form);
        }
        int count = 0;
        for (JsonElement element : server.table("messages")) {
            JsonObject row = element.getAsJsonObject();
            if (str(me, "userid").equals(str(row, "userid")) && !"1".equals(str(row, "isread"))) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(count));
        return StubServer.ok(data);
    }

    // ---- posting a dynamic ----

    /**
     * Stores the dynamic in "dynamics" as DynamicListBean reads it: the poster, the text, the
     * pictures ("url?w*h" joined by "$") or the video, the club, topic, brand and place. A show-off
     * note (user_welfare_id) marks the prize shown off (its status "6", as my prizes reads it).
     */
    private JsonObject postDynamic(Map<String, String> form) {
        JsonObject me = server.user(form);
        if (me == null) {
            return StubServer.noUser(form);
        }
        String content = form.getOrDefault("content", "");
        String pics = form.getOrDefault("pics", "");
        if (content.trim().isEmpty() && pics.isEmpty()) {
            return StubServer.fail("请输入内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("dynamic_id", server.nextId("dynamics", "dynamic_id"));
        row.addProperty("userid", str(me, "userid"));
        row.addProperty("username", str(me, "username"));
        row.addProperty("header", str(me, "header"));
        row.addProperty("sex", StubServer.parseInt(str(me, "sex"), 0));
        row.addProperty("school_name", str(me, "school_name"));
        row.addProperty("level_icon", str(me, "user_level_icon"));
        row.addProperty("user_level", str(me, "user_level"));
        row.addProperty("class_fication", form.getOrDefault("class_fication", "1"));
        row.addProperty("dynamicimageid", StubServer.parseInt(form.get("dynamicimageid"), 0));
        row.addProperty("content", content);
        JsonArray picList = new JsonArray();
        String video = "";
        for (String pic : pics.split("\\$")) {
            if (pic.isEmpty()) {
                continue;
            }
            if (pic.replaceAll("\\?.*", "").toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mov|avi|mkv|webm)")) {
                video = pic;
            } else {
                picList.add(pic);
            }
        }
        row.add("pic_list", picList);
        row.addProperty("videoUrl", video);
        row.addProperty("video_cover", "");
        row.addProperty("has_video", video.isEmpty() ? "0" : "1");
        String clubId = form.getOrDefault("societiesid", "");
        JsonObject club = server.find("clubs", "id", clubId);
        row.addProperty("societiesid", clubId);
        if (club != null) {
            JsonObject full = clubRow(club, me);
            row.addProperty("societies_title", str(club, "title"));
            row.addProperty("societies_logo", str(club, "header"));
            row.add("societies_totalusers", full.get("totalusers"));
            row.add("societies_join_status", full.get("isjoin"));
        }
        String topicId = form.getOrDefault("wordtopicid", "");
        JsonObject topic = server.find("topics", "id", topicId);
        row.addProperty("wordtopicid", topicId);
        row.addProperty("wordtopic_name", topic == null ? "" : str(topic, "wordtopic_name"));
        row.addProperty("wordtopic_image", topic == null ? "" : str(topic, "wordtopic_image"));
        String brandId = form.getOrDefault("organizationid", "");
        JsonObject brand = server.find("brands", "id", brandId);
        row.addProperty("organizationid", brandId);
        row.addProperty("organization_id", brandId);
        row.addProperty("organization_name", brand == null ? "" : str(brand, "name"));
        row.addProperty("organization_pic", brand == null ? "" : str(brand, "pic"));
        String welfareId = form.getOrDefault("user_welfare_id", "");
        row.addProperty("shaiwuid", welfareId);
        row.addProperty("address", form.getOrDefault("address", ""));
        row.addProperty("longitude", form.getOrDefault("longitude", ""));
        row.addProperty("latitude", form.getOrDefault("latitude", ""));
        row.addProperty("location_status", form.containsKey("address") ? "1" : "0");
        row.addProperty("created", now());
        row.addProperty("times", "刚刚");
        row.addProperty("anonymity", "0");
        row.addProperty("is_selected", "0");
        row.addProperty("is_top", "0");
        row.addProperty("is_ad", "0");
        row.addProperty("iscomment", "1");
        row.addProperty("islike", 0);
        row.addProperty("iscollect", 0);
        row.addProperty("like_count_num", 0);
        row.addProperty("like_count", "0");
        row.addProperty("share_count_num", 0);
        row.addProperty("share_count", 0);
        row.addProperty("comment_count", 0);
        if (!welfareId.isEmpty()) {
            JsonObject prize = server.find("user_welfares", "user_welfare_id", welfareId);
            if (prize == null || !str(me, "userid").equals(str(prize, "userid"))) {
                return StubServer.fail("奖品不存在");
            }
            prize.addProperty("status", "6");
            prize.addProperty("dynamicid", row.get("dynamic_id").getAsString());
        }
        server.table("dynamics").add(row);
        return StubServer.ok(null);
    }

    // ---- helpers ----

    private List<JsonObject> members(String clubId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.table("club_members")) {
            JsonObject row = element.getAsJsonObject();
            if (clubId.equals(str(row, "societiesid")) && server.find("users", "userid", str(row, "userid")) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private boolean isMember(String clubId, String userid) {
        for (JsonObject row : members(clubId)) {
            if (userid.equals(str(row, "userid"))) {
                return true;
            }
        }
        return false;
    }

    private int count(String table, String field, String value) {
        int n = 0;
        for (JsonElement element : server.table(table)) {
            if (value.equals(str(element.getAsJsonObject(), field))) {
                n++;
            }
        }
        return n;
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
