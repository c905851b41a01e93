/* Stand-in backend: the actions of settings, profile, card, messages, addresses, ZH cards, certificate, tags (issue 5, jobs 17-25). */
package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.err;
import static stubserver.StubServer.files;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.str;
import static stubserver.StubServer.verified;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;

import javax.imageio.ImageIO;

final class MineActions {
    private static final int PAGE = 10;

    private MineActions() {
    }

    static void init() {
        // my card: the QR image is made from the account's referral code and served with the uploads
        on("user_card", true, r -> {
            String code = str(r.user, "share_code");
            if (code.isEmpty()) return err("游客暂无名片，请先完成实名认证");
            String name = "mine-qr-" + code + ".png";
            if (!files.containsKey(name)) files.put(name, qr(code));
            JsonObject o = copy(ok("成功"), r.user, "true_name", "phone", "share_code", "avatar");
            o.addProperty("level", "V" + str(r.user, "current_level"));
            o.addProperty("qrcode", "{base}files/" + name);
            return o;
        });
        on("auth_book", true, r -> {
            if (!verified(r.user)) return err("请先完成实名认证");
            JsonObject o = ok("成功");
            o.addProperty("book_url", str(data, "auth_book_url"));
            return o;
        });
        on("msg_list", true, r -> {
            JsonArray all = list(r.user, "messages"), page = new JsonArray();
            int p = Math.max(1, num(r.s("page"))), unread = 0;
            for (int i = (p - 1) * PAGE; i < Math.min(all.size(), p * PAGE); i++) {
                page.add(copy(new JsonObject(), all.get(i).getAsJsonObject(), "ymd", "title", "content", "memo"));
            }
            for (JsonElement m : all) if (!str(m.getAsJsonObject(), "read").equals("true")) unread++;
            JsonObject o = ok("成功");
            o.add("msg_list", page);
            o.addProperty("unread_count_1", unread);
            o.addProperty("unread_count_2", 0);
            return o;
        });
        on("msg_read", true, r -> {
            for (JsonElement m : list(r.user, "messages")) m.getAsJsonObject().addProperty("read", true);
            return ok("已全部标记为已读");
        });
        on("address_list", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement a : list(r.user, "addresses")) {
                out.add(copy(new JsonObject(), a.getAsJsonObject(), "address_id", "receiver", "connect_phone", "address"));
            }
            JsonObject o = ok("成功");
            o.add("address_list", out);
            return o;
        });
        // type 1: unused ZH cards, 2: used ones
        on("Coupon/coupon_list", true, r -> {
            if (!r.s("type").matches("[12]")) return err("参数错误");
            boolean used = r.s("type").equals("2");
            JsonArray out = new JsonArray();
            for (JsonElement e : list(r.user, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "used").equals("true") == used) out.add(copy(new JsonObject(), c, "name", "ymd", "money", "limit"));
            }
            JsonObject o = ok("成功");
            o.add("list", out);
            return o;
        });
        // support tags; type 1: still running today, 2: expired
        on("Coupon/level_list", true, r -> {
            if (!r.s("type").matches("[12]")) return err("参数错误");
            boolean running = r.s("type").equals("1");
            String today = LocalDate.now().toString();
            JsonArray out = new JsonArray();
            for (JsonElement e : list(r.user, "tags")) {
                JsonObject t = e.getAsJsonObject();
                if ((str(t, "end").compareTo(today) >= 0) == running) out.add(copy(new JsonObject(), t, "level", "start", "end"));
            }
            JsonObject o = ok("成功");
            o.add("list", out);
            return o;
        });
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static int num(String s) {
        return s.matches("\\d{1,6}") ? Integer.parseInt(s) : 1;
    }

    /** A QR code of the text as a PNG (black modules on white, 4 px each). */
    private static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            int s = 4, w = m.getWidth(), h = m.getHeight();
            BufferedImage img = new BufferedImage(w * s, h * s, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h * s; y++) {
                for (int x = 0; x < w * s; x++) img.setRGB(x, y, m.get(x / s, y / s) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
