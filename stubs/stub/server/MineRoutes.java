/*
 * Part of the stand-in API server (StubServer): the 我的 tab, profiles, invite codes and authentication.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class MineRoutes implements StubServer.Routes {
    /** The profile fields save-userinfo takes, under the names the app sends and get-userinfo returns. */
    private static final List<String> PROFILE = Arrays.asList("header", "username", "desc", "sex", "birthday",
            "school_name", "school_id", "join_school_time", "specialty", "lgbtq");
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final int PAGE_SIZE = 10;

    private final StubServer server;

    MineRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/index/ad-info":
                return adInfo();
            case "/v2/index/interest": {
                JsonObject data = new JsonObject();
                data.add("interest_list", server.table("interests").deepCopy());
                return StubServer.ok(data);
            }
            case "/v2/index/all-school":
                return StubServer.ok(server.table("schools").deepCopy());
            default:
                break;
        }
        if (!Arrays.asList("/v2/user/save-userinfo", "/v2/user/attention-user-list", "/user/bind-share-code",
                "/v2/user/authenticate", "/v2/user/manual-auth").contains(path)) {
            return null;
        }
        JsonObject user = server.user(form);
        if (user == null) {
            return StubServer.noUser(form);
        }
        switch (path) {
            case "/v2/user/save-userinfo":
                return saveUserInfo(user, form);
            case "/v2/user/attention-user-list":
                return attentionList(user, form);
            case "/user/bind-share-code":
                return bindShareCode(user, form.get("share_code"));
            case "/v2/user/authenticate":
                return authenticate(user, form, "1");
            default:
                return authenticate(user, form, "2");
        }
    }

    /** The first icon ad and the left and right badges, from the ads table's slots. */
    private JsonObject adInfo() {
        JsonObject data = new JsonObject();
        JsonArray icons = new JsonArray();
        for (JsonElement row : server.table("ads")) {
            JsonObject ad = row.getAsJsonObject();
            String slot = text(ad, "slot");
            if ("icon".equals(slot)) {
                icons.add(ad);
            } else if (("left".equals(slot) || "right".equals(slot)) && !data.has(slot + "_data")) {
                data.add(slot + "_data", ad);
            }
        }
        data.add("icon_list", icons);
        return StubServer.ok(data);
    }

    private JsonObject saveUserInfo(JsonObject user, Map<String, String> form) {
        boolean any = false;
        for (String field : PROFILE) {
            if (form.containsKey(field)) {
                any = true;
            }
        }
        if (!any) {
            return StubServer.fail("没有要保存的资料");
        }
        String sex = form.get("sex");
        if (sex != null && !sex.matches("[12]")) {
            return StubServer.fail("性别不正确");
        }
        String name = form.get("username");
        if (name != null && (name.length() < 4 || name.length() > 20)) {
            return StubServer.fail("请按规定输入");
        }
        LocalDate birthday = null;
        if (form.containsKey("birthday")) {
            String[] parts = form.get("birthday").split("-");
            try {
                birthday = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (RuntimeException e) {
                return StubServer.fail("生日格式不正确");
            }
        }
        for (String field : PROFILE) {
            if (form.containsKey(field)) {
                user.addProperty(field, form.get(field));
            }
        }
        if (birthday != null) {
            int month = birthday.getMonthValue();
            user.addProperty("constellation", SIGNS[birthday.getDayOfMonth() < SIGN_STARTS[month - 1] ? month - 1 : month]);
            user.addProperty("user_age", Period.between(birthday, LocalDate.now()).getYears() + "岁");
        }
        return StubServer.ok(null);
    }

    /** Type "2": whom the user follows; "1": who follows the user; each row says whether the user follows them. */
    private JsonObject attentionList(JsonObject user, Map<String, String> form) {
        String type = form.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return StubServer.fail("type 不正确");
        }
        String me = text(user, "userid");
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.table("follows")) {
            JsonObject follow = element.getAsJsonObject();
            String other = "2".equals(type)
                    ? (me.equals(text(follow, "userid")) ? text(follow, "to_userid") : null)
                    : (me.equals(text(follow, "to_userid")) ? text(follow, "userid") : null);
            JsonObject person = other == null ? null : server.find("users", "userid", other);
            if (person != null) {
                JsonObject row = new JsonObject();
                row.addProperty("touserid", other);
                row.addProperty("username", text(person, "username"));
                row.addProperty("header", text(person, "header"));
                row.addProperty("is_attention", follows(me, other) ? "1" : "0");
                row.addProperty("user_level", text(person, "user_level"));
                row.addProperty("level_icon", text(person, "user_level_icon"));
                row.addProperty("desc", text(person, "desc"));
                row.addProperty("sex", text(person, "sex"));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", StubServer.page(rows, form, PAGE_SIZE));
        data.addProperty("count", String.valueOf((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return StubServer.ok(data);
    }

    private boolean follows(String userid, String toUserid) {
        for (JsonElement element : server.table("follows")) {
            JsonObject follow = element.getAsJsonObject();
            if (userid.equals(text(follow, "userid")) && toUserid.equals(text(follow, "to_userid"))) {
                return true;
            }
        }
        return false;
    }

    /** Another user's share code records who invited the user; an unused exchange code is used up. */
    private JsonObject bindShareCode(JsonObject user, String code) {
        if (code == null || code.trim().isEmpty()) {
            return StubServer.fail("请填写邀请码或兑换码");
        }
        code = code.trim();
        if (code.equalsIgnoreCase(text(user, "share_code"))) {
            return StubServer.fail("不能填写自己的邀请码");
        }
        JsonObject inviter = server.find("users", "share_code", code);
        JsonObject exchange = server.find("exchange_codes", "code", code);
        JsonObject reply;
        if (inviter != null) {
            if (!text(user, "fromuser_code").isEmpty()) {
                return StubServer.fail("你已填写过邀请码");
            }
            user.addProperty("fromuser_code", code);
            reply = StubServer.ok(null);
            reply.addProperty("msg", "邀请码填写成功");
        } else if (exchange != null) {
            if (!text(exchange, "used_by").isEmpty()) {
                return StubServer.fail("兑换码已被使用");
            }
            exchange.addProperty("used_by", text(user, "userid"));
            reply = StubServer.ok(null);
            reply.addProperty("msg", "兑换成功");
        } else {
            return StubServer.fail("邀请码或兑换码不存在");
        }
        return reply;
    }

    /**
     * Type "1" real name: checked against the ID pattern and passed at once (authenticate "3");
     * type "2" manual: the student-card photo waits for review (authenticate "1"). Both are kept
     * in auth_requests and set the user's school, education and interests.
     */
    private JsonObject authenticate(JsonObject user, Map<String, String> form, String type) {
        List<String> needed = "1".equals(type)
                ? Arrays.asList("school_id", "school_name", "education", "interests", "idcard", "realname")
                : Arrays.asList("school_id", "school_name", "education", "interests", "files", "sex");
        for (String field : needed) {
            if (form.get(field) == null || form.get(field).isEmpty()) {
                return StubServer.fail("缺少参数 " + field);
            }
        }
        if ("3".equals(text(user, "authenticate"))) {
            return StubServer.fail("你已通过认证");
        }
        String idcard = form.get("idcard");
        if ("1".equals(type) && !idcard.matches("^\\d{15}$|^\\d{17}[0-9Xx]$")) {
            return StubServer.fail("身份证号码格式不正确");
        }
        String sex = "1".equals(type) ? ((idcard.charAt(idcard.length() == 15 ? 14 : 16) - '0') % 2 == 1 ? "1" : "2")
                : form.get("sex");
        String state = "1".equals(type) ? "3" : "1";
        JsonObject request = new JsonObject();
        request.addProperty("id", server.nextId("auth_requests", "id"));
        request.addProperty("userid", text(user, "userid"));
        request.addProperty("type", type);
        request.addProperty("state", state);
        for (String field : needed) {
            request.addProperty(field, form.get(field));
        }
        if (form.containsKey("welfareid")) {
            request.addProperty("welfareid", form.get("welfareid"));
        }
        server.table("auth_requests").add(request);
        user.addProperty("authenticate", state);
        user.addProperty("school_id", form.get("school_id"));
        user.addProperty("school_name", form.get("school_name"));
        user.addProperty("education", form.get("education"));
        user.addProperty("interests", form.get("interests"));
        user.addProperty("sex", sex);
        JsonObject data = new JsonObject();
        data.addProperty("sex", sex);
        if ("1".equals(type)) {
            data.addProperty("realname", form.get("realname"));
            data.addProperty("idcard", idcard);
        }
        return StubServer.ok(data);
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
