/* Stand-in backend: the actions of earnings, withdrawals, bills, wallet report, wallet-mode screens (issue 6 jobs 37-41, issue 10 job 74). */
package stubserver;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
 * State, per user (data-wallet.json "users"): "wallets" [{channel, name, money (fen)}], "bills" [{channel, type "1" income
 * with its earning category "cat" | "2" expense, tag, memo, ymd "yyyy-MM-dd HH:mm:ss", money (fen, positive)}],
 * "bank_name"/"bank_id" (the settlement card, seeded by the security area), "app_money" (wallet-mode balance, fen), "app_trades", "merchant_sns".
 * Rules in data "wallet": min, fee (fen), limit (withdrawals a day), max (fen, one withdrawal), tax (rate), categories.
 */
final class WalletActions {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;
    private static final long PAY_CHECK_MILLIS = 10 * 60 * 1000;

    private WalletActions() {
    }

    static void init() {
        on("Wallet/wallet_index", true, r -> {
            JsonObject o = ok("成功");
            long money = 0;
            JsonArray wallets = new JsonArray();
            for (JsonElement e : arr(r.user, "wallets")) {
                JsonObject w = e.getAsJsonObject(), one = new JsonObject();
                money += fen(w, "money");
                one.addProperty("channel", str(w, "channel"));
                one.addProperty("name", str(w, "name"));
                one.addProperty("money", yuan(fen(w, "money")));
                wallets.add(one);
            }
            o.addProperty("money", yuan(money));
            o.addProperty("all_money", yuan(income(r.user, null)));
            for (String group : new String[]{"list", "list2", "list3"}) {
                JsonArray array = new JsonArray();
                for (JsonElement e : rules().getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!str(c, "group").equals(group)) continue;
                    JsonObject one = StubServer.copy(new JsonObject(), c, "type", "title", "flag");
                    one.addProperty("all_money", yuan(income(r.user, str(c, "type"))));
                    array.add(one);
                }
                JsonObject list = new JsonObject();
                list.add("array", array);
                o.add(group, list);
            }
            o.add("wallet", wallets);
            return o;
        });
        on("Wallet/wallet_cash", true, r -> {
            JsonObject w = wallet(r.user, r.s("channel"));
            if (w == null) return err("钱包不存在");
            JsonObject o = StubServer.copy(ok("成功"), r.user, "bank_name", "bank_id");
            o.addProperty("money", String.valueOf(fen(w, "money")));
            o.addProperty("min", str(rules(), "min"));
            o.addProperty("fee", str(rules(), "fee"));
            o.addProperty("limit", str(rules(), "limit"));
            return o;
        });
        on("Wallet/wallet_atm", true, r -> {
            JsonObject w = wallet(r.user, r.s("channel")), rules = rules();
            if (w == null) return err("钱包不存在");
            // PayPasswordDialog's check_code (type 2) marks the pay password as passed; a withdrawal uses that up
            if (System.currentTimeMillis() - fen(r.user, "checked_pay_password") > PAY_CHECK_MILLIS) return err("请先验证支付密码");
            if (str(r.user, "bank_id").isEmpty()) return err("请先绑定结算卡");
            if (!r.s("money").matches("\\d{1,12}") || Long.parseLong(r.s("money")) <= 0) return err("请输入正确的提现金额");
            long money = Long.parseLong(r.s("money")), fee = fen(rules, "fee");
            if (money < fen(rules, "min")) return err("提现金额最低" + yuan(fen(rules, "min")) + "元");
            if (money > fen(rules, "max")) return err("提现单笔不能超过" + yuan(fen(rules, "max")) + "元");
            if (money > fen(w, "money")) return err("可提现余额不足");
            int today = 0;
            String day = LocalDate.now().toString();
            for (JsonElement e : arr(r.user, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "atm").equals("1") && str(b, "ymd").startsWith(day)) today++;
            }
            if (today >= rules.get("limit").getAsInt()) return err("今日提现次数已用完");
            long tax = new BigDecimal(money - fee).multiply(new BigDecimal(str(rules, "tax"))).longValue();
            w.addProperty("money", fen(w, "money") - money);
            r.user.remove("checked_pay_password");
            String bank = str(r.user, "bank_name") + "(尾号" + tail(str(r.user, "bank_id")) + ")";
            JsonObject bill = bill(str(w, "channel"), "2", "提现", "提现到" + bank + "，手续费" + yuan(fee) + "元，税" + yuan(tax) + "元", money);
            bill.addProperty("atm", "1");
            bill.addProperty("bank", bank);
            arr(r.user, "bills").add(bill);
            JsonObject o = ok("提现成功");
            o.addProperty("money", yuan(money));
            o.addProperty("fee", yuan(fee));
            o.addProperty("tax", yuan(tax));
            o.addProperty("bank", bank);
            return o;
        });
        on("Wallet/wallet_bills", true, r -> {
            String type = r.s("type"), channel = r.s("channel"), ymd = r.s("ymd");
            if (!type.equals("1") && !type.equals("2")) return err("参数错误");
            if (!ymd.isEmpty() && !ymd.matches("\\d{6}")) return err("日期格式有误");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : arr(r.user, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (channel.isEmpty() || str(b, "channel").equals(channel)) all.add(b);
            }
            all.sort((a, b) -> str(b, "ymd").compareTo(str(a, "ymd")));
            String month = ymd.isEmpty() ? null : ymd.substring(0, 4) + "-" + ymd.substring(4);
            if (month == null) { // the newest month of this kind, else this month
                for (JsonObject b : all) if (str(b, "type").equals(type)) { month = str(b, "ymd").substring(0, 7); break; }
                if (month == null) month = LocalDate.now().toString().substring(0, 7);
            }
            long sum1 = 0, sum2 = 0;
            JsonArray list = new JsonArray();
            int skip = (page(r) - 1) * PAGE;
            for (JsonObject b : all) {
                if (!str(b, "ymd").startsWith(month)) continue;
                boolean in = str(b, "type").equals("1");
                if (in) sum1 += fen(b, "money"); else sum2 += fen(b, "money");
                if (!str(b, "type").equals(type) || skip-- > 0 || list.size() >= PAGE) continue;
                JsonObject one = StubServer.copy(new JsonObject(), b, "tag", "memo", "ymd");
                one.addProperty("money", (in ? "+" : "-") + yuan(fen(b, "money")));
                list.add(one);
            }
            JsonObject o = ok("成功");
            o.addProperty("ymd", month);
            o.addProperty("sum1", yuan(sum1));
            o.addProperty("sum2", yuan(sum2));
            o.add("list", list);
            return o;
        });
        on("Wallet/wallet_info", true, r -> {
            String route = r.s("route"), type = r.s("type");
            if (!route.equals("1") && !route.equals("2")) return err("参数错误");
            if (category(type) == null) return err("收益类型不存在");
            Map<String, Long> sums = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonElement e : arr(r.user, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (!str(b, "type").equals("1") || !str(b, "cat").equals(type)) continue;
                sums.merge(str(b, "ymd").substring(0, route.equals("1") ? 10 : 7), fen(b, "money"), Long::sum);
            }
            return periods(sums);
        });
        on("Wallet/wallet_detail", true, r -> {
            JsonObject c = category(r.s("type"));
            String ymd = r.s("ymd");
            if (c == null) return err("收益类型不存在");
            if (!ymd.matches("\\d{4}-\\d{2}(-\\d{2})?")) return err("日期格式有误");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : arr(r.user, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "type").equals("1") && str(b, "cat").equals(r.s("type")) && str(b, "ymd").startsWith(ymd)) found.add(b);
            }
            found.sort((a, b) -> str(b, "ymd").compareTo(str(a, "ymd")));
            JsonArray list = new JsonArray();
            for (JsonObject b : found.subList(Math.min(found.size(), (page(r) - 1) * PAGE), Math.min(found.size(), page(r) * PAGE))) {
                JsonObject one = StubServer.copy(new JsonObject(), b, "tag", "memo", "ymd");
                one.addProperty("txt", str(c, "title"));
                one.addProperty("money", yuan(fen(b, "money")));
                list.add(one);
            }
            JsonObject o = ok("成功");
            o.addProperty("title", str(c, "title"));
            o.addProperty("ymd", ymd);
            o.add("list", list);
            return o;
        });
        on("Wallet/wallet_report", true, r -> {
            Map<String, Long> sums = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonElement e : arr(r.user, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "type").equals("1")) sums.merge(str(b, "ymd").substring(0, 7), fen(b, "money"), Long::sum);
            }
            return periods(sums);
        });
        on("Wallet/wallet_record", true, r -> {
            String channel = r.s("channel");
            List<JsonObject> atms = new ArrayList<>();
            for (JsonElement e : arr(r.user, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "atm").equals("1") && (channel.isEmpty() || str(b, "channel").equals(channel))) atms.add(b);
            }
            atms.sort((a, b) -> str(b, "ymd").compareTo(str(a, "ymd")));
            JsonArray list = new JsonArray();
            for (JsonObject b : atms) {
                JsonObject one = new JsonObject();
                one.addProperty("title", "提现到" + str(b, "bank"));
                one.addProperty("ymd", str(b, "ymd"));
                one.addProperty("money", yuan(fen(b, "money")));
                list.add(one);
            }
            JsonObject o = ok("成功");
            o.add("list", list);
            return o;
        });

        // wallet mode (App module): terminals and the balance withdrawn to Alipay in two steps
        on("App/sn_list", true, r -> {
            JsonObject o = ok("成功");
            o.add("list", arr(r.user, "merchant_sns").deepCopy());
            return o;
        });
        on("App/wallet", true, r -> {
            JsonObject o = ok("成功");
            o.addProperty("money", yuan(fen(r.user, "app_money")));
            return o;
        });
        on("App/atm_check", true, r -> {
            if (r.s("true_name").isEmpty() || r.s("zfb_no").isEmpty()) return err("请填写支付宝信息");
            if (!StubServer.verified(r.user) || !r.s("true_name").equals(str(r.user, "true_name"))) return err("真实姓名与实名认证信息不一致");
            if (!r.s("zfb_no").matches(StubServer.PHONE) && !r.s("zfb_no").matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]+")) return err("支付宝账号格式有误");
            long money;
            try {
                money = new BigDecimal(r.s("money")).movePointRight(2).longValueExact();
            } catch (RuntimeException e) {
                return err("提现金额有误");
            }
            if (money <= 0) return err("提现金额有误");
            if (money > fen(r.user, "app_money")) return err("提现金额超过可提现余额");
            JsonObject trade = new JsonObject();
            String no = "T" + System.currentTimeMillis() + String.format("%04d", StubServer.RANDOM.nextInt(10000));
            trade.addProperty("trade_no", no);
            trade.addProperty("money", money);
            trade.addProperty("zfb_no", r.s("zfb_no"));
            trade.addProperty("status", "0");
            arr(r.user, "app_trades").add(trade);
            JsonObject o = ok("成功");
            o.addProperty("trade_no", no);
            return o;
        });
        on("App/atm", true, r -> {
            for (JsonElement e : arr(r.user, "app_trades")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "trade_no").equals(r.s("trade_no")) || r.s("trade_no").isEmpty()) continue;
                if (!str(t, "status").equals("0")) return err("该笔提现已处理");
                if (fen(t, "money") > fen(r.user, "app_money")) return err("提现金额超过可提现余额");
                r.user.addProperty("app_money", fen(r.user, "app_money") - fen(t, "money"));
                t.addProperty("status", "1");
                t.addProperty("ymd", LocalDateTime.now().format(TIME));
                return ok("提现成功");
            }
            return err("提现订单不存在");
        });
    }

    private static JsonObject rules() {
        return StubServer.data.getAsJsonObject("wallet");
    }

    private static JsonObject category(String type) {
        for (JsonElement e : rules().getAsJsonArray("categories")) {
            if (!type.isEmpty() && str(e.getAsJsonObject(), "type").equals(type)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's array under key, made empty when absent. */
    private static JsonArray arr(JsonObject u, String key) {
        if (!u.has(key) || !u.get(key).isJsonArray()) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    /** The wallet of the channel; the first one when no channel is given. */
    private static JsonObject wallet(JsonObject u, String channel) {
        for (JsonElement e : arr(u, "wallets")) {
            if (channel.isEmpty() || str(e.getAsJsonObject(), "channel").equals(channel)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Income of the user, of one earning category or (null) all. */
    private static long income(JsonObject u, String cat) {
        long sum = 0;
        for (JsonElement e : arr(u, "bills")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "type").equals("1") && (cat == null || str(b, "cat").equals(cat))) sum += fen(b, "money");
        }
        return sum;
    }

    private static JsonObject bill(String channel, String type, String tag, String memo, long money) {
        JsonObject b = new JsonObject();
        b.addProperty("channel", channel);
        b.addProperty("type", type);
        b.addProperty("tag", tag);
        b.addProperty("memo", memo);
        b.addProperty("ymd", LocalDateTime.now().format(TIME));
        b.addProperty("money", money);
        return b;
    }

    private static JsonObject periods(Map<String, Long> sums) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> e : sums.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("ymd", e.getKey());
            one.addProperty("money", yuan(e.getValue()));
            list.add(one);
        }
        JsonObject o = ok("成功");
        o.add("list", list);
        return o;
    }

    private static int page(StubServer.Req r) {
        return r.s("page").matches("\\d{1,4}") && Integer.parseInt(r.s("page")) > 0 ? Integer.parseInt(r.s("page")) : 1;
    }

    private static long fen(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static String yuan(long fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    private static String tail(String card) {
        return card.length() > 4 ? card.substring(card.length() - 4) : card;
    }
}
