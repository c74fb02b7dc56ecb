/*
 * Part of the backend stand-in (see StubBackend): the user-count endpoint that every page may send.
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;

public class CommonEndpoints {

    public static void register(StubBackend backend) {
        // The praise reward: no VIP is granted, so the end time stays negative.
        backend.register("api/user/addUserAppNum", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("vip_end_time", -1);
            data.put("export_count", 0);
            data.put("share_count", 0);
            return StubBackend.answer(1, "感谢您的支持", data);
        });
    }
}
