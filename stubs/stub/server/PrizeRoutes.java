/*
 * Part of the stand-in API server (StubServer): my prizes, addresses, levels and the wallet.
 * Tables: "addresses" (a user's shipping addresses), "areas" (the province/city/district tree),
 * "levels" (each level's threshold and colours; its goods are its type-5 welfares), "level_tasks",
 * "level_rules", "exp_records" (experience a user gained), "sign_ins" (a user's daily sign-ins) and
 * "withdrawals"; the wallet's balance and Alipay account live on the user's row (money, zfbname,
 * zfb_auth_status), which get-userinfo returns.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class PrizeRoutes implements StubServer.Routes {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final int PAGE_SIZE = 10;

    private final StubServer server;

    PrizeRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/index/all-area":
                return StubServer.ok(server.table("areas"));
            case "/v2/user/user-address":
            case "/v2/user/save-address":
            case "/v2/user/del-address":
            case "/v2/levels/index":
            case "/v2/levels/help":
            case "/v2/levels/user-list":
            case "/v2/levels/user-sign":
            case "/v2/user/bind-zfb":
            case "/v2/user/bind-zfb-auth":
            case "/v2/user/withdraw":
            case "/v2/user/withdraw-list": {
                JsonObject user = server.user(form);
                return user == null ? StubServer.noUser(form) : answer(path, form, user);
            }
            default:
                return null;
        }
    }

    private JsonObject answer(String path, Map<String, String> form, JsonObject user) {
        String userid = str(user, "userid");
        switch (path) {
            case "/v2/user/user-address": {
                JsonObject data = new JsonObject();
                data.add("address_list", rowsOf("addresses", userid));
                return StubServer.ok(data);
            }
            case "/v2/user/save-address":
                return saveAddress(form, userid);
            case "/v2/user/del-address": {
                JsonObject row = address(form.get("id"), userid);
                if (row == null) {
                    return StubServer.fail("地址不存在");
                }
                server.table("addresses").remove(row);
                return StubServer.ok(null);
            }
            case "/v2/levels/index":
                return StubServer.ok(levelIndex(user));
            case "/v2/levels/help": {
                JsonObject data = new JsonObject();
                data.add("list", server.table("level_rules"));
                return StubServer.ok(data);
            }
            case "/v2/levels/user-list": {
                JsonArray records = rowsOf("exp_records", userid);
                JsonArray newestFirst = new JsonArray();
                for (int i = records.size() - 1; i >= 0; i--) {
                    newestFirst.add(records.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("exp_list", StubServer.page(newestFirst, form, PAGE_SIZE));
                return StubServer.ok(data);
            }
            case "/v2/levels/user-sign":
                return signIn(user);
            case "/v2/user/bind-zfb":
                return bindAlipay(form, user);
            case "/v2/user/bind-zfb-auth": {
                String realname = form.get("realname");
                String idcard = form.get("idcard");
                if (isEmpty(realname) || isEmpty(idcard)) {
                    return StubServer.fail("请填写姓名和身份证号");
                }
                if (!validIdCard(idcard)) {
                    return StubServer.fail("身份证号码有误");
                }
                authenticate(user, realname, idcard);
                return StubServer.ok(null);
            }
            case "/v2/user/withdraw":
                return withdraw(form, user);
            case "/v2/user/withdraw-list":
                return StubServer.ok(withdrawList(form, userid));
            default:
                return null;
        }
    }

    // ---- addresses ----

    private JsonObject saveAddress(Map<String, String> form, String userid) {
        String[] fields = {"username", "phone", "prov", "city", "area", "address"};
        for (String field : fields) {
            if (isEmpty(form.get(field))) {
                return StubServer.fail("请填写完整的收货地址");
            }
        }
        JsonObject row;
        if (!isEmpty(form.get("id"))) {
            row = address(form.get("id"), userid);
            if (row == null) {
                return StubServer.fail("地址不存在");
            }
        } else {
            row = new JsonObject();
            row.addProperty("id", server.nextId("addresses", "id"));
            row.addProperty("userid", userid);
            row.addProperty("is_default", rowsOf("addresses", userid).size() == 0 ? "1" : "0");
            server.table("addresses").add(row);
        }
        for (String field : fields) {
            row.addProperty(field, form.get(field));
        }
        if ("1".equals(form.get("is_default"))) {
            for (JsonElement other : rowsOf("addresses", userid)) {
                other.getAsJsonObject().addProperty("is_default", "0");
            }
            row.addProperty("is_default", "1");
        }
        return StubServer.ok(row);
    }

    private JsonObject address(String id, String userid) {
        JsonObject row = id == null ? null : server.find("addresses", "id", id);
        return row != null && userid.equals(str(row, "userid")) ? row : null;
    }

    // ---- levels ----

    private JsonObject levelIndex(JsonObject user) {
        String userid = str(user, "userid");
        int exp = StubServer.parseInt(str(user, "user_exp"), 0);
        JsonArray levels = server.table("levels");
        int current = currentLevel(exp);
        JsonArray levelList = new JsonArray();
        JsonArray goodList = new JsonArray();
        for (int i = 0; i < levels.size(); i++) {
            JsonObject level = levels.get(i).getAsJsonObject();
            int from = StubServer.parseInt(str(level, "s_exp"), 0);
            int next = i + 1 < levels.size()
                    ? StubServer.parseInt(str(levels.get(i + 1).getAsJsonObject(), "s_exp"), from) : from;
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"id", "title", "s_exp", "s_exp_title", "bgpic", "bgcolor", "color",
                    "wordcolor", "icon", "alpha"}) {
                bean.add(field, level.get(field));
            }
            bean.addProperty("exp", String.valueOf(from));
            bean.addProperty("is_open", exp >= from ? "1" : "0");
            bean.addProperty("isnow", i == current ? "1" : "0");
            bean.addProperty("user_exp", String.valueOf(exp));
            bean.addProperty("now_exp", String.valueOf(Math.max(0, Math.min(exp, next) - from)));
            bean.addProperty("need_exp", String.valueOf(Math.max(1, next - from)));
            // A level's goods are its type-5 welfares; their id is the welfareid the detail asks for.
            JsonArray goods = new JsonArray();
            for (JsonElement element : server.table("welfares")) {
                JsonObject welfare = element.getAsJsonObject();
                if ("5".equals(str(welfare, "type")) && str(level, "id").equals(str(welfare, "level"))) {
                    JsonObject good = new JsonObject();
                    good.addProperty("id", str(welfare, "welfareid"));
                    good.addProperty("level", str(level, "id"));
                    good.addProperty("pics", WelfareRoutes.firstPic(welfare));
                    for (String field : new String[]{"title", "price", "total_user", "need_users", "need_auth"}) {
                        good.addProperty(field, str(welfare, field));
                    }
                    good.addProperty("can_get", exp >= from ? "1" : "0");
                    goods.add(good);
                    goodList.add(good);
                }
            }
            bean.add("current_good_list", goods);
            bean.add("show_good_list", goods);
            levelList.add(bean);
        }
        JsonArray forever = new JsonArray();
        JsonArray today = new JsonArray();
        for (JsonElement element : server.table("level_tasks")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            task.addProperty("isend", taskDone(task, userid) ? "1" : "0");
            if ("101".equals(str(task, "type"))) {
                task.addProperty("now_days", String.valueOf(signStreak(userid)));
            }
            ("1".equals(str(task, "parent_type")) ? forever : today).add(task);
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_exp", String.valueOf(exp));
        data.add("level_list", levelList);
        data.add("good_list", goodList);
        data.add("forever_task", forever);
        data.add("today_task", today);
        data.addProperty("is_sign", signedOn(userid, LocalDate.now(ZONE)) ? "1" : "0");
        return data;
    }

    /** The index of the highest level whose threshold the experience reaches. */
    private int currentLevel(int exp) {
        JsonArray levels = server.table("levels");
        int current = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (exp >= StubServer.parseInt(str(levels.get(i).getAsJsonObject(), "s_exp"), 0)) {
                current = i;
            }
        }
        return current;
    }

    /** Sign-in tasks are done once signed today (a streak once its days are reached); others once their experience was given (today for a daily task). */
    private boolean taskDone(JsonObject task, String userid) {
        String type = str(task, "type");
        if ("1".equals(type)) {
            return signedOn(userid, LocalDate.now(ZONE));
        }
        if ("101".equals(type)) {
            return signStreak(userid) >= StubServer.parseInt(str(task, "days"), 1);
        }
        String today = LocalDate.now(ZONE).toString();
        for (JsonElement record : rowsOf("exp_records", userid)) {
            JsonObject row = record.getAsJsonObject();
            if (str(task, "id").equals(str(row, "level_task_id"))
                    && ("1".equals(str(task, "parent_type")) || str(row, "created").startsWith(today))) {
                return true;
            }
        }
        return false;
    }

    private boolean signedOn(String userid, LocalDate day) {
        for (JsonElement row : rowsOf("sign_ins", userid)) {
            if (day.toString().equals(str(row.getAsJsonObject(), "date"))) {
                return true;
            }
        }
        return false;
    }

    /** Days signed in a row, up to today (or yesterday when today is not signed yet). */
    private int signStreak(String userid) {
        LocalDate day = LocalDate.now(ZONE);
        if (!signedOn(userid, day)) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (signedOn(userid, day)) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    private JsonObject signIn(JsonObject user) {
        String userid = str(user, "userid");
        LocalDate today = LocalDate.now(ZONE);
        if (signedOn(userid, today)) {
            return StubServer.fail("今天已经签到过了");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("id", server.nextId("sign_ins", "id"));
        sign.addProperty("userid", userid);
        sign.addProperty("date", today.toString());
        server.table("sign_ins").add(sign);
        JsonObject task = server.find("level_tasks", "type", "1");
        int exp = task == null ? 0 : StubServer.parseInt(str(task, "exp"), 0);
        JsonObject record = new JsonObject();
        record.addProperty("id", server.nextId("exp_records", "id"));
        record.addProperty("userid", userid);
        record.addProperty("level_task_id", task == null ? "" : str(task, "id"));
        record.addProperty("exp", String.valueOf(exp));
        record.addProperty("days", String.valueOf(signStreak(userid)));
        record.addProperty("title", task == null ? "每日签到" : str(task, "title"));
        record.addProperty("created", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        server.table("exp_records").add(record);
        int total = StubServer.parseInt(str(user, "user_exp"), 0) + exp;
        user.addProperty("user_exp", String.valueOf(total));
        JsonArray levels = server.table("levels");
        if (levels.size() > 0) {
            user.addProperty("user_level", str(levels.get(currentLevel(total)).getAsJsonObject(), "id"));
        }
        return StubServer.ok(null);
    }

    // ---- wallet ----

    private JsonObject bindAlipay(Map<String, String> form, JsonObject user) {
        String username = form.get("username");
        String account = form.get("account");
        if (isEmpty(username) || isEmpty(account) || isEmpty(form.get("code"))) {
            return StubServer.fail("请填写完整的账户信息");
        }
        boolean authenticated = "1".equals(str(user, "zfb_auth_status"));
        String idcard = form.get("idcard");
        if (!authenticated && isEmpty(idcard)) {
            return StubServer.fail("请输入身份证号");
        }
        if (!authenticated && !validIdCard(idcard)) {
            return StubServer.fail("身份证号码有误");
        }
        if (!server.checkCode(str(user, "phone"), form.get("code"))) {
            return StubServer.fail("验证码错误");
        }
        if (!authenticated) {
            authenticate(user, username, idcard);
        }
        user.addProperty("zfbname", account);
        user.addProperty("zfb_username", username);
        JsonObject data = new JsonObject();
        data.addProperty("zfbname", account);
        return StubServer.ok(data);
    }

    private static void authenticate(JsonObject user, String realname, String idcard) {
        user.addProperty("zfb_auth_status", "1");
        user.addProperty("realname", realname);
        user.addProperty("idcard", idcard);
    }

    private JsonObject withdraw(Map<String, String> form, JsonObject user) {
        if (isEmpty(str(user, "zfbname"))) {
            return StubServer.fail("请添加提现账户");
        }
        if (!"1".equals(str(user, "zfb_auth_status"))) {
            return StubServer.fail("请先完成实名认证");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(form.get("price")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return StubServer.fail("金额只支持数字");
        }
        BigDecimal money = new BigDecimal(isEmpty(str(user, "money")) ? "0" : str(user, "money"));
        if (price.signum() <= 0) {
            return StubServer.fail("请输入提现金额");
        }
        if (price.compareTo(money) > 0) {
            return StubServer.fail("余额不足");
        }
        if (!server.checkCode(str(user, "phone"), form.get("code"))) {
            return StubServer.fail("验证码错误");
        }
        user.addProperty("money", money.subtract(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
        LocalDateTime now = LocalDateTime.now(ZONE);
        JsonObject row = new JsonObject();
        row.addProperty("id", Integer.parseInt(server.nextId("withdrawals", "id")));
        row.addProperty("userid", str(user, "userid"));
        row.addProperty("price", price.toPlainString());
        row.addProperty("account", str(user, "zfbname"));
        row.addProperty("status", "1");
        row.addProperty("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        server.table("withdrawals").add(row);
        return StubServer.ok(null);
    }

    /** The user's withdrawals, newest first, one page of them grouped under their month. */
    private JsonObject withdrawList(Map<String, String> form, String userid) {
        JsonArray rows = rowsOf("withdrawals", userid);
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonElement element : StubServer.page(newestFirst, form, PAGE_SIZE)) {
            JsonObject row = element.getAsJsonObject();
            String month = str(row, "date").length() >= 7 ? str(row, "date").substring(0, 7) : str(row, "date");
            JsonObject record = new JsonObject();
            for (String field : new String[]{"id", "price", "account", "status", "date"}) {
                record.add(field, row.get(field));
            }
            months.computeIfAbsent(month, key -> new JsonArray()).add(record);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> month : months.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("date", month.getKey());
            group.add("list", month.getValue());
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", String.valueOf((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return data;
    }

    /** An 18-character mainland ID number whose last character is its ISO 7064 check character. */
    private static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---- helpers ----

    /** The rows of the table that belong to the user, in stored order. */
    private JsonArray rowsOf(String table, String userid) {
        JsonArray result = new JsonArray();
        for (JsonElement row : server.table(table)) {
            if (userid.equals(str(row.getAsJsonObject(), "userid"))) {
                result.add(row);
            }
        }
        return result;
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
