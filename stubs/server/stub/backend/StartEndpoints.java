/*
 * Part of the backend stand-in (see StubBackend): what the start screens ask for. Default
 * parameters, the common configuration list, ad platform rates, the home banner list (two banners
 * with served pictures), the device report, the version check (from updateStatus) and the small h5
 * pages the app opens (user agreement, privacy policy, banner detail). The user detail is in
 * AccountEndpoints.
 */
package stub.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StartEndpoints {

    /** The version check's status: 1 up to date (default); 2, 3 and 4 a new version, 3 and 4 asked at start, 4 forced. */
    public static volatile int updateStatus = 1;

    public static void register(StubBackend backend) {
        backend.register("api/app/getDefaultParameter", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("isUpdate", "false");
            data.put("isMandatoryUpdate", "false");
            data.put("appDownloadUrl", "");
            data.put("isInterfaceReplace", "false");
            return StubBackend.ok(data);
        });
        backend.register("api/common/getCommonList", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(config("goods_type_ranknum", "1,3"));
            return StubBackend.ok(list);
        });
        backend.register("api/ad/getAdTypeRate", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("splash", rate());
            data.put("insert", rate());
            data.put("video", rate());
            return StubBackend.ok(data);
        });
        String detailUrl = backend.baseUrl + "h5/banner_detail.html";
        String picture1 = backend.storeFile("banner_1.png", png(new Color(0x2F7BFF)));
        String picture2 = backend.storeFile("banner_2.png", png(new Color(0xFF8A2F)));
        backend.register("api/ad/getAdList", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(banner("1", 2, picture1, detailUrl));
            list.add(banner("2", 4, picture2, ""));
            return StubBackend.ok(list);
        });
        backend.register("api/user/postUserInfo", request -> StubBackend.ok(new HashMap<>()));
        backend.register("api/app/softUpdate", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("status", updateStatus);
            data.put("remark", updateStatus == 1 ? "当前已是最新版本" : "发现新版本，请更新");
            return StubBackend.ok(data);
        });
        Map<String, String> pages = new HashMap<>();
        pages.put("user_agreement.html", "用户协议");
        pages.put("privacy_policy.html", "隐私政策");
        pages.put("banner_detail.html", "活动详情");
        backend.register("h5/", request -> {
            String title = pages.get(request.path.substring("h5/".length()));
            if (title == null) {
                return null;
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>照片修复（" + title + "）</p></body></html>";
            return new StubBackend.Bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private static Map<String, Object> config(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("config_key", key);
        map.put("config_value", value);
        return map;
    }

    private static Map<String, Object> rate() {
        Map<String, Object> map = new HashMap<>();
        map.put("youlianghui_rate", 50);
        map.put("chuanshanjia_rate", 50);
        return map;
    }

    private static Map<String, Object> banner(String id, int type, String picUrl, String jumpUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("pic_url", picUrl);
        map.put("jump_url", jumpUrl);
        return map;
    }

    /** A plain picture of one colour. */
    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(690, 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
