/*
 * Part of the backend stand-in (see StubBackend): the photo scanner's use report and the VIP gift.
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;

public class ScanEndpoints {

    public static void register(StubBackend backend) {
        // A use is recorded and echoed back; nothing is granted.
        backend.register("api/use/update", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("type", request.param("type", ""));
            data.put("num", Integer.parseInt(request.param("num", "0")));
            return StubBackend.ok(data);
        });
        // The account has paid for nothing and no gift is handed out.
        backend.register("api/user/sendVip", request -> StubBackend.fail("暂无可领取的会员"));
    }
}
