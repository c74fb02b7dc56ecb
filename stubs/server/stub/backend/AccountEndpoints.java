/*
 * Part of the backend stand-in (see StubBackend): accounts. Login hands out a token, user detail
 * answers for the token's account, logout ends the token; the member plans are listed but nothing
 * is ever bought, so every account stays without VIP (vip_end_time -1).
 */
package stub.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class AccountEndpoints {

    /** Accounts by account id, and the account id of each live token. */
    public static final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static void register(StubBackend backend) {
        backend.register("api/user/login", request -> {
            String accountId = request.param("account_id", "");
            if (accountId.isEmpty()) {
                return StubBackend.fail("账号不能为空");
            }
            Map<String, Object> user = accounts.computeIfAbsent(accountId, id -> {
                Map<String, Object> created = new HashMap<>();
                created.put("userId", String.valueOf(accounts.size() + 1));
                created.put("nickname", request.param("nickname", ""));
                created.put("sex", request.param("sex", ""));
                created.put("avator", request.param("avator", ""));
                created.put("area", request.param("area", ""));
                created.put("create_time", System.currentTimeMillis() / 1000);
                created.put("vip_end_time", -1);
                return created;
            });
            String token = UUID.randomUUID().toString();
            tokens.put(token, accountId);
            return StubBackend.ok(token);
        });
        backend.register("api/user/getUserDetail", request -> {
            String accountId = tokens.get(request.param("token", ""));
            return accountId == null ? StubBackend.answer(-10022, "请先登录", null) : StubBackend.ok(accounts.get(accountId));
        });
        backend.register("api/user/logout", request -> {
            tokens.remove(request.param("token", ""));
            return StubBackend.ok("");
        });
        backend.register("api/goods/getGoodsList", request -> StubBackend.ok(goods(backend, request.param("goods_type", "1"))));
    }

    /** Three plans (month, quarter, year) of the given type, four privileges and the notices. */
    private static Map<String, Object> goods(StubBackend backend, String type) throws Exception {
        String level = "3".equals(type) ? "钻石" : "黄金";
        List<Map<String, Object>> prices = new ArrayList<>();
        String[][] plans = {{"月度", "30", "25"}, {"季度", "90", "68"}, {"年度", "360", "198"}};
        for (int i = 0; i < plans.length; i++) {
            Map<String, Object> price = new HashMap<>();
            price.put("goods_id", type + "0" + (i + 1));
            price.put("goods_name", level + plans[i][0] + "会员");
            price.put("goods_price", plans[i][1]);
            price.put("goods_true_price", plans[i][2]);
            price.put("goods_type", Integer.parseInt(type));
            price.put("is_hot", i == 2 ? 1 : 0);
            price.put("status", 1);
            prices.add(price);
        }
        List<Map<String, Object>> privileges = new ArrayList<>();
        String[] titles = {"无限修复", "高清导出", "去除水印", "专属客服"};
        int[] colors = {0xE5A53D, 0x4FC3F7, 0x66BB6A, 0xEF5350};
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> privilege = new HashMap<>();
            privilege.put("title", titles[i]);
            privilege.put("text_mark", level + "专享");
            privilege.put("icon_url", backend.storeFile("privilege_" + i + ".png", icon(colors[i])));
            privileges.add(privilege);
        }
        Map<String, Object> describe = new HashMap<>();
        describe.put("describe_title", level + "会员特权");
        describe.put("describe_array", privileges);
        Map<String, Object> data = new HashMap<>();
        data.put("goods_price_array", prices);
        data.put("goods_describe_array", describe);
        data.put("goods_notice", "会员权益购买后立即生效");
        data.put("goods_notice_array", Arrays.asList("会员为虚拟商品，购买后不支持退款", "会员到期后特权自动失效", "如有疑问请联系客服"));
        return data;
    }

    private static byte[] icon(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
