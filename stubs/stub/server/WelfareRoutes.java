/*
 * Part of the stand-in API server (StubServer): the welfare home, lists, detail, tasks, draws and claims, computed from the stored welfares and each user's participation.
 *
 * Tables: "welfares" (one row a welfare, in FreeGoodsInfo's fields, pics and rule as lists),
 * "welfare_tasks" (a welfare's tasks, TaskBean's fields plus welfareid), "user_welfares" (a user's
 * participation: user_welfare_id, userid, welfareid, user_status 0 joined / 1 applied / 2 lost /
 * 3 won or guaranteed / 4 received, status as my prizes shows it (1-6), done_tasks, receive_type,
 * receive_code, address, times) and "welfare_ads" (the home banner). Addresses are read from the
 * "addresses" table (userid, id, name, phone, prov, city, area, address, is_default).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class WelfareRoutes implements StubServer.Routes {
    private static final int PAGE_SIZE = 10;
    private final StubServer server;
    private final Random random = new Random();

    WelfareRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        if (!path.startsWith("/v2/welfare/")) {
            return null;
        }
        settle();
        JsonObject user = server.user(form);
        switch (path) {
            case "/v2/welfare/index":
                // The home is open to everyone; a logged-in user's participation shows in it.
                return StubServer.ok(home(user));
            case "/v2/welfare/point-one-list":
                // GarveVioMoreListActivity reads types 1 and 2 of its lists from hot_list.
                return StubServer.ok(list("hot_list", listed(user, "6"), form));
            case "/v2/welfare/hot-list":
                return StubServer.ok(list("hot_list", listed(user, "2", "3"), form));
            case "/v2/welfare/new-list":
                return StubServer.ok(list("new_list", listed(user, "1"), form));
            default:
                break;
        }
        if (user == null) {
            return StubServer.noUser(form);
        }
        switch (path) {
            case "/v2/welfare/info":
                return info(user, form);
            case "/v2/welfare/join-welfare":
                return join(user, form);
            case "/v2/welfare/task-info":
            case "/v2/welfare/receive-info":
                return taskInfo(user, form);
            case "/v2/welfare/click-task":
                return clickTask(user, form);
            case "/v2/welfare/user-apply":
                return apply(user, form);
            case "/v2/welfare/user-receive-point-one":
                return receivePoint(user, form);
            case "/v2/welfare/receive-welfare":
                return receive(user, form, null);
            case "/v2/welfare/get-level-welfare":
                return receive(user, form, "5");
            case "/v2/welfare/get-new-welfare":
                return receive(user, form, "1");
            case "/v2/welfare/user-receive-info":
                return receiveInfo(user, form);
            case "/v2/welfare/user-list":
                return userList(user, form);
            case "/v2/welfare/lottery-info":
            case "/v2/welfare/shaiwu-status":
                return prizeInfo(user, form);
            default:
                return StubServer.fail("not served: " + path);
        }
    }

    // ---- reads ----

    private JsonObject home(JsonObject user) {
        // A logged-in user is given the new-user pack: a participation they can claim.
        if (user != null) {
            for (JsonElement element : server.table("welfares")) {
                JsonObject welfare = element.getAsJsonObject();
                if ("1".equals(str(welfare, "type")) && "1".equals(str(welfare, "is_show"))
                        && participation(user, str(welfare, "welfareid")) == null) {
                    newParticipation(user, welfare);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("ad_list", server.table("welfare_ads").deepCopy());
        data.add("point_one_list", listed(user, "6"));
        data.add("hot_list", listed(user, "2", "3"));
        JsonArray newList = listed(user, "1");
        data.add("new_list", newList);
        data.add("yao_list", new JsonArray());
        // The new-user pack: the first new-user welfare a logged-in user has not received yet.
        if (user != null) {
            for (JsonElement row : newList) {
                JsonObject item = row.getAsJsonObject();
                if (!"4".equals(str(item, "user_status"))) {
                    JsonObject pack = item.deepCopy();
                    pack.addProperty("is_show", "1");
                    data.add("new_info", pack);
                    break;
                }
            }
        }
        return data;
    }

    private static JsonObject list(String key, JsonArray rows, Map<String, String> form) {
        JsonObject data = new JsonObject();
        data.add(key, StubServer.page(rows, form, PAGE_SIZE));
        return data;
    }

    /** The shown welfares of the given types as list rows, with the user's participation. */
    private JsonArray listed(JsonObject user, String... types) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.table("welfares")) {
            JsonObject welfare = element.getAsJsonObject();
            if (!"1".equals(str(welfare, "is_show"))) {
                continue;
            }
            for (String type : types) {
                if (type.equals(str(welfare, "type"))) {
                    rows.add(listRow(welfare, user));
                }
            }
        }
        return rows;
    }

    /** A welfare as FreeGoodsListBean reads it: pics one picture, counts from the participations. */
    private JsonObject listRow(JsonObject welfare, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "welfareid", "own_goods_id", "title", "sub_title", "price", "now_price",
                "total_user", "need_users", "reward_users", "reward_type", "reward_time", "need_auth", "receive_type",
                "is_show", "type", "sure_get"}) {
            if (welfare.has(field)) {
                row.add(field, welfare.get(field));
            }
        }
        row.addProperty("pics", firstPic(welfare));
        row.addProperty("apply_user", String.valueOf(applicants(welfare)));
        JsonObject taken = user == null ? null : participation(user, str(welfare, "welfareid"));
        String status = taken == null ? "0" : str(taken, "user_status");
        row.addProperty("user_status", status);
        row.addProperty("user_welfare_id", taken == null ? "" : str(taken, "user_welfare_id"));
        row.addProperty("isreceive", "4".equals(status) ? "1" : "0");
        row.addProperty("authenticate", user == null ? "0" : str(user, "authenticate"));
        boolean ended = ended(welfare);
        row.addProperty("show_type", ended ? "3" : taken == null ? "1" : "2");
        row.addProperty("show_text", ended ? "已结束" : taken == null ? "立即参与" : "已参与");
        return row;
    }

    private JsonObject info(JsonObject user, Map<String, String> form) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        JsonObject welfare = welfare(taken != null ? str(taken, "welfareid") : form.get("welfareid"));
        if (welfare == null) {
            return StubServer.fail("福利不存在");
        }
        if (taken == null) {
            taken = participation(user, str(welfare, "welfareid"));
        }
        JsonObject info = welfare.deepCopy();
        info.addProperty("apply_user", String.valueOf(applicants(welfare)));
        info.addProperty("authenticate", str(user, "authenticate"));
        info.addProperty("user_status", taken == null ? "0" : str(taken, "user_status"));
        info.addProperty("user_welfare_id", taken == null ? "" : str(taken, "user_welfare_id"));
        info.addProperty("user_receive_type", taken == null ? "" : str(taken, "receive_type"));
        info.addProperty("logistics_link", taken == null ? "" : str(taken, "logistics_link"));
        info.addProperty("s_time", String.valueOf(secondsLeft(welfare)));
        info.addProperty("s_user", String.valueOf(usersLeft(welfare)));
        JsonArray winners = new JsonArray();
        for (JsonObject row : participations(str(welfare, "welfareid"))) {
            String status = str(row, "user_status");
            if ("3".equals(status) || "4".equals(status)) {
                JsonObject winner = server.find("users", "userid", str(row, "userid"));
                JsonObject bean = new JsonObject();
                bean.addProperty("username", winner == null ? "" : str(winner, "username"));
                bean.addProperty("school_name", winner == null ? "" : str(winner, "school_name"));
                bean.addProperty("phone", winner == null ? "" : masked(str(winner, "phone")));
                winners.add(bean);
            }
        }
        info.add("lotter_list", winners);
        info.addProperty("is_open", "1".equals(str(welfare, "drawn")) || "1".equals(str(welfare, "sure_get")) ? "1" : "0");
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("share_info", share(welfare));
        data.add("user_list", claimants(welfare));
        return StubServer.ok(data);
    }

    private JsonObject taskInfo(JsonObject user, Map<String, String> form) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        if (taken == null) {
            return StubServer.fail("请先参与该福利");
        }
        JsonObject welfare = welfare(str(taken, "welfareid"));
        JsonObject data = new JsonObject();
        data.add("info", goods(welfare, taken));
        data.add("share_info", share(welfare));
        data.add("user_list", claimants(welfare));
        data.add("task_list", tasks(welfare, taken));
        JsonObject address = defaultAddress(user);
        if (address != null) {
            data.add("address_info", address);
        }
        return StubServer.ok(data);
    }

    private JsonObject receiveInfo(JsonObject user, Map<String, String> form) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        if (taken == null || !"4".equals(str(taken, "user_status"))) {
            return StubServer.fail("暂无领取记录");
        }
        JsonObject welfare = welfare(str(taken, "welfareid"));
        JsonObject info = new JsonObject();
        info.addProperty("status", str(taken, "status"));
        info.addProperty("receive_type", str(taken, "receive_type"));
        info.addProperty("receive_code", str(taken, "receive_code"));
        info.addProperty("receive_code_qr", str(taken, "receive_code_qr"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("good_info", goods(welfare, taken));
        if (taken.has("address")) {
            data.add("address_info", taken.get("address"));
        }
        data.add("share_info", share(welfare));
        return StubServer.ok(data);
    }

    private JsonObject userList(JsonObject user, Map<String, String> form) {
        boolean prizesOnly = "2".equals(form.get("type"));
        JsonArray rows = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.table("user_welfares")) {
            JsonObject row = element.getAsJsonObject();
            if (str(user, "userid").equals(str(row, "userid"))) {
                mine.add(0, row);
            }
        }
        for (JsonObject row : mine) {
            int status = StubServer.parseInt(str(row, "status"), 0);
            if (prizesOnly ? status >= 3 : status >= 1) {
                rows.add(prizeRow(row));
            }
        }
        JsonObject data = new JsonObject();
        data.add("welfare_list", StubServer.page(rows, form, PAGE_SIZE));
        return StubServer.ok(data);
    }

    private JsonObject prizeInfo(JsonObject user, Map<String, String> form) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        if (taken == null) {
            return StubServer.fail("奖品不存在");
        }
        JsonObject info = prizeRow(taken);
        info.addProperty("header", str(user, "header"));
        info.addProperty("username", str(user, "username"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        JsonObject address = defaultAddress(user);
        if (address != null) {
            data.add("address_info", address);
        }
        return StubServer.ok(data);
    }

    /** A participation as my prizes reads it (IxleNixInfo); its id is the user_welfare_id. */
    private JsonObject prizeRow(JsonObject taken) {
        JsonObject welfare = welfare(str(taken, "welfareid"));
        JsonObject row = new JsonObject();
        row.addProperty("id", str(taken, "user_welfare_id"));
        row.addProperty("user_welfare_id", str(taken, "user_welfare_id"));
        row.addProperty("welfareid", str(welfare, "welfareid"));
        row.addProperty("type", str(welfare, "type"));
        row.addProperty("title", str(welfare, "title"));
        row.addProperty("pics", firstPic(welfare));
        row.addProperty("price", str(welfare, "price"));
        row.addProperty("now_price", str(welfare, "now_price"));
        row.addProperty("apply_user", String.valueOf(applicants(welfare)));
        row.addProperty("receive_type", str(welfare, "receive_type"));
        row.addProperty("rule_title", str(welfare, "rule_title"));
        row.addProperty("rule_content", str(welfare, "rule_content"));
        if (welfare.has("rule")) {
            row.add("rule", welfare.get("rule"));
        }
        row.addProperty("status", str(taken, "status"));
        row.addProperty("user_receive_type", str(taken, "receive_type"));
        row.addProperty("logistics_link", str(taken, "logistics_link"));
        row.addProperty("lotter_time", str(taken, "lotter_time"));
        row.addProperty("receive_time", str(taken, "receive_time"));
        return row;
    }

    // ---- writes ----

    private JsonObject join(JsonObject user, Map<String, String> form) {
        JsonObject welfare = welfare(form.get("welfareid"));
        if (welfare == null) {
            return StubServer.fail("福利不存在");
        }
        if ("1".equals(str(welfare, "need_auth")) && !"3".equals(str(user, "authenticate"))) {
            return StubServer.fail("请先完成认证");
        }
        JsonObject taken = participation(user, str(welfare, "welfareid"));
        if (taken == null) {
            if (ended(welfare)) {
                return StubServer.fail("活动已结束");
            }
            taken = newParticipation(user, welfare);
        } else if ("0".equals(str(taken, "user_status")) && !"3".equals(str(welfare, "type")) && !"6".equals(str(welfare, "type"))) {
            set(taken, "3");
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_status", str(taken, "user_status"));
        data.addProperty("user_welfare_id", str(taken, "user_welfare_id"));
        return StubServer.ok(data);
    }

    private JsonObject newParticipation(JsonObject user, JsonObject welfare) {
        String type = str(welfare, "type");
        // Task welfares (3, 6) wait for their tasks; the others can be claimed at once.
        boolean tasks = "3".equals(type) || "6".equals(type);
        // The new-user pack given at the home waits (0) until the user joins or claims it.
        boolean given = "1".equals(type) && !"3".equals(str(user, "authenticate"));
        JsonObject taken = new JsonObject();
        taken.addProperty("user_welfare_id", server.nextId("user_welfares", "user_welfare_id"));
        taken.addProperty("userid", str(user, "userid"));
        taken.addProperty("welfareid", str(welfare, "welfareid"));
        set(taken, tasks || given ? "0" : "3");
        taken.add("done_tasks", new JsonArray());
        taken.addProperty("join_time", now());
        server.table("user_welfares").add(taken);
        return taken;
    }

    private JsonObject clickTask(JsonObject user, Map<String, String> form) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        if (taken == null) {
            return StubServer.fail("请先参与该福利");
        }
        JsonObject task = server.find("welfare_tasks", "id", String.valueOf(form.get("taskid")));
        if (task == null || !str(task, "welfareid").equals(str(taken, "welfareid"))) {
            return StubServer.fail("任务不存在");
        }
        JsonArray done = taken.getAsJsonArray("done_tasks");
        if (done == null) {
            done = new JsonArray();
            taken.add("done_tasks", done);
        }
        if (!done.contains(task.get("id"))) {
            done.add(task.get("id"));
        }
        return StubServer.ok(null);
    }

    private JsonObject apply(JsonObject user, Map<String, String> form) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        if (taken == null) {
            return StubServer.fail("请先参与该福利");
        }
        JsonObject welfare = welfare(str(taken, "welfareid"));
        if (!complete(welfare, taken)) {
            return StubServer.fail("您还有未完成的任务哦~");
        }
        if (!"0".equals(str(taken, "user_status"))) {
            return StubServer.fail("您已提交过了");
        }
        if ("6".equals(str(welfare, "type")) || "1".equals(str(welfare, "sure_get"))) {
            set(taken, "3");
        } else {
            set(taken, "1");
            draw(welfare);
        }
        return StubServer.ok(goods(welfare, taken));
    }

    /** Draws whose open_time has passed pick their winners before any read. */
    private void settle() {
        for (JsonElement element : server.table("welfares")) {
            JsonObject welfare = element.getAsJsonObject();
            if ("1".equals(str(welfare, "reward_type")) && !"1".equals(str(welfare, "sure_get")) && secondsLeft(welfare) <= 0) {
                draw(welfare);
            }
        }
    }

    /**
     * A draw that has reached need_users (reward_type 2) or its open_time (reward_type 1) picks
     * reward_users winners among the applicants.
     */
    private void draw(JsonObject welfare) {
        if ("1".equals(str(welfare, "drawn"))
                || "1".equals(str(welfare, "reward_type")) && secondsLeft(welfare) > 0) {
            return;
        }
        List<JsonObject> applied = new ArrayList<>();
        for (JsonObject row : participations(str(welfare, "welfareid"))) {
            if (!"0".equals(str(row, "user_status"))) {
                applied.add(row);
            }
        }
        if (!"1".equals(str(welfare, "reward_type"))
                && applicants(welfare) < StubServer.parseInt(str(welfare, "need_users"), Integer.MAX_VALUE)) {
            return;
        }
        Collections.shuffle(applied, random);
        int winners = StubServer.parseInt(str(welfare, "reward_users"), 1);
        for (int i = 0; i < applied.size(); i++) {
            set(applied.get(i), i < winners ? "3" : "2");
            applied.get(i).addProperty("lotter_time", now());
        }
        welfare.addProperty("drawn", "1");
    }

    private JsonObject receivePoint(JsonObject user, Map<String, String> form) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        if (taken == null) {
            return StubServer.fail("请先参与该福利");
        }
        JsonObject welfare = welfare(str(taken, "welfareid"));
        if (!"6".equals(str(welfare, "type")) || !"3".equals(str(taken, "user_status"))) {
            return StubServer.fail("暂无可领取的福利");
        }
        taken.addProperty("receive_type", "3");
        taken.addProperty("receive_time", now());
        set(taken, "4");
        return StubServer.ok(null);
    }

    /** Claims a won or guaranteed welfare: pickup (receive_type 1) gets a code, delivery an address. */
    private JsonObject receive(JsonObject user, Map<String, String> form, String type) {
        JsonObject taken = byId(user, form.get("user_welfare_id"));
        JsonObject welfare = welfare(taken != null ? str(taken, "welfareid") : form.get("welfareid"));
        if (welfare == null) {
            return StubServer.fail("福利不存在");
        }
        if (type != null && !type.equals(str(welfare, "type"))) {
            return StubServer.fail("福利类型不符");
        }
        if ("1".equals(type) && !"3".equals(str(user, "authenticate"))) {
            return StubServer.fail("请先完成认证");
        }
        if ("5".equals(type) && StubServer.parseInt(str(user, "user_level"), 0) < StubServer.parseInt(str(welfare, "level"), 0)) {
            return StubServer.fail("等级不足");
        }
        if (taken == null && "1".equals(type)) {
            taken = participation(user, str(welfare, "welfareid"));
            if (taken == null) {
                taken = newParticipation(user, welfare);
            }
        }
        if (taken != null && "1".equals(type) && "0".equals(str(taken, "user_status"))) {
            set(taken, "3");
        }
        if (taken == null || !"3".equals(str(taken, "user_status"))) {
            return StubServer.fail("暂无可领取的福利");
        }
        String way = "1".equals(form.get("receive_type")) ? "1" : "2";
        if ("2".equals(way)) {
            JsonObject address = form.get("address_id") != null ? address(user, form.get("address_id")) : defaultAddress(user);
            if (address == null) {
                return StubServer.fail("请先填写收货地址");
            }
            address.addProperty("username", str(address, "name"));
            taken.add("address", address);
            taken.addProperty("logistics_link", "https://web.example/dist/logistics.html?id=" + str(taken, "user_welfare_id"));
        } else {
            String code = String.format("%08d", Math.abs((str(taken, "user_welfare_id") + str(user, "userid")).hashCode()) % 100000000);
            taken.addProperty("receive_code", code);
            taken.addProperty("receive_code_qr", server.baseUrl() + "/qr/" + code + ".png");
        }
        taken.addProperty("receive_type", way);
        taken.addProperty("receive_time", now());
        set(taken, "4");
        return StubServer.ok(null);
    }

    // ---- helpers ----

    private void set(JsonObject taken, String userStatus) {
        taken.addProperty("user_status", userStatus);
        taken.addProperty("status", userStatus);
    }

    private JsonObject welfare(String id) {
        return id == null ? null : server.find("welfares", "welfareid", id);
    }

    private JsonObject participation(JsonObject user, String welfareId) {
        for (JsonObject row : participations(welfareId)) {
            if (str(user, "userid").equals(str(row, "userid"))) {
                return row;
            }
        }
        return null;
    }

    /** The user's own participation of that id, or null. */
    private JsonObject byId(JsonObject user, String userWelfareId) {
        if (userWelfareId == null || userWelfareId.isEmpty()) {
            return null;
        }
        JsonObject row = server.find("user_welfares", "user_welfare_id", userWelfareId);
        return row != null && str(user, "userid").equals(str(row, "userid")) ? row : null;
    }

    private List<JsonObject> participations(String welfareId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.table("user_welfares")) {
            if (str(element.getAsJsonObject(), "welfareid").equals(welfareId)) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Those who applied (or, without a draw, joined): the seeded base count plus the store's rows. */
    private int applicants(JsonObject welfare) {
        int count = StubServer.parseInt(str(welfare, "apply_base"), 0);
        for (JsonObject row : participations(str(welfare, "welfareid"))) {
            if (!"0".equals(str(row, "user_status"))) {
                count++;
            }
        }
        return count;
    }

    private long secondsLeft(JsonObject welfare) {
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(welfare, "open_time"));
            return Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    private int usersLeft(JsonObject welfare) {
        if ("1".equals(str(welfare, "drawn"))) {
            return 0;
        }
        return Math.max(0, StubServer.parseInt(str(welfare, "need_users"), 0) - applicants(welfare));
    }

    private boolean ended(JsonObject welfare) {
        return "1".equals(str(welfare, "reward_type")) ? secondsLeft(welfare) <= 0 : usersLeft(welfare) <= 0;
    }

    /** The welfare as FreeTaskGoodsInfo reads it, with the participation's state. */
    private JsonObject goods(JsonObject welfare, JsonObject taken) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"type", "title", "now_price", "total_user", "need_users", "price", "open_time",
                "rule_content", "sure_get", "reward_type", "receive_type", "point_one_jumplink", "point_one_jumptype"}) {
            info.addProperty(field, str(welfare, field));
        }
        info.addProperty("pics", firstPic(welfare));
        info.addProperty("apply_user", String.valueOf(applicants(welfare)));
        info.addProperty("user_welfare_id", str(taken, "user_welfare_id"));
        info.addProperty("user_status", str(taken, "user_status"));
        info.addProperty("is_complete", complete(welfare, taken) ? "1" : "0");
        return info;
    }

    private JsonArray tasks(JsonObject welfare, JsonObject taken) {
        JsonArray done = taken.getAsJsonArray("done_tasks");
        JsonArray tasks = new JsonArray();
        for (JsonElement element : server.table("welfare_tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (str(task, "welfareid").equals(str(welfare, "welfareid"))) {
                JsonObject row = task.deepCopy();
                row.addProperty("is_complete", done != null && done.contains(task.get("id")) ? "1" : "0");
                tasks.add(row);
            }
        }
        return tasks;
    }

    private boolean complete(JsonObject welfare, JsonObject taken) {
        for (JsonElement task : tasks(welfare, taken)) {
            if (!"1".equals(str(task.getAsJsonObject(), "is_complete"))) {
                return false;
            }
        }
        return true;
    }

    /** The marquee lines: who has received this welfare. */
    private JsonArray claimants(JsonObject welfare) {
        JsonArray lines = new JsonArray();
        for (JsonObject row : participations(str(welfare, "welfareid"))) {
            if ("4".equals(str(row, "user_status"))) {
                JsonObject who = server.find("users", "userid", str(row, "userid"));
                lines.add((who == null ? "用户" : str(who, "username")) + " 已领取" + str(welfare, "title"));
            }
        }
        return lines;
    }

    private JsonObject share(JsonObject welfare) {
        JsonObject share = new JsonObject();
        share.addProperty("goodsTitle", str(welfare, "title"));
        share.addProperty("goodsPrice", str(welfare, "price"));
        share.addProperty("goodsNowPrice", str(welfare, "now_price"));
        share.addProperty("goodsPic", firstPic(welfare));
        share.addProperty("receiveNum", String.valueOf(applicants(welfare)));
        share.addProperty("recommendContent", str(welfare, "sub_title"));
        share.addProperty("recommendPersonPic", "");
        return share;
    }

    private JsonObject defaultAddress(JsonObject user) {
        JsonObject first = null;
        for (JsonElement element : server.table("addresses")) {
            JsonObject row = element.getAsJsonObject();
            if (str(user, "userid").equals(str(row, "userid"))) {
                if ("1".equals(str(row, "is_default"))) {
                    return row.deepCopy();
                }
                if (first == null) {
                    first = row;
                }
            }
        }
        return first == null ? null : first.deepCopy();
    }

    private JsonObject address(JsonObject user, String id) {
        JsonObject row = server.find("addresses", "id", id);
        return row != null && str(user, "userid").equals(str(row, "userid")) ? row.deepCopy() : null;
    }

    static String firstPic(JsonObject welfare) {
        JsonElement pics = welfare.get("pics");
        if (pics != null && pics.isJsonArray()) {
            return pics.getAsJsonArray().size() > 0 ? pics.getAsJsonArray().get(0).getAsString() : "";
        }
        return pics == null || pics.isJsonNull() ? "" : pics.getAsString();
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject row, String field) {
        if (row == null) {
            return "";
        }
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
