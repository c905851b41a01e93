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
        initApplications();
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
                row.addProperty("money", m.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString()); // fen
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

    // ---- merchant applications (modules Merchant: old flow, Merchant2: new flow) ----

    /** Fields each step requires, per module; a step stores every field it is sent. */
    private static final String[][] OLD_STEPS = {
            {"connector", "phone", "wx", "ticket", "profession", "zfb_cate", "wx_cate", "range", "pca", "address", "sn"},
            {"card_front", "card_back", "card_hand", "merchant_name", "card_id", "card_start", "card_end"},
            {"settle_type"},
            {"shop_head", "shop_area", "shop_cash"}};
    private static final String[][] NEW_STEPS = {
            {"connector", "phone", "ticket", "wx", "profession", "pca", "address", "sn"},
            {"card_front", "card_back", "card_hand", "merchant_name", "card_id", "card_start", "card_end"},
            {"settle_type", "bank_card_img", "owner", "bank_id", "bank_type", "bank_pca", "bank_branch", "bank_branch_no"},
            {"shop_head", "shop_area", "shop_cash"}};

    static void initApplications() {
        for (String m : new String[]{"Merchant", "Merchant2"}) {
            boolean old = m.equals("Merchant");
            on(m + "/merchant_cate", true, r -> {
                JsonObject cate = data().getAsJsonObject("merchant_cate"), o = ok("成功");
                for (String k : old ? new String[]{"pca", "mcc", "zfb", "wx", "styles", "bank"}
                        : new String[]{"pca2", "mcc3", "zfb2", "styles", "bank2", "tip"}) {
                    o.add(k, cate.get(k));
                }
                if (!r.s("id").isEmpty()) {
                    JsonObject app = app(m, r.s("id"), r.user);
                    if (app == null) return err("申请不存在");
                    o.add("detail", app.getAsJsonObject("detail"));
                    o.add("sn", app.has("sn") ? app.get("sn") : new JsonArray());
                }
                return o;
            });
            on(m + "/merchant_sn_check", true, r -> {
                String e = snProblem(r.s("sn"), r.s("style"), r.user, "");
                return e == null ? ok("机具可用") : err(e);
            });
            on(m + "/reg_one", true, r -> {
                JsonObject app;
                if (r.s("id").isEmpty()) {
                    if (!r.s("type").matches("[123]")) return err("请选择商户类型");
                    app = null;
                } else {
                    app = app(m, r.s("id"), r.user);
                    if (app == null) return err("申请不存在");
                    if (!editable(app)) return err("该申请审核中，不能修改");
                }
                String e = missing(r, (old ? OLD_STEPS : NEW_STEPS)[0]);
                if (e != null) return e.isEmpty() ? err("请完善商户信息") : err(e);
                if (!r.s("phone").matches(StubServer.PHONE)) return err("手机号格式有误");
                JsonObject machine = machine(r.s("sn"));
                String snError = snProblem(r.s("sn"), machine == null ? "" : str(machine, "style"), r.user, app == null ? "" : str(app, "id"));
                if (snError != null) return err(snError);
                if (app == null) {
                    app = new JsonObject();
                    int next = 100;
                    for (JsonObject a : list("merchant_apps")) next = Math.max(next, Integer.parseInt(str(a, "id")));
                    app.addProperty("id", String.valueOf(next + 1));
                    app.addProperty("m", m);
                    app.addProperty("phone", str(r.user, "phone"));
                    app.addProperty("type", r.s("type"));
                    app.addProperty("status", "1");
                    app.add("detail", new JsonObject());
                    array("merchant_apps").add(app);
                }
                JsonArray sn = new JsonArray();
                JsonObject one = new JsonObject();
                one.addProperty("sn", r.s("sn"));
                one.addProperty("style", str(machine, "style"));
                one.addProperty("name", styleName(str(machine, "style")));
                sn.add(one);
                app.add("sn", sn);
                save(app, r, 2);
                app.addProperty("name", r.s("ticket"));
                JsonObject o = ok("保存成功");
                o.addProperty("id", str(app, "id"));
                return o;
            });
            on(m + "/reg_two", true, r -> {
                JsonObject app = app(m, r.s("id"), r.user);
                if (app == null) return err("请先完成商户信息");
                if (!editable(app)) return err("该申请审核中，不能修改");
                String e = missing(r, OLD_STEPS[1]);
                if (e != null) return err("请完善法人及证件信息");
                if (!r.s("card_id").matches("\\d{17}[\\dXx]")) return err("身份证号格式有误");
                if (str(app, "type").equals("3") && missing(r, new String[]{"license_img", "license_name", "license_no", "license_start", "license_end"}) != null) {
                    return err("请完善营业执照信息");
                }
                save(app, r, 3);
                return ok("保存成功");
            });
            on(m + "/reg_three", true, r -> {
                JsonObject app = app(m, r.s("id"), r.user);
                if (app == null) return err("请先完成商户信息");
                if (!editable(app)) return err("该申请审核中，不能修改");
                if (missing(r, (old ? OLD_STEPS : NEW_STEPS)[2]) != null) return err("请完善结算信息");
                boolean card = !r.s("bank_id").isEmpty() || !old;
                if (card) {
                    if (missing(r, new String[]{"bank_card_img", "owner", "bank_id", "bank_pca", "bank_type", "bank_branch"}) != null) return err("请完善结算信息");
                    if (!r.s("bank_id").matches("\\d{12,19}")) return err("银行卡号格式有误");
                    if (!strings(data().getAsJsonObject("merchant_cate").getAsJsonArray(old ? "bank" : "bank2")).contains(r.s("bank_type"))) return err("不支持该开户银行");
                }
                if (!old && branch(r.s("bank_type"), r.s("bank_branch_no")) == null) return err("请选择开户支行");
                if (old && !r.s("manager").isEmpty() && !r.s("manager_account").matches("\\d{8,30}")) return err("对公账号格式有误");
                if (!card && r.s("manager").isEmpty()) return err("请完善结算信息");
                save(app, r, 4);
                return ok("保存成功");
            });
            on(m + "/reg_four", true, r -> {
                JsonObject app = app(m, r.s("id"), r.user);
                if (app == null) return err("请先完成商户信息");
                if (!editable(app)) return err("该申请审核中，不能修改");
                if (missing(r, OLD_STEPS[3]) != null) return err("请上传门头照、店内照和收银台照");
                if (old && str(app, "type").equals("3") && r.s("shop_license").isEmpty()) return err("请上传营业执照");
                if (!str(app, "step").equals("4")) return err("请先完成前面的步骤");
                save(app, r, 4);
                app.addProperty("status", "2");
                app.addProperty("reason", "");
                app.addProperty("special", "");
                app.addProperty("ymd", LocalDate.now().toString());
                JsonObject entry = new JsonObject();
                entry.addProperty("ymd", LocalDate.now().toString());
                entry.addProperty("reason", "");
                entry.addProperty("state", "提交审核");
                if (!app.has("log")) app.add("log", new JsonArray());
                app.getAsJsonArray("log").add(entry);
                return ok("提交成功");
            });
            on(m + "/merchant_file", true, r -> {
                if (r.file == null || r.file.length == 0) return err("请选择图片");
                if (!r.s("id").isEmpty() && app(m, r.s("id"), r.user) == null) return err("申请不存在");
                String name = "merchant-up" + (++StubServer.uploads) + ".jpg";
                StubServer.files.put(name, r.file);
                JsonObject o = ok("上传成功");
                o.addProperty("img_url", "{base}files/" + name);
                return o;
            });
            on(m + "/merchant_list", true, r -> {
                JsonArray out = new JsonArray();
                for (JsonObject a : list("merchant_apps")) {
                    if (!str(a, "m").equals(m) || !str(a, "phone").equals(str(r.user, "phone")) || !str(a, "status").equals(r.s("status"))) continue;
                    out.add(copy(new JsonObject(), a, "id", "type", "name", "reason", "ymd", "step", "special"));
                }
                JsonObject o = ok("成功");
                o.add("list", out);
                return o;
            });
            on(m + "/merchant_drop", true, r -> {
                JsonObject app = app(m, r.s("id"), r.user);
                if (app == null) return err("申请不存在");
                if (!str(app, "status").equals("1")) return err("只能删除未提交的商户");
                array("merchant_apps").remove(app);
                return ok(old ? "提交成功" : "删除成功");
            });
            on(m + "/merchant_log", true, r -> {
                JsonObject app = app(m, r.s("id"), r.user);
                if (app == null) return err("申请不存在");
                JsonArray out = new JsonArray();
                if (app.has("log")) {
                    JsonArray log = app.getAsJsonArray("log");
                    for (int i = log.size() - 1; i >= 0; i--) {
                        JsonObject row = copy(new JsonObject(), app, "id", "type", "name", "step");
                        copy(row, log.get(i).getAsJsonObject(), "ymd", "reason");
                        out.add(row);
                    }
                }
                JsonObject o = ok("成功");
                o.add("list", out);
                return o;
            });
        }
        on("Merchant2/get_branch", true, r -> {
            if (r.s("bank_name").isEmpty()) return err("请先选择开户银行");
            if (r.s("pca").isEmpty()) return err("请先选择开户行城市");
            JsonArray out = new JsonArray();
            for (JsonObject b : list("bank_branches")) {
                if (str(b, "bank").equals(r.s("bank_name")) && r.s("pca").contains(str(b, "city"))
                        && str(b, "branch").contains(r.s("search"))) {
                    out.add(copy(new JsonObject(), b, "branch", "branch_no"));
                }
            }
            JsonObject o = ok("成功");
            o.add("list", out);
            return o;
        });
    }

    /** The user's application of that flow, or null. */
    private static JsonObject app(String m, String id, JsonObject user) {
        for (JsonObject a : list("merchant_apps")) {
            if (!id.isEmpty() && str(a, "id").equals(id) && str(a, "m").equals(m) && str(a, "phone").equals(str(user, "phone"))) return a;
        }
        return null;
    }

    /** Only applications not yet sent (1) or sent back (4) can change. */
    private static boolean editable(JsonObject app) {
        return str(app, "status").equals("1") || str(app, "status").equals("4");
    }

    /** null when all keys are there, else "" . */
    private static String missing(StubServer.Req r, String[] keys) {
        for (String k : keys) if (r.s(k).trim().isEmpty()) return "";
        return null;
    }

    /** Stores the step's fields in the application's detail and moves its step on (never back). */
    private static void save(JsonObject app, StubServer.Req r, int nextStep) {
        JsonObject detail = app.getAsJsonObject("detail");
        for (java.util.Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("type")) detail.add(e.getKey(), e.getValue());
        }
        int step = str(app, "step").isEmpty() ? 1 : Integer.parseInt(str(app, "step"));
        app.addProperty("step", String.valueOf(Math.max(step, nextStep)));
        app.addProperty("ymd", LocalDate.now().toString());
    }

    /** Why the SN cannot go with a new merchant, or null: it must be the agent's, of the style, and on no other application. */
    private static String snProblem(String sn, String style, JsonObject user, String appId) {
        if (sn.isEmpty()) return "请输入机具SN号";
        JsonObject machine = machine(sn);
        if (machine == null || !str(machine, "phone").equals(str(user, "phone"))) return "该SN号不存在或不属于您";
        if (!style.isEmpty() && !str(machine, "style").equals(style)) return "SN号与所选机具类型不符";
        if (str(machine, "state").equals("2") || str(machine, "state").equals("3")) return "该机具已绑定商户";
        for (JsonObject a : list("merchant_apps")) {
            if (str(a, "id").equals(appId) || !a.has("sn")) continue;
            for (JsonElement e : a.getAsJsonArray("sn")) {
                if (str(e.getAsJsonObject(), "sn").equals(sn)) return "该SN号已用于其他商户申请";
            }
        }
        return null;
    }

    /** A machine by SN: the agents' machines ("machines") or those kept for merchant applications. */
    private static JsonObject machine(String sn) {
        for (String key : new String[]{"machines", "merchant_machines"}) {
            for (JsonObject m : list(key)) if (!sn.isEmpty() && str(m, "sn").equals(sn)) return m;
        }
        return null;
    }

    private static String styleName(String style) {
        for (JsonElement e : data().getAsJsonObject("merchant_cate").getAsJsonArray("styles")) {
            if (str(e.getAsJsonObject(), "style").equals(style)) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private static JsonObject branch(String bank, String no) {
        for (JsonObject b : list("bank_branches")) if (!no.isEmpty() && str(b, "bank").equals(bank) && str(b, "branch_no").equals(no)) return b;
        return null;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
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
