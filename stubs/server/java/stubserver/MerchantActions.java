/* Stand-in backend: the actions of merchant certification, checks, cards, courses (issue 9). */
package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/*
 * State (data-merchant.json):
 * - "shops": registered merchants [{phone (the agent's), username, cardid, merchant_no, sn, style, tag, icon, mphone,
 *   trade [money this month, last month, ...]}], for Shop/merchant_check, cash_check, shop_check.
 * - "cash_styles": [{name, style, price (monthly cash standard)}].
 */
final class MerchantActions {
    private static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");

    private MerchantActions() {
    }

    static void init() {
        initCardScores();
        initCards();
        // ---- merchant checks (module Shop) ----
        on("Shop/merchant_check", true, r -> {
            if (r.s("username").isEmpty() || r.s("cardid").isEmpty()) return err("请填写查询信息");
            boolean found = false;
            for (JsonObject s : list("shops")) {
                found |= str(s, "username").equals(r.s("username")) && str(s, "cardid").equalsIgnoreCase(r.s("cardid"));
            }
            JsonObject o = ok("成功");
            o.addProperty("check_flag", found ? "1" : "0");
            return o;
        });
        on("Shop/cash_style", true, r -> {
            JsonObject o = ok("成功");
            o.add("list", data().getAsJsonArray("cash_styles"));
            return o;
        });
        on("Shop/cash_check", true, r -> {
            String type = r.s("type");
            if (!type.equals("1") && !type.equals("2")) return err("参数错误");
            BigDecimal price = money(r.s("price"));
            JsonArray out = new JsonArray();
            for (JsonObject s : list("shops")) {
                if (!mine(s, r.user) || (!r.s("style").isEmpty() && !str(s, "style").equals(r.s("style")))) continue;
                BigDecimal m = trade(s, 0);
                boolean reached = m.compareTo(price) >= 0;
                if (reached != type.equals("2")) continue;
                JsonObject row = copy(new JsonObject(), s, "icon", "username", "tag", "sn", "merchant_no");
                row.addProperty("desc", reached ? "当月交易￥" + fmt(m) + "，已达标"
                        : "当月交易￥" + fmt(m) + "，还差￥" + fmt(price.subtract(m)));
                out.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", out);
            return o;
        });
        on("Shop/shop_check", true, r -> {
            String cate = r.s("cate");
            if (!cate.equals("1") && !cate.equals("2")) return err("参数错误");
            int ago;
            try {
                ago = r.s("ymd").isEmpty() ? 0 : monthsAgo(r.s("ymd"));
            } catch (RuntimeException e) {
                return err("月份有误");
            }
            if (ago < 0) return err("月份有误");
            JsonArray out = new JsonArray();
            for (JsonObject s : list("shops")) {
                if (!mine(s, r.user) || (!r.s("style").isEmpty() && !str(s, "style").equals(r.s("style")))) continue;
                BigDecimal m = trade(s, ago), before = trade(s, ago + 1);
                boolean active = m.signum() > 0;
                if (active != cate.equals("1")) continue;
                JsonObject row = copy(new JsonObject(), s, "icon", "username", "sn");
                row.addProperty("phone", str(s, "mphone"));
                row.addProperty("money", fmt(m));
                int compare = before.signum() == 0 ? (active ? 100 : 0)
                        : m.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 0, RoundingMode.HALF_UP).intValue();
                row.addProperty("compare", compare);
                out.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", out);
            return o;
        });
    }

    // ---- card products, applications, coupons, courses (module Card) ----

    static void initCards() {
        on("Card/card_index", true, r -> {
            JsonObject card = data().getAsJsonObject("card"), o = ok("成功");
            o.add("banner", card.get("banner"));
            o.add("app", card.get("app"));
            JsonArray groups = new JsonArray();
            for (JsonElement g : card.getAsJsonArray("group")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                for (JsonElement p : group.getAsJsonArray("child")) {
                    JsonObject product = p.getAsJsonObject();
                    JsonArray coupons = new JsonArray();
                    for (JsonObject c : list("card_coupons")) {
                        if (str(c, "product").equals(str(product, "id"))) coupons.add(copy(new JsonObject(), c, "id", "name", "logo", "bonus"));
                    }
                    if (coupons.size() > 0) product.add("list", coupons);
                    product.addProperty("qrcode", str(card, "share_base") + "?code=" + str(r.user, "share_code") + "&cid=" + str(product, "id"));
                }
                groups.add(group);
            }
            o.add("group", groups);
            copy(o, r.user, "true_name", "share_code", "card_id");
            o.addProperty("account", str(r.user, "phone"));
            return o;
        });
        on("Card/card_detail", true, r -> {
            JsonObject product = product(r.s("cid"));
            if (product == null) return err("卡种不存在");
            if (r.s("username").isEmpty() || r.s("phone").isEmpty() || r.s("card_id").isEmpty()) return err("请填写申请人信息");
            if (!r.s("phone").matches(StubServer.PHONE)) return err("手机号格式有误");
            if (!r.s("card_id").matches("\\d{17}[\\dXx]")) return err("身份证号格式有误");
            if (!r.s("share_code").equals(str(r.user, "share_code"))) return err("推荐码有误");
            boolean self = r.s("phone").equals(str(r.user, "phone"));
            if (self && (!r.s("username").equals(str(r.user, "true_name")) || !r.s("card_id").equalsIgnoreCase(str(r.user, "card_id")))) {
                return err("申请信息与注册信息不一致");
            }
            for (JsonObject a : list("card_applies")) {
                if (str(a, "cid").equals(r.s("cid")) && str(a, "card_id").equalsIgnoreCase(r.s("card_id"))) return err("该申请人已申请过此卡");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", String.valueOf(list("card_applies").size() + 1));
            apply.addProperty("phone", str(r.user, "phone"));
            apply.addProperty("cid", r.s("cid"));
            apply.addProperty("channel", r.s("channel"));
            apply.addProperty("username", r.s("username"));
            apply.addProperty("mobile", r.s("phone"));
            apply.addProperty("card_id", r.s("card_id").toUpperCase());
            apply.addProperty("ymd", LocalDate.now().toString());
            array("card_applies").add(apply);
            String link = str(data().getAsJsonObject("card"), "apply_page") + "?cid=" + r.s("cid") + "&apply=" + str(apply, "id");
            JsonObject o = ok("成功");
            o.addProperty(str(product, "qr").equals("1") ? "sub_url" : "url", link);
            return o;
        });
        on("Card/coupon_detail", true, r -> {
            JsonObject c = coupon(r.s("id"));
            if (c == null) return err("卡券不存在");
            JsonObject o = copy(ok("成功"), c, "id", "name", "bonus", "desc", "mode", "txt");
            o.add("rule", c.has("rule") ? c.get("rule") : new JsonArray());
            return o;
        });
        on("Card/coupon_deal", true, r -> {
            JsonObject c = coupon(r.s("id"));
            if (c == null) return err("卡券不存在");
            if (r.s("trade").trim().isEmpty()) return err("请上传券码");
            List<String> codes = new ArrayList<>();
            for (String code : r.s("trade").split("#@#")) {
                String t = code.trim();
                if (codes.contains(t)) return err("请勿上传重复券码");
                codes.add(t);
            }
            List<JsonObject> found = new ArrayList<>();
            for (String code : codes) {
                JsonObject hit = null;
                for (JsonObject k : list("coupon_codes")) if (str(k, "coupon").equals(r.s("id")) && str(k, "code").equals(code)) hit = k;
                if (hit == null) return err("券码无效：" + code);
                if (!str(hit, "used_by").isEmpty()) return err("券码已使用：" + code);
                found.add(hit);
            }
            for (JsonObject k : found) {
                k.addProperty("used_by", str(r.user, "phone"));
                k.addProperty("used_ymd", LocalDate.now().toString());
            }
            return ok("上传成功");
        });
        on("Card/school_list", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list("courses")) if (str(c, "fid").equals(r.s("fid"))) out.add(copy(new JsonObject(), c, "id", "title", "ymd", "content"));
            JsonObject o = ok("成功");
            o.add("list", out);
            return o;
        });
    }

