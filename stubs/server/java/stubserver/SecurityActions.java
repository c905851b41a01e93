/* Stand-in backend: the actions of hiding info, passwords, phone, bank card and real name (issue 5, jobs 9-16). */
package stubserver;

import static stubserver.StubServer.ACTIONS;
import static stubserver.StubServer.PHONE;
import static stubserver.StubServer.RANDOM;
import static stubserver.StubServer.byShareCode;
import static stubserver.StubServer.checkSms;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.err;
import static stubserver.StubServer.files;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.str;
import static stubserver.StubServer.user;
import static stubserver.StubServer.verified;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class SecurityActions {
    /** How long a passed check_code lets the change behind it through (it is used up by that change). */
    private static final long CHECK_MILLIS = 10 * 60 * 1000;
    private static final String CARD = "\\d{12,19}", ID_CARD = "\\d{17}[\\dX]", PAY_PASSWORD = "\\d{6}";

    private SecurityActions() {
    }

    static void init() {
        // Home (index) and the profile (user_info) mask the name and phone of a user who hides them;
        // user_info also carries the real-name record.
        StubServer.Action index = ACTIONS.get("Api/index"), userInfo = ACTIONS.get("Api/user_info");
        on("index", false, r -> masked(index.run(r), r.user));
        on("user_info", true, r -> masked(copy(userInfo.run(r), r.user, "card_id", "bank_id"), r.user));
        on("hide_info", true, r -> {
            if (!r.s("flag").matches("[12]")) return err("参数错误");
            r.user.addProperty("hide_info", r.s("flag"));
            return ok("设置成功");
        });
        // type 1: the login password (before a phone or bank-card change); type 2: the pay password
        on("check_code", true, r -> {
            String field = r.s("type").equals("1") ? "password" : r.s("type").equals("2") ? "pay_password" : null;
            if (field == null) return err("参数错误");
            if (r.s("password").isEmpty()) return err("请输入密码");
            if (str(r.user, field).isEmpty()) return err("尚未设置支付密码，请通过忘记支付密码设置");
            if (!r.s("password").equals(str(r.user, field))) return err(field.equals("password") ? "登录密码错误" : "支付密码错误");
            r.user.addProperty("checked_" + field, System.currentTimeMillis());
            return ok("验证成功");
        });
        on("reset_password", true, r -> {
            if (!r.s("origin_password").equals(str(r.user, "password"))) return err("原密码错误");
            if (r.s("new_password").isEmpty()) return err("请输入新密码");
            if (!r.s("new_password").equals(r.s("new_password_twice"))) return err("两次密码不相同，请重新输入");
            r.user.addProperty("password", r.s("new_password"));
            return ok("修改成功");
        });
        on("set_pay_password", true, r -> {
            if (!str(r.user, "pay_password").isEmpty() && !passed(r.user, "pay_password")) return err("请先验证原支付密码");
            JsonObject e = newPayPassword(r);
            if (e != null) return e;
            r.user.remove("checked_pay_password");
            r.user.addProperty("pay_password", r.s("pay_password"));
            return ok("修改成功");
        });
        on("forget_pay_password", true, r -> {
            JsonObject e = newPayPassword(r);
            if (e == null) e = checkSms(str(r.user, "phone"), r.s("code"));
            if (e != null) return e;
            r.user.addProperty("pay_password", r.s("pay_password"));
            return ok("修改成功");
        });
        on("set_account", true, r -> {
            String phone = r.s("phone"), old = str(r.user, "phone");
            if (!passed(r.user, "password")) return err("请先验证登录密码");
            if (!phone.matches(PHONE)) return err("手机号格式有误");
            if (user(phone) != null) return err("该手机号已注册");
            JsonObject e = checkSms(phone, r.s("code"));
            if (e != null) return e;
            r.user.remove("checked_password");
            rename(data, old, phone); // the account's records (orders, ...) follow it to the new phone
            return ok("修改成功");
        });
        on("bank_list", true, r -> {
            JsonObject o = ok("成功");
            o.add("bank", data.getAsJsonArray("banks"));
            return o;
        });
        on("modify_bank_id", true, r -> {
            if (!passed(r.user, "password")) return err("请先验证登录密码");
            String image = r.s("bank_card");
            if (!image.contains("/files/") || !files.containsKey(image.substring(image.lastIndexOf('/') + 1))) return err("请完整上传照片");
            if (!r.s("bank_id").matches(CARD)) return err("银行卡号格式有误");
            if (!isBank(r.s("bank_name"))) return err("请选择开户银行");
            JsonObject e = checkSms(str(r.user, "phone"), r.s("code"));
            if (e != null) return e;
            r.user.remove("checked_password");
            copy(r.user, r.p, "bank_id", "bank_name", "bank_card");
            return ok("修改成功");
        });
        on("real_auth", true, r -> {
            JsonObject u = r.user, boss = null;
            String cardId = r.s("card_id").toUpperCase();
            if (verified(u)) return err("您已完成实名认证");
            if (str(u, "visitor").equals("1") && (boss = byShareCode(r.s("share_code"))) == null) return err("推荐码填写错误");
            if (r.s("true_name").length() < 2) return err("请输入真实姓名");
            if (!cardId.matches(ID_CARD)) return err("身份证号格式有误");
            if (!r.s("bank_id").matches(CARD)) return err("银行卡号格式有误");
            for (JsonElement other : data.getAsJsonArray("users")) {
                if (str(other.getAsJsonObject(), "card_id").equals(cardId)) return err("该身份证号已被认证");
            }
            if (boss != null) { // a visitor joins the referrer's team and gets a referral code of its own
                String code = "";
                while (code.isEmpty() || byShareCode(code) != null) code = String.valueOf(100000 + RANDOM.nextInt(900000));
                u.addProperty("visitor", "0");
                u.addProperty("boss_code", str(boss, "share_code"));
                u.addProperty("share_code", code);
            }
            copy(u, r.p, "true_name", "bank_id");
            u.addProperty("card_id", cardId);
            u.addProperty("verify", true);
            return ok("认证成功");
        });
        // the wallet's identity check: the name and ID card must be the ones of the real-name record
        on("user_verify", true, r -> {
            if (!verified(r.user)) return err("请先完成实名认证");
            if (!r.s("true_name").equals(str(r.user, "true_name")) || !r.s("card_id").equalsIgnoreCase(str(r.user, "card_id"))) {
                return err("姓名与身份证号不一致");
            }
            r.user.addProperty("pay_status", "1");
            return ok("验证成功");
        });
    }

    /** Whether check_code passed for this password field in the last CHECK_MILLIS. */
    private static boolean passed(JsonObject u, String field) {
        String at = str(u, "checked_" + field);
        return !at.isEmpty() && System.currentTimeMillis() - Long.parseLong(at) < CHECK_MILLIS;
    }

    private static JsonObject newPayPassword(StubServer.Req r) {
        if (!r.s("pay_password").matches(PAY_PASSWORD)) return err("支付密码为6位数字");
        if (!r.s("pay_password").equals(r.s("pay_password_twice"))) return err("两次密码不相同，请重新输入");
        return null;
    }

    private static boolean isBank(String name) {
        for (JsonElement b : data.getAsJsonArray("banks")) {
            if (!name.isEmpty() && str(b.getAsJsonObject(), "name").equals(name)) return true;
        }
        return false;
    }

    /** Replaces every "phone" field equal to from by to, anywhere in the tree. */
    private static void rename(JsonElement e, String from, String to) {
        if (e.isJsonArray()) {
            for (JsonElement one : e.getAsJsonArray()) rename(one, from, to);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getKey().equals("phone") && str(e.getAsJsonObject(), "phone").equals(from)) f.setValue(new JsonPrimitive(to));
                else rename(f.getValue(), from, to);
            }
        }
    }

    /** The reply with true_name and phone masked (张*, 138****0001) when the user hides them (hide_info "2"). */
    private static JsonObject masked(JsonObject o, JsonObject u) {
        if (u == null || !str(u, "hide_info").equals("2") || o.get("code").getAsInt() != 0) return o;
        String name = str(o, "true_name"), phone = str(o, "phone");
        if (!name.isEmpty()) o.addProperty("true_name", name.charAt(0) + name.substring(1).replaceAll(".", "*"));
        if (phone.length() == 11) o.addProperty("phone", phone.substring(0, 3) + "****" + phone.substring(7));
        return o;
    }
}
