/* Stand-in backend: the actions of machines, transfers, warehouse stock, sub-agents and their machines (issues 7, 13). */
package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.str;
import static stubserver.StubServer.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * State in data.json (merged from data-machine.json): machine_products (style, group, title, icon, cate,
 * color, bonus_flags for the War edition), machines (sn, style, phone = owner, state 1 unbound / 2 bound /
 * 3 activated, repertory_id + box when the machine is warehouse stock, from, ymd, rewarder, merchant data),
 * sn_logs (transfers: sn, from, to, ymd, rewarder, returned), repertories (id, name, phone), repertory_logs
 * (stock-in and warehouse transfers with their SNs and boxes), users[].agent_trades.
 */
final class MachineActions {
    private static final int PAGE = 10;

    private MachineActions() {
    }

    static void init() {
        // ---- machine management ----
        on("sn_index", true, r -> {
            JsonObject o = ok("成功");
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            JsonArray flat = new JsonArray();
            for (JsonObject p : products()) {
                JsonObject item = copy(new JsonObject(), p, "icon", "title", "style");
                for (int state = 1; state <= 3; state++) {
                    String s = String.valueOf(state);
                    item.addProperty("count" + s, machines(m -> own(m, r.user) && str(m, "style").equals(str(p, "style")) && str(m, "state").equals(s)).size());
                }
                groups.computeIfAbsent(str(p, "group"), g -> new JsonArray()).add(item);
                flat.add(copy(new JsonObject(), p, "title", "style"));
            }
            JsonArray lists = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("group", g.getKey());
                group.add("list", g.getValue());
                lists.add(group);
            }
            o.add("lists", lists);
            o.add("list", flat);
            o.addProperty("content", str(data(), "machine_notice"));
            return o;
        });
        on("sn_list", true, r -> {
            List<JsonObject> found = machines(m -> own(m, r.user) && str(m, "style").equals(r.s("style"))
                    && str(m, "state").equals(r.s("type")) && str(m, "sn").contains(r.s("search")));
            JsonArray list = new JsonArray();
            for (JsonObject m : page(found, r.s("page"))) {
                JsonObject p = product(str(m, "style"));
                JsonObject row = copy(new JsonObject(), p, "cate", "color");
                row.addProperty("sn", str(m, "sn"));
                row.addProperty("name", str(m, "merchant_name"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            o.addProperty("all_num", String.valueOf(found.size()));
            return o;
        });
        on("sn_trade_check", true, r -> {
            Object checked = checkTrade(r);
            if (checked instanceof JsonObject) return (JsonObject) checked;
            Trade t = (Trade) checked;
            JsonObject o = ok("成功");
            o.addProperty("trader", str(t.to, "true_name"));
            o.addProperty("count", String.valueOf(t.machines.size()));
            return o;
        });
        on("sn_trade", true, r -> {
            Object checked = checkTrade(r);
            if (checked instanceof JsonObject) return (JsonObject) checked;
            Trade t = (Trade) checked;
            String color = str(product(str(t.machines.get(0), "style")), "color");
            String rewarder = color.equals("red") ? "" : r.s("bonus_type").equals("2") ? str(r.user, "true_name") : str(t.to, "true_name");
            move(t.machines, r.user, t.to, rewarder);
            return ok("划拨成功");
        });

        // ---- War edition ----
        on("War/team_list", true, r -> {
            JsonArray list = new JsonArray();
            List<JsonObject> team = new ArrayList<>();
            for (JsonElement e : data().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (downline(u, r.user) && (str(u, "true_name").contains(r.s("search")) || str(u, "phone").contains(r.s("search")))) team.add(u);
            }
            for (JsonObject u : page(team, r.s("page"))) {
                JsonObject row = copy(new JsonObject(), u, "avatar", "true_name", "phone");
                row.addProperty("agent_id", str(u, "id"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("War/sn_trade_check", true, r -> {
            Object checked = checkWarTrade(r);
            if (checked instanceof JsonObject) return (JsonObject) checked;
            JsonArray flags = product(str(((Trade) checked).machines.get(0), "style")).getAsJsonArray("bonus_flags");
            JsonObject o = ok("成功");
            for (int i = 0; i < 4; i++) o.addProperty("bonus_flag" + (i + 1), flags.get(i).getAsString());
            return o;
        });
        on("War/sn_trade", true, r -> {
            Object checked = checkWarTrade(r);
            if (checked instanceof JsonObject) return (JsonObject) checked;
            Trade t = (Trade) checked;
            JsonArray flags = product(str(t.machines.get(0), "style")).getAsJsonArray("bonus_flags");
            for (int i = 0; i < 4; i++) {
                String flag = flags.get(i).getAsString(), type = r.s("bonus_type" + (i + 1));
                boolean fits = flag.equals("3") ? type.matches("[12]") : type.equals(flag.equals("4") ? "3" : flag);
                if (!fits) return err("奖励归属设置有误");
            }
            // the activation reward (type 2) names who is paid for these machines
            String activation = r.s("bonus_type2");
            String rewarder = activation.equals("1") ? str(r.user, "true_name") : activation.equals("2") ? str(t.to, "true_name") : "";
            move(t.machines, r.user, t.to, rewarder);
            return ok("划拨成功");
        });
        on("War/sn_return", true, r -> {
            JsonObject m = machine(r.s("sn"));
            JsonObject log = null;
            for (JsonElement e : data().getAsJsonArray("sn_logs")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "sn").equals(r.s("sn")) && !str(l, "returned").equals("true")) log = l;
            }
            if (m == null || log == null || !str(log, "from").equals(str(r.user, "phone")) || !str(m, "phone").equals(str(log, "to"))
                    || !product(str(m, "style")).has("bonus_flags")) {
                return err("该终端不可回拨");
            }
            if (!str(m, "state").equals("1")) return err("该终端已绑定商户，不可回拨");
            m.addProperty("phone", str(r.user, "phone"));
            m.addProperty("from", "回拨");
            m.addProperty("ymd", LocalDate.now().toString());
            m.addProperty("rewarder", "");
            log.addProperty("returned", true);
            return ok("回拨成功");
        });

        // ---- all machines and the transfer-out log ----
        on("sn_manage", true, r -> {
            List<JsonObject> found = machines(m -> own(m, r.user) && str(m, "sn").contains(r.s("search"))
                    && (r.s("style").isEmpty() || str(m, "style").equals(r.s("style"))));
            JsonArray list = new JsonArray();
            for (JsonObject m : page(found, r.s("page"))) {
                JsonObject row = row(m);
                row.addProperty("from", str(m, "from"));
                row.addProperty("ymd", str(m, "ymd"));
                row.addProperty("rewarder", str(m, "rewarder"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("sn_trade_log", true, r -> {
            List<JsonObject> found = new ArrayList<>();
            JsonArray logs = data().getAsJsonArray("sn_logs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject l = logs.get(i).getAsJsonObject();
                if (str(l, "from").equals(str(r.user, "phone")) && !str(l, "returned").equals("true") && str(l, "sn").contains(r.s("search"))) found.add(l);
            }
            JsonArray list = new JsonArray();
            for (JsonObject l : page(found, r.s("page"))) {
                JsonObject row = row(machine(str(l, "sn")));
                JsonObject to = user(str(l, "to"));
                row.addProperty("to", str(to, "true_name") + "(" + str(to, "phone") + ")");
                row.addProperty("ymd", str(l, "ymd"));
                row.addProperty("rewarder", str(l, "rewarder"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });

        // ---- warehouse stock ----
        on("repertory_in_index", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : products()) {
                int num = machines(m -> inOwnRepertory(m, r.user) && str(m, "style").equals(str(p, "style"))).size();
                if (num == 0) continue;
                JsonObject row = copy(new JsonObject(), p, "icon");
                row.addProperty("style", Integer.parseInt(str(p, "style")));
                row.addProperty("name", str(p, "title"));
                row.addProperty("num", String.valueOf(num));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("repertory_in_index_sn", true, r -> {
            Map<String, JsonObject> boxes = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject m : machines(m -> inOwnRepertory(m, r.user) && str(m, "style").equals(r.s("style")))) {
                JsonObject box = boxes.computeIfAbsent(str(m, "repertory_id") + "/" + str(m, "box"), k -> {
                    JsonObject b = new JsonObject();
                    b.addProperty("box", str(m, "box") + "（" + str(repertory(str(m, "repertory_id")), "name") + "）");
                    b.add("sn", new JsonArray());
                    b.addProperty("ymd", str(m, "ymd"));
                    return b;
                });
                box.getAsJsonArray("sn").add(str(m, "sn"));
                total++;
            }
            JsonArray list = new JsonArray();
            for (JsonObject b : page(new ArrayList<>(boxes.values()), r.s("page"))) list.add(b);
            JsonObject o = ok("成功");
            o.addProperty("word", "库存共" + total + "台");
            o.add("list", list);
            return o;
        });
        on("repertory_in_list", true, r -> {
            JsonArray list = new JsonArray();
            JsonArray logs = data().getAsJsonArray("repertory_logs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject l = logs.get(i).getAsJsonObject();
                if (!str(l, "phone").equals(str(r.user, "phone"))) continue;
                JsonObject row = repertoryLog(l);
                row.addProperty("order_id", str(l, "order_id"));
                row.addProperty("icon", str(product(str(l, "style")), "icon"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("repertory_in_detail", true, r -> {
            JsonObject l = ownRepertoryLog(r);
            if (l == null) return err("记录不存在");
            JsonObject o = repertoryLog(l);
            for (Map.Entry<String, JsonElement> e : ok("成功").entrySet()) o.add(e.getKey(), e.getValue());
            o.addProperty("order_no", str(l, "order_no"));
            return o;
        });
        on("repertory_in_sn", true, r -> {
            JsonObject l = ownRepertoryLog(r);
            if (l == null) return err("记录不存在");
            Map<String, JsonArray> boxes = new LinkedHashMap<>();
            for (JsonElement e : l.getAsJsonArray("sns")) {
                JsonObject sn = new JsonObject();
                sn.addProperty("sn", str(e.getAsJsonObject(), "sn"));
                boxes.computeIfAbsent(str(e.getAsJsonObject(), "box"), k -> new JsonArray()).add(sn);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> b : boxes.entrySet()) {
                JsonObject box = new JsonObject();
                box.addProperty("parentbox", b.getKey());
                box.add("list", b.getValue());
                list.add(box);
            }
            JsonObject o = ok("成功");
            o.add("boxes", list);
            return o;
        });

        // ---- warehouse-to-warehouse transfer ----
        on("Trade/trade_repertory", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("repertories")) {
                JsonObject rep = e.getAsJsonObject();
                if (!str(rep, "phone").equals(str(r.user, "phone")) || str(rep, "id").equals(r.s("id"))) continue;
                JsonObject row = copy(new JsonObject(), rep, "id", "name");
                row.addProperty("num", String.valueOf(machines(m -> str(m, "repertory_id").equals(str(rep, "id"))).size()));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("Trade/trade_cate", true, r -> {
            JsonObject rep = ownRepertory(r.s("repertory_id"), r.user);
            if (rep == null) return err("仓库不存在");
            JsonArray list = new JsonArray();
            for (JsonObject p : products()) {
                int num = machines(m -> str(m, "repertory_id").equals(str(rep, "id")) && str(m, "style").equals(str(p, "style"))).size();
                if (num == 0) continue;
                JsonObject row = copy(new JsonObject(), p, "title", "style");
                row.addProperty("num", String.valueOf(num));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("Trade/trade_cate_sn", true, r -> {
            JsonObject rep = ownRepertory(r.s("repertory_id"), r.user);
            if (rep == null) return err("仓库不存在");
            Map<String, JsonArray> boxes = new LinkedHashMap<>();
            for (JsonObject m : machines(m -> str(m, "repertory_id").equals(str(rep, "id")) && str(m, "style").equals(r.s("style")))) {
                boxes.computeIfAbsent(str(m, "box"), k -> new JsonArray()).add(str(m, "sn"));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> b : boxes.entrySet()) {
                JsonObject box = new JsonObject();
                box.addProperty("box", b.getKey());
                box.add("sn", b.getValue());
                list.add(box);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("Trade/trade_deal", true, r -> {
            JsonObject from = ownRepertory(r.s("from_repertory_id"), r.user), to = ownRepertory(r.s("to_repertory_id"), r.user);
            if (from == null) return err("请先选择调出仓库");
            if (to == null) return err("请先选择接收仓库");
            if (from == to) return err("调出仓库与接收仓库不能相同");
            if (r.s("sn").isEmpty()) return err("请选择调出终端");
            // PayPasswordDialog's check_code (type 2) marks the pay password as passed; the transfer uses that up
            String checked = str(r.user, "checked_pay_password");
            if (checked.isEmpty() || System.currentTimeMillis() - Long.parseLong(checked) > 10 * 60 * 1000) return err("请先验证支付密码");
            List<JsonObject> moving = new ArrayList<>();
            for (String sn : r.s("sn").split(",")) {
                JsonObject m = machine(sn.trim());
                if (m == null || !str(m, "repertory_id").equals(str(from, "id")) || !str(m, "style").equals(r.s("style"))) {
                    return err("终端" + sn + "不在调出仓库");
                }
                if (!moving.contains(m)) moving.add(m);
            }
            JsonObject log = new JsonObject();
            JsonArray logs = data().getAsJsonArray("repertory_logs");
            log.addProperty("order_id", String.valueOf(logs.size() + 1));
            log.addProperty("order_no", "DB" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            log.addProperty("phone", str(r.user, "phone"));
            log.addProperty("category", "调拨");
            log.addProperty("style", r.s("style"));
            log.addProperty("repertory_id", str(to, "id"));
            log.addProperty("origin_repertory_id", str(from, "id"));
            log.addProperty("ymd", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            JsonArray sns = new JsonArray();
            for (JsonObject m : moving) {
                JsonObject s = copy(new JsonObject(), m, "sn", "box");
                sns.add(s);
                m.addProperty("repertory_id", str(to, "id"));
                m.addProperty("ymd", LocalDate.now().toString());
            }
            log.add("sns", sns);
            logs.add(log);
            r.user.remove("checked_pay_password");
            return ok("调拨成功");
        });

        // ---- sub-agents: the list, adding a new account to one's downline, taking one out ----
        on("Leader/agent_index", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!downline(u, r.user)) continue;
                JsonObject row = copy(new JsonObject(), u, "id", "phone");
                row.addProperty("name", str(u, "true_name"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("Leader/agent_add", true, r -> {
            String phone = r.s("phone");
            if (r.s("name").isEmpty()) return err("请输入姓名");
            if (!phone.matches(StubServer.PHONE)) return err("手机号格式有误");
            if (phone.equals(str(r.user, "phone"))) return err("不能添加自己为代理");
            if (user(phone) != null) return err("该手机号已注册");
            if (str(r.user, "share_code").isEmpty()) return err("游客不能添加代理");
            StubServer.newUser(phone, "", r.user).addProperty("true_name", r.s("name"));
            return ok("添加成功");
        });
        on("Leader/agent_del", true, r -> {
            JsonObject agent = agent(r);
            if (agent == null) return err("该代理不是您的下级");
            agent.addProperty("boss_code", "");
            return ok("删除成功");
        });

        // ---- a sub-agent's machines ----
        on("Leader/agent_sn", true, r -> {
            JsonObject agent = agent(r);
            if (agent == null) return err("该代理不是您的下级");
            JsonArray list = new JsonArray();
            for (JsonObject m : machines(m -> own(m, agent) && str(m, "state").equals(r.s("cate")))) {
                JsonObject row = copy(new JsonObject(), m, "sn", "merchant_name");
                row.addProperty("title", str(product(str(m, "style")), "title"));
                row.addProperty("ymd", str(m, r.s("cate").equals("3") ? "active_ymd" : r.s("cate").equals("2") ? "bind_ymd" : "ymd"));
                list.add(row);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });
        on("Leader/agent_drop_sn", true, r -> {
            JsonObject agent = agent(r);
            if (agent == null) return err("该代理不是您的下级");
            JsonObject m = machine(r.s("sn"));
            if (m == null || !own(m, agent)) return err("该终端不属于该代理");
            if (!str(m, "state").equals("1")) return err("该终端已绑定商户，不可删除");
            List<JsonObject> one = new ArrayList<>();
            one.add(m);
            move(one, agent, r.user, "");
            return ok("删除成功");
        });
        on("Leader/agent_trade", true, r -> {
            JsonObject agent = agent(r);
            if (agent == null) return err("该代理不是您的下级");
            JsonObject o = ok("成功");
            o.add("list", agent.has("agent_trades") ? agent.getAsJsonArray("agent_trades") : new JsonArray());
            return o;
        });
    }

    /** The checked parts of a transfer: the receiver and the machines. */
    private static final class Trade {
        JsonObject to;
        List<JsonObject> machines = new ArrayList<>();
    }

    /** The sender's machines in the comma-joined sn: all its own, unbound, not in a warehouse, of one colour. */
    private static Object ownUnbound(StubServer.Req r, Trade t) {
        if (r.s("sn").isEmpty()) return err("请选择机具");
        for (String sn : r.s("sn").split(",")) {
            JsonObject m = machine(sn.trim());
            if (m == null || !own(m, r.user)) return err("终端" + sn + "不存在");
            if (!str(m, "state").equals("1")) return err("终端" + sn + "已绑定，不可划拨");
            if (!t.machines.isEmpty() && !str(product(str(m, "style")), "color").equals(str(product(str(t.machines.get(0), "style")), "color"))) {
                return err("不同类型不可同时划拨");
            }
            if (!t.machines.contains(m)) t.machines.add(m);
        }
        return t;
    }

    private static Object checkTrade(StubServer.Req r) {
        Trade t = new Trade();
        Object e = ownUnbound(r, t);
        if (e instanceof JsonObject) return e;
        if (product(str(t.machines.get(0), "style")).has("bonus_flags")) return err("战神版终端请通过代理选择划拨");
        String code = r.s("share_code");
        t.to = code.startsWith("QZH") ? StubServer.byShareCode(code.substring(3)) : null;
        if (t.to == null) return err("服务商编号不存在，请核对后重新输入");
        if (t.to == r.user) return err("不能划拨给自己");
        String color = str(product(str(t.machines.get(0), "style")), "color");
        if ((color.equals("green") || color.equals("blue")) && !r.s("bonus_type").matches("[12]")) return err("请选择激活奖励归属");
        return t;
    }

    private static Object checkWarTrade(StubServer.Req r) {
        Trade t = new Trade();
        Object e = ownUnbound(r, t);
        if (e instanceof JsonObject) return e;
        for (JsonObject m : t.machines) {
            if (!product(str(m, "style")).has("bonus_flags")) return err("终端" + str(m, "sn") + "不是战神版");
        }
        for (JsonElement u : data().getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), "id").equals(r.s("agent_id"))) t.to = u.getAsJsonObject();
        }
        if (t.to == null || !downline(t.to, r.user)) return err("请选择您的下级代理");
        return t;
    }

    /** Hands the machines from one account to another and logs each transfer. */
    private static void move(List<JsonObject> machines, JsonObject from, JsonObject to, String rewarder) {
        for (JsonObject m : machines) {
            m.addProperty("phone", str(to, "phone"));
            m.addProperty("from", str(from, "true_name"));
            m.addProperty("ymd", LocalDate.now().toString());
            m.addProperty("rewarder", rewarder);
            JsonObject log = new JsonObject();
            log.addProperty("sn", str(m, "sn"));
            log.addProperty("from", str(from, "phone"));
            log.addProperty("to", str(to, "phone"));
            log.addProperty("ymd", LocalDate.now().toString());
            log.addProperty("rewarder", rewarder);
            log.addProperty("returned", false);
            data().getAsJsonArray("sn_logs").add(log);
        }
    }

    private static List<JsonObject> products() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("machine_products")) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject product(String style) {
        for (JsonObject p : products()) if (str(p, "style").equals(style)) return p;
        return new JsonObject();
    }

    private static List<JsonObject> machines(Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("machines")) if (which.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject machine(String sn) {
        List<JsonObject> found = machines(m -> str(m, "sn").equals(sn));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A terminal the account holds itself (warehouse stock is not among them). */
    private static boolean own(JsonObject m, JsonObject u) {
        return str(m, "repertory_id").isEmpty() && str(m, "phone").equals(str(u, "phone"));
    }

    private static boolean downline(JsonObject u, JsonObject boss) {
        return !str(boss, "share_code").isEmpty() && str(u, "boss_code").equals(str(boss, "share_code")) && !str(u, "visitor").equals("1");
    }

    /** The sub-agent named by the request's id, if it is the user's own downline. */
    private static JsonObject agent(StubServer.Req r) {
        for (JsonElement e : data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "id").equals(r.s("id")) && downline(u, r.user)) return u;
        }
        return null;
    }

    /** A list row of a machine: its product's icon, title, cate and colour with the SN. */
    private static JsonObject row(JsonObject m) {
        JsonObject row = copy(new JsonObject(), product(str(m, "style")), "icon", "title", "cate", "color");
        row.addProperty("sn", str(m, "sn"));
        return row;
    }

    private static <T> List<T> page(List<T> all, String page) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            p = 1;
        }
        int from = (p - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static JsonObject repertory(String id) {
        for (JsonElement e : data().getAsJsonArray("repertories")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject ownRepertory(String id, JsonObject u) {
        JsonObject rep = repertory(id);
        return rep != null && str(rep, "phone").equals(str(u, "phone")) ? rep : null;
    }

    private static boolean inOwnRepertory(JsonObject m, JsonObject u) {
        return !str(m, "repertory_id").isEmpty() && ownRepertory(str(m, "repertory_id"), u) != null;
    }

    private static JsonObject ownRepertoryLog(StubServer.Req r) {
        for (JsonElement e : data().getAsJsonArray("repertory_logs")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "order_id").equals(r.s("order_id")) && str(l, "phone").equals(str(r.user, "phone"))) return l;
        }
        return null;
    }

    /** The fields a stock record shows: product name, kind, count, warehouses and time. */
    private static JsonObject repertoryLog(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(product(str(l, "style")), "title"));
        o.addProperty("category", str(l, "category"));
        o.addProperty("num", String.valueOf(l.getAsJsonArray("sns").size()));
        o.addProperty("repertory", str(repertory(str(l, "repertory_id")), "name"));
        o.addProperty("origin_repertory", str(repertory(str(l, "origin_repertory_id")), "name"));
        o.addProperty("ymd", str(l, "ymd"));
        return o;
    }
}