    private static JsonObject product(String id) {
        for (JsonElement g : data().getAsJsonObject("card").getAsJsonArray("group")) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("child")) {
                if (!id.isEmpty() && str(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject coupon(String id) {
        for (JsonObject c : list("card_coupons")) if (!id.isEmpty() && str(c, "id").equals(id)) return c;
        return null;
    }

    // ---- card performance (module Card) ----

    static void initCardScores() {
        on("Card/card_score", true, r -> {
            int ago = ago(r.s("ymd"));
            if (ago < 0) return err("月份有误");
            BigDecimal person = cards(r.user, ago), team = BigDecimal.ZERO;
            for (JsonObject member : team(r.user)) team = team.add(cardsWithTeam(member, ago));
            BigDecimal all = person.add(team);
            JsonObject o = ok("成功");
            JsonObject level = null, next = null;
            for (JsonObject l : list("card_levels")) {
                if (all.compareTo(money(str(l, "min"))) >= 0) level = l;
                else if (next == null) next = l;
            }
            o.addProperty("background", str(data().getAsJsonObject("card"), "score_background"));
            o.addProperty("level", level == null ? "" : str(level, "name"));
            o.addProperty("next_level", next == null ? "最高等级" : str(next, "name"));
            o.addProperty("upgrade", next == null ? "0" : money(str(next, "min")).subtract(all).toPlainString());
            o.addProperty("all", all.toPlainString());
            o.addProperty("person", person.toPlainString());
            o.addProperty("team", team.toPlainString());
            return o;
        });
        on("Card/card_team_score", true, r -> {
            int ago = ago(r.s("ymd"));
            if (ago < 0) return err("月份有误");
            BigDecimal all = BigDecimal.ZERO;
            JsonArray out = new JsonArray();
            for (JsonObject member : team(r.user)) {
                BigDecimal m = cardsWithTeam(member, ago);
                all = all.add(m);
                JsonObject row = new JsonObject();
                row.addProperty("id", str(member, "id"));
                row.addProperty("name", str(member, "true_name").isEmpty() ? str(member, "phone") : str(member, "true_name"));
                row.addProperty("level", levelOf(m));
                row.addProperty("all", m.toPlainString());
                out.add(row);
            }
            JsonObject o = ok("成功");
            o.addProperty("all", all.toPlainString());
            o.add("list", out);
            return o;
        });
    }

    /** Months between the given yyyyMM and now; 0 without one, -1 when unreadable or in the future. */
    private static int ago(String ymd) {
        try {
            return ymd.isEmpty() ? 0 : Math.max(-1, monthsAgo(ymd));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The user's own card business that month (users[].card_trade: this month, last month, ...). */
    private static BigDecimal cards(JsonObject user, int ago) {
        return trade(user.has("card_trade") ? user : new JsonObject(), ago, "card_trade");
    }

    private static BigDecimal cardsWithTeam(JsonObject user, int ago) {
        BigDecimal sum = cards(user, ago);
        for (JsonObject member : team(user)) sum = sum.add(cardsWithTeam(member, ago));
        return sum;
    }

    /** The users the given one referred (boss_code = their share code). */
    static List<JsonObject> team(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        String code = str(user, "share_code");
        for (JsonObject u : list("users")) if (!code.isEmpty() && str(u, "boss_code").equals(code)) out.add(u);
        return out;
    }

    private static String levelOf(BigDecimal all) {
        String name = "";
        for (JsonObject l : list("card_levels")) if (all.compareTo(money(str(l, "min"))) >= 0) name = str(l, "name");
        return name;
    }

    // ---- helpers ----

    /** The live array of that key (made when missing). */
    static JsonArray array(String key) {
        if (!data().has(key)) data().add(key, new JsonArray());
        return data().getAsJsonArray(key);
    }

    static List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = data().getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean mine(JsonObject o, JsonObject user) {
        return str(o, "phone").equals(str(user, "phone"));
    }

    /** The merchant's trade money the given number of months ago (0 when not recorded). */
    private static BigDecimal trade(JsonObject shop, int ago) {
        return trade(shop, ago, "trade");
    }

    private static BigDecimal trade(JsonObject o, int ago, String key) {
        JsonArray t = o.getAsJsonArray(key);
        return t == null || ago >= t.size() ? BigDecimal.ZERO : money(t.get(ago).getAsString());
    }

    private static int monthsAgo(String ymd) {
        YearMonth asked = YearMonth.parse(ymd.substring(0, 6), YM);
        YearMonth now = YearMonth.from(LocalDate.now());
        return (now.getYear() - asked.getYear()) * 12 + now.getMonthValue() - asked.getMonthValue();
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
