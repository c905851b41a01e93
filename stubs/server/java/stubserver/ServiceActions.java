/* Stand-in backend: the actions of dividends, terminal switching, data fee, HCK team, invoices, after-sales, help centre (issue 10). */
package stubserver;

import static stubserver.StubServer.byShareCode;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.err;
import static stubserver.StubServer.files;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

final class ServiceActions {
    private static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");

    private ServiceActions() {
    }

    static void init() {
        red();
        trans("Explore");
        trans("War");
        fee();
        invoice();
        refund();
        hck();
        enterprise();
        help();
    }

    // ---- dividends: pools of a module, month and tier, each with its recipients ----

    private static void red() {
        String[][] exploreTiers = {{"z1", "plus"}, {"z2", "iron"}, {"z3", "z3"}};
        on("Explore/red_index", true, r -> {
            String last = ym(1), me = str(r.user, "phone");
            JsonObject o = ok("成功");
            o.addProperty("txt_url", str(obj("service_red"), "txt_url"));
            BigDecimal all = BigDecimal.ZERO, mineLast = BigDecimal.ZERO, mineAll = BigDecimal.ZERO;
            for (JsonObject pool : pools("Explore", null, null)) {
                BigDecimal mine = money(member(pool, me), "money");
                mineAll = mineAll.add(mine);
                if (ymOf(pool).equals(last)) {
                    all = all.add(sum(pool));
                    mineLast = mineLast.add(mine);
                }
            }
            o.addProperty("this_all", fmt(all));
            o.addProperty("this_all_money", fmt(mineLast));
            o.addProperty("all_seft_red", fmt(mineAll));
            for (String[] t : exploreTiers) {
                List<JsonObject> p = pools("Explore", last, t[0]);
                BigDecimal money = p.isEmpty() ? BigDecimal.ZERO : sum(p.get(0));
                int num = p.isEmpty() ? 0 : p.get(0).getAsJsonArray("members").size();
                o.addProperty("last_" + t[1] + "_money", fmt(money));
                o.addProperty("last_" + t[1] + "_num", String.valueOf(num));
                o.addProperty("last_" + t[1] + "_avarage", fmt(num == 0 ? BigDecimal.ZERO : money.divide(BigDecimal.valueOf(num), 2, RoundingMode.DOWN)));
            }
            return o;
        });
        on("Explore/red_list", true, r -> {
            String ym = r.s("ym").isEmpty() ? ym(1) : r.s("ym");
            if (!Arrays.asList("z1", "z2", "z3").contains(r.s("type"))) return err("分红类型错误");
            JsonObject o = ok("成功");
            JsonArray list = new JsonArray();
            JsonObject mine = null;
            for (JsonObject pool : pools("Explore", ym, r.s("type"))) {
                for (JsonElement e : pool.getAsJsonArray("members")) list.add(copy(new JsonObject(), e.getAsJsonObject(), "name", "code", "money"));
                mine = member(pool, str(r.user, "phone"));
            }
            o.add("list", list);
            o.addProperty("username", str(r.user, "true_name"));
            o.addProperty("money", fmt(money(mine, "money")));
            return o;
        });
        on("War/red_index", true, r -> {
            String year = r.s("year").isEmpty() ? ym(1).substring(0, 4) : r.s("year"), me = str(r.user, "phone");
            TreeSet<String> months = new TreeSet<>();
            BigDecimal all = BigDecimal.ZERO, mine = BigDecimal.ZERO;
            for (JsonObject pool : pools("War", null, null)) {
                if (!ymOf(pool).startsWith(year)) continue;
                months.add(ymOf(pool));
                all = all.add(sum(pool));
                mine = mine.add(money(member(pool, me), "money"));
            }
            JsonObject o = ok("成功");
            o.addProperty("txt_url", str(obj("service_red"), "txt_url"));
            o.addProperty("all_money", fmt(all));
            o.addProperty("all_bonus", fmt(mine));
            String latest = months.isEmpty() ? "" : months.last();
            o.addProperty("ymd", latest.isEmpty() ? year + "年" : latest.substring(0, 4) + "年" + latest.substring(4) + "月");
            for (int i = 1; i <= 3; i++) {
                List<JsonObject> p = latest.isEmpty() ? new ArrayList<>() : pools("War", latest, "war" + i);
                BigDecimal money = p.isEmpty() ? BigDecimal.ZERO : sum(p.get(0));
                int count = p.isEmpty() ? 0 : p.get(0).getAsJsonArray("members").size();
                o.addProperty("war" + i + "_money", fmt(money));
                o.addProperty("war" + i + "_count", String.valueOf(count));
                o.addProperty("war" + i + "_average", fmt(count == 0 ? BigDecimal.ZERO : money.divide(BigDecimal.valueOf(count), 2, RoundingMode.DOWN)));
            }
            return o;
        });
        on("War/red_list", true, r -> {
            String year = r.s("year").isEmpty() ? ym(1).substring(0, 4) : r.s("year"), me = str(r.user, "phone");
            TreeSet<String> months = new TreeSet<>();
            for (JsonObject pool : pools("War", null, null)) if (ymOf(pool).startsWith(year)) months.add(ymOf(pool));
            JsonArray list = new JsonArray();
            for (String m : months.descendingSet()) {
                JsonObject row = new JsonObject();
                row.addProperty("month", m.substring(0, 4) + "-" + m.substring(4));
                for (int i = 1; i <= 3; i++) {
                    BigDecimal mine = BigDecimal.ZERO;
                    for (JsonObject pool : pools("War", m, "war" + i)) mine = mine.add(money(member(pool, me), "money"));
                    row.addProperty(i == 1 ? "war" : "war" + i, fmt(mine));
                }
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
    }

    /** The pools of a module, optionally of one month (yyyyMM) and tier; a pool's month is "ago" months before now. */
    private static List<JsonObject> pools(String m, String ym, String tier) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(obj("service_red"), "pools")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "m").equals(m) && (ym == null || ymOf(p).equals(ym)) && (tier == null || str(p, "tier").equals(tier))) out.add(p);
        }
        return out;
    }

    private static String ymOf(JsonObject pool) { return ym(pool.get("ago").getAsInt()); }

    private static JsonObject member(JsonObject pool, String phone) {
        for (JsonElement e : pool.getAsJsonArray("members")) if (str(e.getAsJsonObject(), "phone").equals(phone)) return e.getAsJsonObject();
        return null;
    }

    private static BigDecimal sum(JsonObject pool) {
        BigDecimal s = BigDecimal.ZERO;
        for (JsonElement e : pool.getAsJsonArray("members")) s = s.add(money(e.getAsJsonObject(), "money"));
        return s;
    }

    // ---- terminal switching: each terminal has a module, a current type and the type it was switched from ----

    private static void trans(String m) {
        on(m + "/trans_type", true, r -> {
            JsonObject o = ok("成功");
            o.add("list", arr(obj("service_trans_types"), m));
            return o;
        });
        on(m + "/trans_list", true, r -> {
            JsonObject type = transType(m, r.s("type"));
            if (type == null) return err("请选择切换类型");
            JsonArray list = new JsonArray();
            for (JsonObject t : terminals(r, m)) {
                if (str(t, "from").isEmpty() && !str(t, "type").equals(r.s("type")) && str(t, "sn").contains(r.s("sn"))) list.add(str(t, "sn"));
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            o.addProperty("txt", str(obj("service_trans_txt"), m));
            return o;
        });
        on(m + "/trans_done", true, r -> {
            JsonObject type = transType(m, r.s("type"));
            if (type == null) return err("请选择切换类型");
            JsonObject t = terminal(r, m, r.s("sn"));
            if (t == null) return err("机具不存在");
            if (!str(t, "from").isEmpty()) return err("该机具已切换，请先撤销");
            if (str(t, "type").equals(r.s("type"))) return err("该机具已是此类型");
            t.addProperty("from", str(t, "type"));
            t.addProperty("type", r.s("type"));
            return ok("切换成功");
        });
        on(m + "/transed_list", true, r -> {
            if (transType(m, r.s("type")) == null) return err("请选择切换类型");
            JsonArray list = new JsonArray();
            for (JsonObject t : terminals(r, m)) {
                if (str(t, "from").isEmpty() || !str(t, "type").equals(r.s("type")) || !str(t, "sn").contains(r.s("sn"))) continue;
                JsonObject from = transType(m, str(t, "from")), row = new JsonObject();
                row.addProperty("sn", str(t, "sn"));
                row.addProperty("flag", "1");
                row.addProperty("cate", from == null ? "" : "原" + str(from, "tag"));
                row.addProperty("color", "blue");
                row.addProperty("name", from == null ? "" : "原费率 " + str(from, "rate"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            o.addProperty("txt", str(obj("service_trans_txt"), m));
            return o;
        });
        on(m + "/trans_revert", true, r -> {
            JsonObject t = terminal(r, m, r.s("sn"));
            if (t == null || str(t, "from").isEmpty() || !str(t, "type").equals(r.s("type"))) return err("该机具未切换");
            t.addProperty("type", str(t, "from"));
            t.addProperty("from", "");
            return ok("撤销成功");
        });
    }

    private static JsonObject transType(String m, String type) {
        for (JsonElement e : arr(obj("service_trans_types"), m)) if (str(e.getAsJsonObject(), "type").equals(type)) return e.getAsJsonObject();
        return null;
    }

    /** The user's terminals of a module (all modules when m is null). */
    private static List<JsonObject> terminals(StubServer.Req r, String m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("service_terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "phone").equals(str(r.user, "phone")) && (m == null || str(t, "m").equals(m))) out.add(t);
        }
        return out;
    }

    private static JsonObject terminal(StubServer.Req r, String m, String sn) {
        for (JsonObject t : terminals(r, m)) if (!sn.isEmpty() && str(t, "sn").equals(sn)) return t;
        return null;
    }

    // ---- data fee: the user's terminals whose fee is not yet handed to a provider (a non-visitor, by "QZH" + referral code) ----

    private static void fee() {
        on("Explore/fee_list", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : terminals(r, null)) {
                if (!str(t, "fee").isEmpty() || !str(t, "sn").contains(r.s("sn"))) continue;
                JsonObject row = copy(new JsonObject(), t, "sn");
                row.addProperty("cate", str(t, "m").equals("War") ? "战神版" : "探索版");
                row.addProperty("color", str(t, "m").equals("War") ? "red" : "green");
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.addProperty("all_num", String.valueOf(list.size()));
            o.add("list", list);
            o.addProperty("txt", str(obj("service_fee"), "txt"));
            return o;
        });
        on("Explore/fee_check", true, r -> {
            Object c = feeCheck(r);
            if (c instanceof JsonObject) return (JsonObject) c;
            JsonObject o = ok("成功");
            o.addProperty("agent_name", str(byShareCode(r.s("hx_code").substring(3)), "true_name"));
            return o;
        });
        on("Explore/fee_done", true, r -> {
            Object c = feeCheck(r);
            if (c instanceof JsonObject) return (JsonObject) c;
            for (Object t : (List<?>) c) ((JsonObject) t).addProperty("fee", r.s("hx_code"));
            return ok("设置成功");
        });
    }

    /** The terminals named by "sn" (comma-joined), or the refusal. */
    private static Object feeCheck(StubServer.Req r) {
        String code = r.s("hx_code");
        JsonObject to = code.startsWith("QZH") ? byShareCode(code.substring(3)) : null;
        if (to == null) return err("服务商编号不存在");
        if (to == r.user) return err("不能划拨给自己");
        if (r.s("sn").isEmpty()) return err("请先选择");
        List<JsonObject> out = new ArrayList<>();
        for (String sn : r.s("sn").split(",")) {
            JsonObject t = terminal(r, null, sn);
            if (t == null || !str(t, "fee").isEmpty()) return err("机具" + sn + "不可设置");
            out.add(t);
        }
        if (out.size() > 10) return err("最多选择10个");
        return out;
    }

    // ---- monthly invoices: a payout per user, month and channel; the user uploads an invoice and submits it ----

    private static void invoice() {
        on("Invoice/order", true, r -> {
            JsonObject month = invoiceMonth(r);
            BigDecimal money = money(month, "money");
            JsonObject o = ok("成功");
            o.addProperty("start", ym(maxAgo(r)));
            o.addProperty("money", fmt(money));
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(obj("service_invoice"), "types")) {
                JsonObject t = e.getAsJsonObject(), row = copy(new JsonObject(), t, "id", "name", "money_title", "tax_title");
                BigDecimal tax = money.multiply(new BigDecimal(str(t, "rate"))).setScale(2, RoundingMode.HALF_UP);
                row.addProperty("tax", fmt(tax));
                row.addProperty("money", fmt(money.subtract(tax)));
                list.add(row);
            }
            o.add("list", list);
            o.addProperty("focus", str(month, "type"));
            o.addProperty("invoice", str(month, "invoice"));
            o.addProperty("certificate", str(month, "certificate"));
            o.addProperty("status", str(month, "status"));
            return o;
        });
        on("Invoice/order_file", true, r -> upload(r, "invoice"));
        on("Invoice/order_submit", true, r -> {
            JsonObject month = invoiceMonth(r);
            if (month == null || money(month, "money").signum() <= 0) return err("本月暂无可开票金额");
            if (str(month, "status").equals("2") || str(month, "status").equals("4")) return err("本月发票已提交");
            if (r.s("invoice").isEmpty()) return err("请上传发票");
            boolean known = false;
            for (JsonElement e : arr(obj("service_invoice"), "types")) known |= str(e.getAsJsonObject(), "id").equals(r.s("type"));
            if (!known) return err("请选择发票类型");
            month.addProperty("invoice", r.s("invoice"));
            month.addProperty("type", r.s("type"));
            month.addProperty("status", "2");
            return ok("提交成功");
        });
    }

    /** The user's payout record of the request's month (ymd, default last month) and channel (cate). */
    private static JsonObject invoiceMonth(StubServer.Req r) {
        String ym = r.s("ymd").isEmpty() ? ym(1) : r.s("ymd"), cate = r.s("cate").isEmpty() ? "1" : r.s("cate");
        for (JsonElement e : arr(obj("service_invoice"), "months")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "phone").equals(str(r.user, "phone")) && ym(m.get("ago").getAsInt()).equals(ym) && str(m, "cate").equals(cate)) return m;
        }
        return null;
    }

    private static int maxAgo(StubServer.Req r) {
        int max = 1;
        for (JsonElement e : arr(obj("service_invoice"), "months")) {
            if (str(e.getAsJsonObject(), "phone").equals(str(r.user, "phone"))) max = Math.max(max, e.getAsJsonObject().get("ago").getAsInt());
        }
        return max;
    }

    // ---- after-sales: requests on the user's own terminals, each with a problem, photos and a state ----

    private static void refund() {
        on("Refund/refund_info", true, r -> {
            JsonObject t = terminal(r, null, r.s("sn"));
            if (t == null) return err("机具不存在或不属于您");
            JsonObject o = ok("成功");
            o.addProperty("method", str(obj("service_refund_methods"), str(t, "m")));
            return o;
        });
        on("Refund/refund_file", true, r -> upload(r, "refund"));
        on("Refund/refund_submit", true, r -> {
            JsonObject t = terminal(r, null, r.s("sn"));
            if (t == null) return err("机具不存在或不属于您");
            if (r.s("short_desc").isEmpty()) return err("请选择机具问题");
            JsonArray images = r.p.has("images") && r.p.get("images").isJsonArray() ? r.p.getAsJsonArray("images") : new JsonArray();
            if (images.size() == 0 || images.size() > 2) return err("请上传1至2张故障凭证");
            JsonObject req = r.s("id").isEmpty() ? null : refundOf(r, r.s("id"));
            if (!r.s("id").isEmpty() && (req == null || !str(req, "status").equals("1"))) return err("该售后单不可修改");
            if (req == null) {
                req = new JsonObject();
                JsonArray all = data.getAsJsonArray("service_refunds");
                req.addProperty("id", String.valueOf(all.size() + 1));
                req.addProperty("phone", str(r.user, "phone"));
                req.addProperty("status", "1");
                all.add(req);
            }
            req.addProperty("sn", r.s("sn"));
            req.addProperty("method", str(obj("service_refund_methods"), str(t, "m")));
            req.addProperty("short_desc", r.s("short_desc"));
            req.add("images", images);
            req.addProperty("desc", r.s("desc").length() > 70 ? r.s("desc").substring(0, 70) : r.s("desc"));
            req.addProperty("ymd", LocalDate.now().toString());
            return ok("提交成功");
        });
        on("Refund/refund_list", true, r -> {
            JsonArray list = new JsonArray();
            JsonArray all = data.getAsJsonArray("service_refunds");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject req = all.get(i).getAsJsonObject();
                if (!str(req, "phone").equals(str(r.user, "phone"))) continue;
                JsonObject row = copy(new JsonObject(), req, "id", "sn", "ymd");
                row.addProperty("title", str(req, "short_desc") + " · " + str(obj("service_refund_states"), str(req, "status")));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("Refund/refund_detail", true, r -> {
            JsonObject req = refundOf(r, r.s("id"));
            if (req == null) return err("售后单不存在");
            JsonObject o = ok("成功"), detail = copy(new JsonObject(), req, "sn", "method", "short_desc", "desc");
            detail.add("images", req.get("images"));
            o.add("detail", detail);
            o.addProperty("status", str(req, "status"));
            return o;
        });
    }

    private static JsonObject refundOf(StubServer.Req r, String id) {
        for (JsonElement e : data.getAsJsonArray("service_refunds")) {
            JsonObject req = e.getAsJsonObject();
            if (str(req, "id").equals(id) && str(req, "phone").equals(str(r.user, "phone"))) return req;
        }
        return null;
    }

    // ---- HCK teams: a leader, a size, members and join requests ----

    private static void hck() {
        on("Hck/hck_index", true, r -> {
            JsonObject team = teamOf(r, "");
            JsonObject o = ok("成功");
            o.addProperty("id", team == null ? "" : str(team, "id"));
            o.addProperty("title", team == null ? "" : str(team, "name") + "（" + team.getAsJsonArray("members").size() + "/" + str(team, "size") + "人）");
            o.addProperty("name", team == null ? str(r.user, "true_name") + "的团队" : str(team, "name"));
            o.addProperty("banner", str(obj("service_hck"), "banner"));
            return o;
        });
        on("Hck/hck_create", true, r -> {
            String name = r.s("name").trim();
            if (name.isEmpty()) return err("请输入团队名称");
            if (teamOf(r, "") != null) return err("您已创建团队");
            JsonArray teams = arr(obj("service_hck"), "teams");
            for (JsonElement e : teams) if (str(e.getAsJsonObject(), "name").equals(name)) return err("团队名称已被使用");
            JsonObject team = new JsonObject();
            team.addProperty("id", String.valueOf(teams.size() + 1));
            team.addProperty("leader", str(r.user, "phone"));
            team.addProperty("name", name);
            team.addProperty("size", str(obj("service_hck"), "size"));
            team.add("members", new JsonArray());
            team.add("applicants", new JsonArray());
            teams.add(team);
            return ok("创建成功");
        });
        on("Hck/hck_agents", true, r -> {
            JsonObject team = teamOf(r, r.s("team_id"));
            if (team == null) return err("团队不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : team.getAsJsonArray(r.s("type").equals("1") ? "members" : "applicants")) {
                list.add(copy(new JsonObject(), e.getAsJsonObject(), "id", "avatar", "true_name", "share_code", "joint_times"));
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("Hck/hck_agent_accept", true, r -> {
            JsonObject team = teamOf(r, r.s("team_id"));
            if (team == null) return err("团队不存在");
            JsonArray members = team.getAsJsonArray("members");
            if (members.size() >= team.get("size").getAsInt()) return err("团队人数已满");
            JsonObject agent = take(team.getAsJsonArray("applicants"), r.s("agent_id"));
            if (agent == null) return err("该申请已处理");
            members.add(agent);
            JsonObject o = ok("已同意");
            o.addProperty("flag", members.size() >= team.get("size").getAsInt());
            return o;
        });
        on("Hck/hck_agent_reject", true, r -> {
            JsonObject team = teamOf(r, r.s("team_id"));
            if (team == null) return err("团队不存在");
            return take(team.getAsJsonArray("applicants"), r.s("agent_id")) == null ? err("该申请已处理") : ok("已拒绝");
        });
        on("Hck/hck_agent_drop", true, r -> {
            JsonObject team = teamOf(r, r.s("team_id"));
            if (team == null) return err("团队不存在");
            return take(team.getAsJsonArray("members"), r.s("agent_id")) == null ? err("该成员不在团队中") : ok("已移除");
        });
    }

    /** The team of that id led by the user; with no id, the user's own team. */
    private static JsonObject teamOf(StubServer.Req r, String id) {
        for (JsonElement e : arr(obj("service_hck"), "teams")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "leader").equals(str(r.user, "phone")) && (id.isEmpty() || str(t, "id").equals(id))) return t;
        }
        return null;
    }

    /** Removes and returns the entry of that id. */
    private static JsonObject take(JsonArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i).getAsJsonObject(), "id").equals(id)) return list.remove(i).getAsJsonObject();
        }
        return null;
    }

    // ---- enterprise verification: one record per user, submitted for review ----

    private static void enterprise() {
        on("Invoice/detail", true, r -> {
            JsonObject rec = r.user.has("enterprise") ? r.user.getAsJsonObject("enterprise") : null;
            JsonObject o = ok("成功");
            o.addProperty("file_url", str(obj("service_enterprise"), "file_url"));
            if (rec != null) o.add("detail", copy(new JsonObject(), rec, "true_name", "license_name", "license_no", "manager", "manager_account", "bank_pca", "bank_type"));
            o.addProperty("status", str(rec, "status"));
            return o;
        });
        on("Invoice/invoice_file", true, r -> {
            if (!r.s("image_num").equals("1") && !r.s("image_num").equals("2")) return err("图片类型错误");
            return upload(r, "licence");
        });
        on("Invoice/reg", true, r -> {
            JsonObject rec = r.user.has("enterprise") ? r.user.getAsJsonObject("enterprise") : null;
            if (rec != null && str(rec, "status").equals("4")) return err("您已通过企业认证");
            if (rec != null && str(rec, "status").equals("1")) return err("企业认证审核中，请勿重复提交");
            String[] keys = {"license_img", "open_license_img", "true_name", "license_name", "license_no", "manager", "manager_account", "bank_pca", "bank_type"};
            for (String k : keys) if (r.s(k).trim().isEmpty()) return err("请完善企业认证信息");
            if (!r.s("license_no").matches("[0-9A-Z]{18}")) return err("统一社会信用代码应为18位数字或大写字母");
            if (!r.s("manager_account").matches("\\d{8,30}")) return err("对公账号格式有误");
            rec = copy(new JsonObject(), r.p, keys);
            rec.addProperty("status", "1");
            r.user.add("enterprise", rec);
            return ok("提交成功");
        });
    }

    // ---- help centre: categories of questions, the often-asked ones, search by title ----

    private static void help() {
        on("service_center", true, r -> {
            String search = r.s("search");
            JsonArray list = new JsonArray(), often = new JsonArray();
            for (JsonElement e : arr(obj("service_help"), "list")) {
                JsonObject cat = e.getAsJsonObject(), out = copy(new JsonObject(), cat, "title");
                JsonArray subs = new JsonArray();
                for (JsonElement q : cat.getAsJsonArray("sub_list")) {
                    JsonObject question = q.getAsJsonObject();
                    if (!str(question, "title").contains(search)) continue;
                    subs.add(copy(new JsonObject(), question, "title", "detail"));
                    if (str(question, "often").equals("true")) often.add(copy(new JsonObject(), question, "title", "detail"));
                }
                out.add("sub_list", subs);
                if (search.isEmpty() || subs.size() > 0) list.add(out);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            o.add("often_list", often);
            return o;
        });
    }

    // ---- helpers ----

    /** Keeps an uploaded picture and answers its address as img_url. */
    static JsonObject upload(StubServer.Req r, String prefix) {
        if (r.file == null || r.file.length == 0) return err("请选择图片");
        String name = "service-" + prefix + (++StubServer.uploads) + ".jpg";
        files.put(name, r.file);
        JsonObject o = ok("上传成功");
        o.addProperty("img_url", "{base}files/" + name);
        return o;
    }

    /** yyyyMM of the month that many months before now. */
    static String ym(int ago) { return LocalDate.now().minusMonths(ago).format(YM); }

    static JsonObject obj(String key) { return data.getAsJsonObject(key); }

    static JsonArray arr(JsonObject o, String key) { return o != null && o.has(key) ? o.getAsJsonArray(key) : new JsonArray(); }

    static BigDecimal money(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String fmt(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
}
