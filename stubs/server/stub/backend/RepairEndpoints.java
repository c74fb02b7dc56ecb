/*
 * Part of the backend stand-in (see StubBackend): photo repair. Upload stores the image and returns
 * its URL; each processing endpoint answers an image computed from the uploaded one by a plain
 * per-type pixel transform (base64, as the app's BaiDuPicBean carries it); the task API creates a
 * task, answers the first inquiry with no output and a later one with the URL of the result image.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.UnaryOperator;

import javax.imageio.ImageIO;

public class RepairEndpoints {

    private static final AtomicInteger ids = new AtomicInteger();
    /** taskid -> number of inquiries so far */
    private static final Map<String, Integer> inquiries = new ConcurrentHashMap<>();
    /** taskid -> the uploaded image and the task type */
    private static final Map<String, String[]> tasks = new ConcurrentHashMap<>();

    public static void register(StubBackend backend) {
        backend.register("api/upload/image", request -> {
            byte[] image = request.files.get("file");
            if (image == null || image.length == 0) {
                return StubBackend.fail("没有图片");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("imageUrl", backend.storeFile("upload_" + ids.incrementAndGet() + ".jpg", image));
            data.put("typeId", 0);
            return StubBackend.ok(data);
        });
        processing(backend, "api/photo/enhance", "enhance");
        processing(backend, "api/photo/colourize", "colorize");
        processing(backend, "api/photo/dehaze", "dehaze");
        processing(backend, "api/photo/contrastEnhance", "exposure");
        processing(backend, "api/photo/stretchRestore", "stretch");
        processing(backend, "api/photo/qualityEnhance", "lossless");

        backend.register("api/task/create", request -> {
            JsonObject vo = backend.gson.fromJson(new String(request.body, StandardCharsets.UTF_8), JsonObject.class);
            String type = vo.has("type") ? vo.get("type").getAsString() : "";
            String link = vo.has("imgLink") ? vo.get("imgLink").getAsString() : "";
            String md5 = vo.has("imgMd5") ? vo.get("imgMd5").getAsString() : "";
            Map<String, Object> answer = new HashMap<>();
            if (!("enhance".equals(type) || "colorize".equals(type)) || uploaded(backend, link) == null || !md5(link).equals(md5)) {
                answer.put("code", -1);
                answer.put("message", "任务创建失败");
                return answer;
            }
            String taskid = "task" + ids.incrementAndGet();
            tasks.put(taskid, new String[]{link, type});
            inquiries.put(taskid, 0);
            Map<String, Object> data = new HashMap<>();
            data.put("taskid", taskid);
            data.put("input_url", link);
            data.put("phase", 0);
            answer.put("code", 0);
            answer.put("message", "success");
            answer.put("data", data);
            return answer;
        });

        backend.register("api/task/inquire", request -> {
            JsonObject vo = backend.gson.fromJson(new String(request.body, StandardCharsets.UTF_8), JsonObject.class);
            String taskid = vo.has("taskid") ? vo.get("taskid").getAsString() : "";
            String[] task = tasks.get(taskid);
            Map<String, Object> answer = new HashMap<>();
            if (task == null) {
                answer.put("code", -1);
                answer.put("message", "任务不存在");
                return answer;
            }
            int count = inquiries.merge(taskid, 1, Integer::sum);
            Map<String, Object> data = new HashMap<>();
            data.put("taskid", taskid);
            data.put("input_url", task[0]);
            if (count < 2) {
                data.put("phase", 1);
            } else {
                data.put("phase", 7);
                data.put("output_url", backend.storeFile("result_" + taskid + ".jpg",
                        transform(uploaded(backend, task[0]), task[1])));
            }
            answer.put("code", 0);
            answer.put("message", "success");
            answer.put("data", data);
            return answer;
        });
    }

    private static void processing(StubBackend backend, String path, String type) {
        backend.register(path, request -> {
            byte[] image = uploaded(backend, request.param("image_url", ""));
            if (image == null) {
                return StubBackend.fail("图片不存在");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("log_id", ids.incrementAndGet());
            data.put("image", Base64.getEncoder().encodeToString(transform(image, type)));
            return StubBackend.ok(data);
        });
    }

    /** The bytes of an image uploaded earlier, by its URL. */
    private static byte[] uploaded(StubBackend backend, String url) {
        String prefix = backend.baseUrl + "files/";
        return url.startsWith(prefix) ? backend.files.get(url.substring(prefix.length())) : null;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** The per-type pixel transform, answered as a JPEG. */
    static byte[] transform(byte[] image, String type) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(image));
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out;
        switch (type) {
            case "stretch": // 拉伸恢复：宽度缩回四分之三
                out = resize(in, Math.max(1, w * 3 / 4), h);
                break;
            case "lossless": // 无损放大：放大两倍
                out = resize(in, w * 2, h * 2);
                break;
            default:
                out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        out.setRGB(x, y, pixel(in.getRGB(x, y), type));
                    }
                }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    private static int pixel(int rgb, String type) {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        UnaryOperator<Integer> op;
        switch (type) {
            case "colorize": { // 上色：按灰度着暖色
                int grey = (r * 299 + g * 587 + b * 114) / 1000;
                return rgb(grey * 11 / 10 + 30, grey, grey * 7 / 10);
            }
            case "enhance": // 变清晰：加大对比度
                op = c -> (c - 128) * 3 / 2 + 128;
                break;
            case "dehaze": // 去雾：减去一层灰
                op = c -> (c - 60) * 4 / 3;
                break;
            default: // 过曝修复：压暗亮部
                op = c -> c * c / 255;
        }
        return rgb(op.apply(r), op.apply(g), op.apply(b));
    }

    private static int rgb(int r, int g, int b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }

    private static BufferedImage resize(BufferedImage in, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.createGraphics().drawImage(in, 0, 0, w, h, null);
        return out;
    }
}
