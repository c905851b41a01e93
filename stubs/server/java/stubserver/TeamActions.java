/* Stand-in backend: the actions of points, posters, coupon codes, ranks, providers, merchants, trade statistics (issue 8). */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

final class TeamActions {
    private TeamActions() {
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd"), MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    static final int PAGE = 10;

    static void init() {
        // ---- trade statistics ----
        on("trade_index", true, r -> {
            YearMonth ym = r.s("ymd").isEmpty() ? YearMonth.now() : YearMonth.parse(r.s("ymd"), MONTH);
            JsonObject o = ok("成功");
            o.addProperty("ymd", ym.toString());
            o.add("self", stats(r.user, List.of(r.user), ym));
            o.add("team", stats(r.user, selfAndTeam(r.user), ym));
            return o;
        });
        on("trade_history", true, r -> {
            YearMonth ym = r.s("ymd").isEmpty() ? YearMonth.now() : YearMonth.parse(r.s("ymd"), MONTH);
            JsonObject o = ok("成功");
            o.addProperty("all_money", fmt(sum(trades(selfAndTeam(r.user), t -> !YearMonth.from(date(t)).isAfter(ym)))));
            return o;
        });
        on("trade_agents", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : selfAndTeam(r.user)) {
                if (!r.s("search").isEmpty() && !name(u).contains(r.s("search")) && !str(u, "phone").contains(r.s("search"))) continue;
                JsonObject a = copy(new JsonObject(), u, "id", "phone");
                a.addProperty("name", name(u));
                a.addProperty("phone_cover", cover(str(u, "phone")));
                a.addProperty("boss", u == r.user ? "我自己" : "");
                a.addProperty("ymd", date(u.get("reg")).toString());
                list.add(a);
            }
            return withList(ok("成功"), list);
        });
        on("trade_info", true, r -> {
            JsonObject m = member(r);
            if (m == null) return err("无权查看该成员");
            boolean day = r.s("type").equals("1");
            List<JsonObject> one = List.of(m);
            TreeSet<String> keys = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject t : trades(one, t -> true)) keys.add(key(date(t), day));
            for (JsonObject s : sns(one, s -> true)) keys.add(key(date(s), day));
            JsonArray list = new JsonArray();
            for (String k : page(new ArrayList<>(keys), r)) {
                JsonObject row = new JsonObject();
                row.addProperty("ymd", k);
                row.addProperty("trade_money", fmt(sum(trades(one, t -> key(date(t), day).equals(k)))));
                row.addProperty("check_num", String.valueOf(sns(one, s -> key(date(s), day).equals(k) && str(s, "cate").equals("1")).size()));
                row.addProperty("check_num2", String.valueOf(sns(one, s -> key(date(s), day).equals(k) && str(s, "cate").equals("2")).size()));
                row.addProperty("service_num", String.valueOf(sns(one, s -> key(date(s), day).compareTo(k) <= 0).size()));
                list.add(row);
            }
            return withList(ok("成功"), list);
        });
        on("trade_detail", true, r -> {
            JsonObject m = member(r);
            if (m == null) return err("无权查看该成员");
            Map<String, BigDecimal> sums = new LinkedHashMap<>();
            for (JsonObject t : trades(List.of(m), t -> inPeriod(t, r))) sums.merge(str(t, "channel") + "/" + str(t, "style"), money(t), BigDecimal::add);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
                String[] cs = e.getKey().split("/");
                JsonObject row = new JsonObject();
                row.addProperty("group", label("channels", cs[0]));
                row.addProperty("name", label("products", cs[1]));
                row.addProperty("money", fmt(e.getValue()));
                row.addProperty("style", cs[1]);
                list.add(row);
            }
            JsonObject o = withList(ok("成功"), list);
            o.addProperty("title", name(m) + " " + r.s("ymd") + " 交易额");
            return o;
        });
        on("trade_cate", true, r -> {
            JsonObject m = member(r);
            if (m == null) return err("无权查看该成员");
            Map<String, BigDecimal> sums = new LinkedHashMap<>();
            for (JsonObject t : trades(List.of(m), t -> inPeriod(t, r) && str(t, "style").equals(r.s("style")))) sums.merge(str(t, "card_type"), money(t), BigDecimal::add);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("name", label("cards", e.getKey()));
                row.addProperty("money", fmt(e.getValue()));
                list.add(row);
            }
            JsonObject o = withList(ok("成功"), list);
            o.addProperty("title", label("products", r.s("style")) + " " + r.s("ymd"));
            return o;
        });
        on("trade_sn", true, r -> {
            JsonObject m = member(r);
            if (m == null) return err("无权查看该成员");
            JsonArray list = new JsonArray();
            for (JsonObject s : sns(List.of(m), s -> inPeriod(s, r) && str(s, "cate").equals(r.s("cate")))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(s, "sn"));
                row.addProperty("num", label("products", str(s, "style")));
                list.add(row);
            }
            return withList(ok("成功"), list);
        });

        // ---- leaderboards: this month (type 1) or last month (type 2), by trade (cate 1) or activations (cate 2) ----
        on("Team/rank", true, r -> {
            YearMonth ym = YearMonth.now().minusMonths(r.s("type").equals("2") ? 1 : 0);
            boolean trade = !r.s("cate").equals("2");
            List<JsonObject> board = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (str(u, "visitor").equals("1")) continue;
                List<JsonObject> one = List.of(u);
                BigDecimal score = trade ? sum(trades(one, t -> YearMonth.from(date(t)).equals(ym)))
                        : BigDecimal.valueOf(sns(one, s -> YearMonth.from(date(s)).equals(ym)).size());
                JsonObject row = new JsonObject();
                row.addProperty("name", name(u));
                row.addProperty("avatar", str(u, "avatar"));
                row.addProperty("num", trade ? fmt(score) : score.toString());
                row.addProperty("score", score);
                row.addProperty("phone", str(u, "phone"));
                board.add(row);
            }
            board.sort((a, b) -> b.get("score").getAsBigDecimal().compareTo(a.get("score").getAsBigDecimal()));
            JsonArray list = new JsonArray();
            JsonObject me = null;
            for (int i = 0; i < board.size(); i++) {
                JsonObject row = board.get(i);
                row.addProperty("rank", String.valueOf(i + 1));
                if (str(row, "phone").equals(str(r.user, "phone"))) me = row;
                row.remove("score");
                row.remove("phone");
                list.add(row);
            }
            JsonObject o = withList(ok("成功"), list);
            o.add("me", me);
            return o;
        });

        // ---- points: balance and goods, transfer to a member, machines for a member, history ----
        on("Team/point_goods", true, r -> {
            JsonObject o = ok("成功");
            o.addProperty("points", points(r.user).toPlainString());
            JsonArray list = new JsonArray();
            for (JsonElement e : team().getAsJsonArray("point_goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("points", points(r.user).toPlainString());
                list.add(g);
            }
            return withList(o, list);
        });
        on("Team/point_trans_history", true, r -> {
            JsonObject o = ok("成功");
            JsonArray history = new JsonArray(), found = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : team().getAsJsonArray("point_transfers")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "from").equals(str(r.user, "phone")) && !seen.contains(str(t, "to"))) {
                    seen.add(0, str(t, "to"));
                    history.add(memberRow(user(str(t, "to"))));
                }
            }
            String q = r.s("search");
            if (!q.isEmpty()) {
                for (JsonElement e : data.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u == r.user || str(u, "visitor").equals("1") || str(u, "true_name").isEmpty()) continue;
                    if (str(u, "true_name").contains(q) || str(u, "phone").equals(q) || str(u, "share_code").equals(q)) found.add(memberRow(u));
                }
            }
            o.add("history_list", history);
            o.add("search_list", found);
            return o;
        });
        on("Team/point_trans", true, r -> {
            JsonObject to = null;
            for (JsonElement e : data.getAsJsonArray("users")) if (str(e.getAsJsonObject(), "id").equals(r.s("uid"))) to = e.getAsJsonObject();
            if (to == null || to == r.user || str(to, "visitor").equals("1")) return err("请选择转让对象");
            if (!r.s("score").matches("[1-9]\\d{0,8}")) return err("请输入正确的积分数量");
            BigDecimal score = new BigDecimal(r.s("score")), left = points(r.user).subtract(score);
            if (left.signum() < 0) return err("积分不足");
            if (left.compareTo(MIN_POINTS) < 0) return err("转让后账户名下积分不足" + MIN_POINTS + "分");
            r.user.addProperty("points", left.toPlainString());
            to.addProperty("points", points(to).add(score).toPlainString());
            JsonObject t = new JsonObject();
            t.addProperty("from", str(r.user, "phone"));
            t.addProperty("to", str(to, "phone"));
            t.addProperty("score", score.toPlainString());
            team().getAsJsonArray("point_transfers").add(t);
            log(r.user, "转让给" + name(to), "-" + score);
            log(to, name(r.user) + "转入", "+" + score);
            return ok("转让成功");
        });
        on("Team/point_trade", true, r -> {
            JsonObject good = null;
            for (JsonElement e : team().getAsJsonArray("point_goods")) if (str(e.getAsJsonObject(), "id").equals(r.s("good_id"))) good = e.getAsJsonObject();
            if (good == null) return err("商品不存在");
            JsonObject to = byShareCode(r.s("share_code"));
            if (to == null) return err("请选择兑换对象");
            int num = r.s("num").matches("\\d{1,6}") ? Integer.parseInt(r.s("num")) : 0;
            int start = Integer.parseInt(str(good, "start_num")), plug = Integer.parseInt(str(good, "plug"));
            if (num < start || (num - start) % plug != 0) return err("兑换数量有误");
            BigDecimal cost = new BigDecimal(str(good, "unit_price")).movePointLeft(2).multiply(BigDecimal.valueOf(num)).stripTrailingZeros();
            if (points(r.user).compareTo(cost) < 0) return err("积分不足");
            r.user.addProperty("points", points(r.user).subtract(cost).toPlainString());
            JsonObject order = new JsonObject();
            order.addProperty("phone", str(to, "phone"));
            order.addProperty("from", str(r.user, "phone"));
            order.addProperty("good_id", str(good, "id"));
            order.addProperty("title", str(good, "title"));
            order.addProperty("num", num);
            order.addProperty("ymd", LocalDate.now().toString());
            team().getAsJsonArray("point_orders").add(order);
            log(r.user, "兑换" + str(good, "title") + num + "台给" + name(to), "-" + cost.toPlainString());
            return ok("兑换成功");
        });
        on("Team/point_log", true, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : team().getAsJsonArray("point_log")) if (str(e.getAsJsonObject(), "phone").equals(str(r.user, "phone"))) mine.add(0, e.getAsJsonObject());
            JsonArray list = new JsonArray();
            for (JsonObject l : page(mine, r)) {
                JsonObject row = copy(new JsonObject(), l, "title", "points");
                row.addProperty("ymd", date(l.get("at")).toString());
                list.add(row);
            }
            return withList(ok("成功"), list);
        });

        // ---- posters and the invitation card: the account's name, codes and QR picture ----
        on("Team/advertise", true, r -> {
            if (str(r.user, "share_code").isEmpty()) return err("游客账号没有推荐码");
            JsonObject o = copy(ok("成功"), r.user, "true_name", "share_code", "phone");
            String name = "team-qr-" + str(r.user, "share_code") + ".png";
            files.put(name, qrPng(str(r.user, "share_code")));
            o.addProperty("qrcode", "{base}files/" + name);
            JsonObject ad = team().getAsJsonObject("advertise");
            o.addProperty("top_banner", str(ad, "top_banner"));
            o.add("lists", ad.get("lists"));
            return o;
        });

        // ---- merchants: the list (cate 1 all, 2 activated, 3 not yet), lock, detail, tags and memo, phone, transfer, SN unbinding, trade records ----
        on("Team/shop_index", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject shop : shops(r.user)) {
                boolean active = !shopSns(shop).isEmpty() || !trades(List.of(r.user), t -> str(t, "shop").equals(str(shop, "id"))).isEmpty();
                if (r.s("cate").equals("2") && !active || r.s("cate").equals("3") && active) continue;
                if (!r.s("style").isEmpty() && shopSns(shop).stream().noneMatch(sn -> str(sn, "style").equals(r.s("style")))) continue;
                if (!r.s("tag").isEmpty() && !tagsOf(shop).containsAll(List.of(r.s("tag").split(",")))) continue;
                list.add(shop);
            }
            YearMonth now = YearMonth.now();
            Comparator<JsonObject> byMoney = Comparator.comparing(sh -> shopMoney(sh, now));
            if (r.s("order_type").equals("1")) list.sort(byMoney.reversed());
            else if (r.s("order_type").equals("2")) list.sort(byMoney);
            else if (r.s("order_type").equals("3")) list.sort((a, b) -> date(b.get("reg")).compareTo(date(a.get("reg"))));
            JsonArray rows = new JsonArray();
            for (JsonObject shop : list) {
                JsonObject row = copy(new JsonObject(), shop, "id", "icon", "merchant_name", "merchant_no", "username", "repeat", "overdue", "moverdue");
                row.addProperty("reg", date(shop.get("reg")).toString());
                BigDecimal m = shopMoney(shop, now), last = shopMoney(shop, now.minusMonths(1));
                row.addProperty("money", fmt(m));
                row.addProperty("compare", last.signum() == 0 ? (m.signum() > 0 ? 100 : 0) : m.subtract(last).multiply(BigDecimal.valueOf(100)).divide(last, 0, RoundingMode.HALF_UP).intValue());
                List<JsonObject> sns = shopSns(shop);
                row.addProperty("sn", sns.isEmpty() ? "" : str(sns.get(0), "sn"));
                rows.add(row);
            }
            JsonObject o = withList(ok("成功"), rows);
            o.addProperty("merchant_lock", str(r.user, "merchant_lock").isEmpty() ? "2" : str(r.user, "merchant_lock"));
            String card = str(r.user, "card_id");
            o.addProperty("suffix", card.length() >= 6 ? card.substring(card.length() - 6) : "");
            return o;
        });
        on("lock_merchant", true, r -> {
            if (!r.s("flag").matches("[12]")) return err("参数错误");
            if (r.s("flag").equals("1") && str(r.user, "card_id").length() < 6) return err("请先完成实名认证");
            r.user.addProperty("merchant_lock", r.s("flag"));
            return ok(r.s("flag").equals("1") ? "商户数据已锁定" : "商户数据已解锁");
        });
        on("Team/tags", true, r -> {
            JsonObject o = ok("成功");
            o.add("tags", team().get("tags"));
            return o;
        });
        on("Team/shop_detail", true, r -> {
            JsonObject shop = shop(r);
            if (shop == null) return err("商户不存在");
            JsonObject o = copy(ok("成功"), shop, "icon", "username", "tag", "memo", "pos_no", "merchant_name");
            List<JsonObject> sns = shopSns(shop);
            o.addProperty("title", sns.isEmpty() ? "无" : label("products", str(sns.get(0), "style")));
            o.addProperty("sn", sns.isEmpty() ? "" : str(sns.get(0), "sn"));
            o.addProperty("unbind", !sns.isEmpty());
            o.addProperty("state", sns.isEmpty() ? "待激活" : "已激活");
            o.addProperty("reg", date(shop.get("reg")).toString());
            o.addProperty("phone", str(shop, "shop_phone"));
            o.addProperty("fix_phone", shop.get("fix_phone").getAsBoolean());
            o.addProperty("all_money", fmt(sum(filter(shopTrades(shop), t -> true))));
            return o;
        });
        on("Team/shop_edit", true, r -> {
            JsonObject shop = shop(r);
            if (shop == null) return err("商户不存在");
            for (String tag : r.s("tag").isEmpty() ? new String[0] : r.s("tag").split(",")) {
                if (!team().getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag))) return err("标签不存在：" + tag);
            }
            if (r.s("memo").length() > 50) return err("备注不能超过50字");
            shop.addProperty("tag", r.s("tag"));
            shop.addProperty("memo", r.s("memo"));
            return ok("保存成功");
        });
        on("Team/shop_detail_submit_phone", true, r -> {
            JsonObject shop = shop(r);
            if (shop == null) return err("商户不存在");
            if (!r.s("phone_num").equals(str(shop, "shop_phone"))) return err("手机号与商户预留手机号不一致");
            shop.addProperty("fix_phone", false);
            return ok("手机号已确认");
        });
        on("Team/shop_trans", true, r -> {
            JsonObject shop = shop(r);
            if (shop == null) return err("商户不存在");
            JsonObject to = byShareCode(r.s("share_code"));
            if (to == null || !teamOf(r.user).contains(to)) return err("只能转给自己团队的成员");
            shop.addProperty("phone", str(to, "phone"));
            for (JsonObject sn : shopSns(shop)) sn.addProperty("phone", str(to, "phone"));
            return ok("转移成功");
        });
        on("Team/shop_unbind_sms", true, r -> {
            if (shop(r) == null) return err("商户不存在");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            sms.put(str(r.user, "phone"), code);
            // The code is only printed to the server's standard output; this stub sends no text
            // message, so a tester reads the code from the console. checkSms later compares the
            // request's code against the value stored in sms under the user's phone.
            System.out.println("SMS to " + str(r.user, "phone") + ": " + code);
            return ok("验证码已发送");
        });
        on("Team/shop_unbind_sn", true, r -> {
            JsonObject shop = shop(r);
            if (shop == null) return err("商户不存在");
            List<JsonObject> sns = shopSns(shop);
            if (sns.isEmpty()) return err("该商户没有可解绑的SN");
            JsonObject e = checkSms(str(r.user, "phone"), r.s("sms_code"));
            if (e != null) return e;
            sns.get(0).addProperty("shop", "");
            return ok("解绑成功");
        });
        on("Team/shop_trade_list", true, r -> {
            JsonObject shop = shop(r);
            if (shop == null) return err("商户不存在");
            boolean day = r.s("type").equals("1");
            Map<String, BigDecimal> sums = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonObject t : shopTrades(shop)) sums.merge(key(date(t), day), money(t), BigDecimal::add);
            JsonArray list = new JsonArray();
            for (String k : page(new ArrayList<>(sums.keySet()), r)) {
                JsonObject row = new JsonObject();
                row.addProperty("ymd", k);
                row.addProperty("money", fmt(sums.get(k)));
                list.add(row);
            }
            return withList(ok("成功"), list);
        });
        Action shopTradeDetail = r -> {
            JsonObject shop = shop(r);
            if (shop == null) return err("商户不存在");
            boolean day = r.s("ymd").length() == 8;
            JsonArray list = new JsonArray();
            for (JsonObject t : shopTrades(shop)) {
                if (!key(date(t), day).equals(r.s("ymd"))) continue;
                JsonObject row = copy(new JsonObject(), t, "money", "card_type");
                row.addProperty("ymd", date(t).toString());
                list.add(row);
            }
            return withList(ok("成功"), list);
        };
        on("Team/shop_trade_detail", true, shopTradeDetail);
        on("Team/shop_trade_month_detail", true, shopTradeDetail);

        // ---- service providers: the verified members of the team (and the user), their figures and reports ----
        on("Team/service_index", true, r -> {
            YearMonth now = YearMonth.now();
            List<JsonObject> team = teamOf(r.user), shown = new ArrayList<>();
            for (JsonObject u : selfAndTeam(r.user)) {
                if (!verified(u)) continue;
                if (!r.s("level_tag").isEmpty() && !("V" + str(u, "current_level")).equals(r.s("level_tag"))) continue;
                shown.add(u);
            }
            Comparator<JsonObject> byMoney = Comparator.comparing(u -> sum(trades(List.of(u), t -> YearMonth.from(date(t)).equals(now))));
            shown.sort(r.s("order_type").equals("2") ? byMoney : byMoney.reversed());
            JsonArray list = new JsonArray();
            for (JsonObject u : shown) {
                BigDecimal m = sum(trades(List.of(u), t -> YearMonth.from(date(t)).equals(now)));
                BigDecimal last = sum(trades(List.of(u), t -> YearMonth.from(date(t)).equals(now.minusMonths(1))));
                JsonObject row = copy(new JsonObject(), u, "id", "avatar");
                row.addProperty("truename", name(u));
                row.addProperty("me", u == r.user);
                row.addProperty("reg", date(u.get("reg")).toString());
                row.addProperty("money", fmt(m));
                row.addProperty("compare", last.signum() == 0 ? (m.signum() > 0 ? 100 : 0) : m.subtract(last).multiply(BigDecimal.valueOf(100)).divide(last, 0, RoundingMode.HALF_UP).intValue());
                list.add(row);
            }
            JsonObject o = withList(ok("成功"), list);
            o.addProperty("all_num", String.valueOf(team.size()));
            o.addProperty("verify_num", String.valueOf(filter(team, StubServer::verified).size()));
            o.addProperty("un_verify_num", String.valueOf(filter(team, u -> !verified(u)).size()));
            return o;
        });
        on("Team/service_unverify", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : teamOf(r.user)) {
                if (verified(u)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("name", name(u));
                row.addProperty("phone_cover", cover(str(u, "phone")));
                row.addProperty("reg", date(u.get("reg")).toString());
                list.add(row);
            }
            return withList(ok("成功"), list);
        });
        on("Team/service_info", true, r -> {
            JsonObject m = member(r);
            if (m == null) return err("无权查看该成员");
            JsonObject o = copy(ok("成功"), m, "avatar", "share_code", "phone");
            o.addProperty("truename", name(m));
            o.addProperty("level", str(m, "current_level"));
            o.addProperty("reg", date(m.get("reg")).toString());
            LocalDate lastDay = null;
            for (JsonObject t : trades(List.of(m), t -> true)) if (lastDay == null || date(t).isAfter(lastDay)) lastDay = date(t);
            o.addProperty("ymd", lastDay == null ? "" : lastDay.toString());
            return o;
        });
        // type 1: trade by month (last 6 months), 2: trade by day (last 7 days), 3: activations by month; cate 1 the member, 2 with their team
        on("Team/service_report", true, r -> {
            JsonObject m = member(r);
            if (m == null) return err("无权查看该成员");
            List<JsonObject> who = r.s("cate").equals("2") ? selfAndTeam(m) : List.of(m);
            boolean days = r.s("type").equals("2"), count = r.s("type").equals("3");
            JsonArray list = new JsonArray();
            BigDecimal all = BigDecimal.ZERO;
            for (int i = days ? 6 : 5; i >= 0; i--) {
                String k = days ? key(LocalDate.now().minusDays(i), true) : YearMonth.now().minusMonths(i).format(MONTH);
                BigDecimal v = count ? BigDecimal.valueOf(sns(who, s -> key(date(s), days).equals(k)).size())
                        : sum(trades(who, t -> key(date(t), days).equals(k)));
                all = all.add(v);
                JsonObject row = new JsonObject();
                row.addProperty("ymd", k);
                row.addProperty("money", count ? v.toPlainString() : fmt(v));
                list.add(row);
            }
            JsonObject o = withList(ok("成功"), list);
            o.addProperty("sum_money", fmt(all));
            return o;
        });

        // ---- coupon codes: type 1 unused, 2 used ----
        on("Team/coupon_list", true, r -> {
            boolean used = r.s("type").equals("2");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : team().getAsJsonArray("coupon_codes")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "phone").equals(str(r.user, "phone")) && c.get("used").getAsBoolean() == used) mine.add(c);
            }
            mine.sort((a, b) -> date(b.get("got")).compareTo(date(a.get("got"))));
            JsonArray list = new JsonArray();
            for (JsonObject c : page(mine, r)) {
                JsonObject row = copy(new JsonObject(), c, "icon", "title", "sn");
                row.addProperty("ymd", date(c.get("got")).toString());
                list.add(row);
            }
            return withList(ok("成功"), list);
        });
    }

    // ---- helpers ----

    /** The merchants of the user's own. */
    static List<JsonObject> shops(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : team().getAsJsonArray("shops")) if (str(e.getAsJsonObject(), "phone").equals(str(u, "phone"))) out.add(e.getAsJsonObject());
        return out;
    }

    /** The user's merchant that the request's id names. */
    static JsonObject shop(Req r) {
        for (JsonObject s : shops(r.user)) if (str(s, "id").equals(r.s("id"))) return s;
        return null;
    }

    static List<JsonObject> shopSns(JsonObject shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : team().getAsJsonArray("sns")) if (str(e.getAsJsonObject(), "shop").equals(str(shop, "id"))) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> shopTrades(JsonObject shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : team().getAsJsonArray("trades")) if (str(e.getAsJsonObject(), "shop").equals(str(shop, "id"))) out.add(e.getAsJsonObject());
        return out;
    }

    static BigDecimal shopMoney(JsonObject shop, YearMonth ym) { return sum(filter(shopTrades(shop), t -> YearMonth.from(date(t)).equals(ym))); }

    static List<String> tagsOf(JsonObject shop) { return str(shop, "tag").isEmpty() ? List.of() : List.of(str(shop, "tag").split(",")); }

    /** A PNG of the QR code of the text (zxing core, which the app's build brings, must be on the class path). */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The least a transfer leaves on the sender's account. */
    static final BigDecimal MIN_POINTS = new BigDecimal("1000");

    static BigDecimal points(JsonObject u) { return new BigDecimal(str(u, "points").isEmpty() ? "0" : str(u, "points")); }

    static void log(JsonObject u, String title, String points) {
        JsonObject l = new JsonObject();
        l.addProperty("phone", str(u, "phone"));
        l.addProperty("title", title);
        l.addProperty("points", points);
        JsonObject at = new JsonObject();
        // Every log entry gets {"day": 0}, which date() reads as today each time it is called. An
        // entry therefore has no fixed timestamp here, and Team/point_log shows every entry with
        // the current date.
        at.addProperty("day", 0);
        l.add("at", at);
        team().getAsJsonArray("point_log").add(l);
    }

    static JsonObject memberRow(JsonObject u) {
        JsonObject o = copy(new JsonObject(), u, "id", "avatar", "phone", "share_code");
        o.addProperty("name", name(u));
        return o;
    }

    static JsonObject team() { return data.getAsJsonObject("team"); }

    /** A date kept relative to today: {"day": n} is n days from today, {"month": n, "mday": d} day d of the month n months away. */
    static LocalDate date(JsonElement e) {
        if (e == null || !e.isJsonObject()) return LocalDate.now();
        JsonObject o = e.getAsJsonObject();
        if (o.has("month")) return YearMonth.now().plusMonths(o.get("month").getAsInt()).atDay(o.get("mday").getAsInt());
        return LocalDate.now().plusDays(o.has("day") ? o.get("day").getAsInt() : 0);
    }

    static String key(LocalDate d, boolean day) { return d.format(day ? DAY : MONTH); }

    /** The record's date is the day (type 1) or month (type 2) that the request's ymd names. */
    static boolean inPeriod(JsonObject o, Req r) { return key(date(o), r.s("type").equals("1")).equals(r.s("ymd")); }

    /** The users whose boss code leads up to u's share code, at any depth. */
    static List<JsonObject> teamOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        String code = str(u, "share_code");
        if (code.isEmpty()) return out;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "boss_code").equals(code)) {
                out.add(m);
                out.addAll(teamOf(m));
            }
        }
        return out;
    }

    static List<JsonObject> selfAndTeam(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        out.add(u);
        out.addAll(teamOf(u));
        return out;
    }

    /** The member named by the request's id, if it is the user or in the user's team. */
    static JsonObject member(Req r) {
        for (JsonObject u : selfAndTeam(r.user)) if (str(u, "id").equals(r.s("id"))) return u;
        return null;
    }

    static List<JsonObject> records(String key, List<JsonObject> users, Predicate<JsonObject> p) {
        List<String> phones = new ArrayList<>();
        for (JsonObject u : users) phones.add(str(u, "phone"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : team().getAsJsonArray(key)) {
            JsonObject t = e.getAsJsonObject();
            if (phones.contains(str(t, "phone")) && p.test(t)) out.add(t);
        }
        return out;
    }

    static List<JsonObject> trades(List<JsonObject> users, Predicate<JsonObject> p) { return records("trades", users, p); }

    static List<JsonObject> sns(List<JsonObject> users, Predicate<JsonObject> p) { return records("sns", users, p); }

    static BigDecimal money(JsonObject t) { return new BigDecimal(str(t, "money").isEmpty() ? "0" : str(t, "money")); }

    static BigDecimal sum(List<JsonObject> ts) {
        BigDecimal s = BigDecimal.ZERO;
        for (JsonObject t : ts) s = s.add(money(t));
        return s;
    }

    static String fmt(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** One month of figures for the given users; new service providers are members of u's team registered that month. */
    static JsonObject stats(JsonObject u, List<JsonObject> users, YearMonth ym) {
        List<JsonObject> ts = trades(users, t -> YearMonth.from(date(t)).equals(ym));
        BigDecimal all = sum(ts);
        JsonObject o = new JsonObject();
        o.addProperty("trade_all_money", fmt(all));
        o.addProperty("trade_money", fmt(sum(filter(ts, t -> !str(t, "card_type").equals("OA")))));
        o.addProperty("trade_money_sft", fmt(sum(filter(ts, t -> str(t, "channel").equals("1")))));
        o.addProperty("trade_money_syb", fmt(sum(filter(ts, t -> str(t, "channel").equals("2")))));
        o.addProperty("cal_money", fmt(all.multiply(new BigDecimal("0.994"))));
        o.addProperty("borrow_money", fmt(sum(filter(ts, t -> str(t, "card_type").matches("CC|SCC")))));
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject m : users.size() == 1 ? teamOf(u) : users) if (m != u && YearMonth.from(date(m.get("reg"))).equals(ym)) fresh.add(m);
        if (users.size() == 1) fresh.removeIf(m -> !str(m, "boss_code").equals(str(u, "share_code")));
        o.addProperty("service_num", String.valueOf(fresh.size()));
        o.addProperty("service_num_plug", String.valueOf(filter(fresh, m -> str(m, "current_level").compareTo("2") >= 0).size()));
        o.addProperty("check_num", String.valueOf(sns(users, s -> YearMonth.from(date(s)).equals(ym) && str(s, "cate").equals("1")).size()));
        o.addProperty("check_num_plug", String.valueOf(sns(users, s -> YearMonth.from(date(s)).equals(ym) && str(s, "cate").equals("2")).size()));
        return o;
    }

    static List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (p.test(o)) out.add(o);
        return out;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.s("page").isEmpty() ? 1 : Integer.parseInt(r.s("page")));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
    }

    static JsonObject withList(JsonObject o, JsonArray list) {
        o.add("list", list);
        return o;
    }

    static String label(String table, String key) { return str(team().getAsJsonObject(table), key); }

    static String name(JsonObject u) { return str(u, "true_name").isEmpty() ? cover(str(u, "phone")) : str(u, "true_name"); }

    static String cover(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }
}
