/*
 * Part of the stand-in API server (StubServer): the endpoints of login and account settings (WeChat login, phone binding, the blacklist, feedback).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

final class AccountRoutes implements StubServer.Routes {
    private final StubServer server;

    AccountRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "/v2/user/app-wx-login": {
                // The code WeChat handed the app stands for one of the store's WeChat accounts; the
                // user bound to it logs in, or a new user without a phone is made for it.
                JsonObject account = server.find("wechat_accounts", "code", form.get("code"));
                if (account == null) {
                    return StubServer.fail("微信授权失败");
                }
                JsonObject user = server.find("users", "wxuserid", text(account, "wxuserid"));
                if (user == null) {
                    user = server.newUser();
                    user.addProperty("username", text(account, "wxusername"));
                    user.addProperty("header", text(account, "header"));
                    bindWechat(user, account);
                }
                return StubServer.ok(server.logIn(user));
            }
            case "/v2/user/app-bind-phone": {
                JsonObject user = server.user(form);
                if (user == null) {
                    return StubServer.noUser(form);
                }
                String phone = form.get("phone");
                if (phone == null || !server.checkCode(phone, form.get("code"))) {
                    return StubServer.fail("验证码错误");
                }
                JsonObject holder = server.find("users", "phone", phone);
                if (holder != null && holder != user) {
                    return StubServer.fail("该手机号已绑定其他账号");
                }
                user.addProperty("phone", phone);
                server.invitedBy(user, form.get("share_code"));
                return StubServer.ok(user);
            }
            case "/v2/user/app-bind-wx": {
                JsonObject user = server.user(form);
                if (user == null) {
                    return StubServer.noUser(form);
                }
                JsonObject account = server.find("wechat_accounts", "code", form.get("code"));
                if (account == null) {
                    return StubServer.fail("微信授权失败");
                }
                JsonObject holder = server.find("users", "wxuserid", text(account, "wxuserid"));
                if (holder != null && holder != user) {
                    return StubServer.fail("该微信已绑定其他账号");
                }
                bindWechat(user, account);
                return StubServer.ok(user);
            }
            case "/v2/user/app-clear-wx": {
                JsonObject user = server.user(form);
                if (user == null) {
                    return StubServer.noUser(form);
                }
                user.remove("wxuserid");
                user.remove("wxusername");
                return StubServer.ok(null);
            }
            case "/v2/dynamic/shield-user-list": {
                JsonObject user = server.user(form);
                if (user == null) {
                    return StubServer.noUser(form);
                }
                JsonArray list = new JsonArray();
                for (JsonElement element : server.table("blocks")) {
                    JsonObject row = element.getAsJsonObject();
                    if (text(user, "userid").equals(text(row, "userid"))) {
                        list.add(blocked(row));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("user_list", list);
                return StubServer.ok(data);
            }
            case "/v2/dynamic/quit-shield-user": {
                JsonObject user = server.user(form);
                if (user == null) {
                    return StubServer.noUser(form);
                }
                String blocked = form.get("dynamic_userid");
                if (blocked == null || blocked.isEmpty()) {
                    return StubServer.fail("请选择用户");
                }
                boolean removed = false;
                for (Iterator<JsonElement> rows = server.table("blocks").iterator(); rows.hasNext(); ) {
                    JsonObject row = rows.next().getAsJsonObject();
                    if (text(user, "userid").equals(text(row, "userid")) && blocked.equals(blockedId(row))) {
                        rows.remove();
                        removed = true;
                    }
                }
                return removed ? StubServer.ok(null) : StubServer.fail("未屏蔽该用户");
            }
            case "/v2/index/opinion": {
                JsonObject user = server.user(form);
                if (user == null) {
                    return StubServer.noUser(form);
                }
                String content = form.get("content");
                if (content == null || content.trim().isEmpty()) {
                    return StubServer.fail("请填写建议描述");
                }
                JsonObject opinion = new JsonObject();
                opinion.addProperty("id", server.nextId("opinions", "id"));
                opinion.addProperty("userid", text(user, "userid"));
                opinion.addProperty("content", content);
                opinion.addProperty("pics", form.containsKey("pics") ? form.get("pics") : "");
                server.table("opinions").add(opinion);
                JsonObject reply = StubServer.ok(null);
                reply.addProperty("msg", "感谢您的反馈");
                return reply;
            }
            default:
                return null;
        }
    }

    private static void bindWechat(JsonObject user, JsonObject account) {
        user.addProperty("wxuserid", text(account, "wxuserid"));
        user.addProperty("wxusername", text(account, "wxusername"));
    }

    /** The id of the user a blocks row blocks: shielduserid, or the dynamic_userid the block was asked with. */
    private static String blockedId(JsonObject row) {
        return row.has("shielduserid") ? text(row, "shielduserid") : text(row, "dynamic_userid");
    }

    /** A blacklist row as BlackListBean reads it: the block's id and the blocked user's profile. */
    private JsonObject blocked(JsonObject row) {
        JsonObject other = server.find("users", "userid", blockedId(row));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", text(row, "id"));
        bean.addProperty("shielduserid", blockedId(row));
        for (String field : new String[]{"username", "header", "user_level", "desc", "sex"}) {
            bean.addProperty(field, row.has(field) ? text(row, field) : other != null ? text(other, field) : "");
        }
        bean.addProperty("level_icon", row.has("level_icon") ? text(row, "level_icon")
                : other != null ? text(other, "user_level_icon") : "");
        return bean;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
