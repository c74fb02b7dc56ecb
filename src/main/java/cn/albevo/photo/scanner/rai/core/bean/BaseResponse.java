/*
 * Generic envelope for a server reply: a status code, a message, a server timestamp and a payload
 * of type T.
 */
package cn.albevo.photo.scanner.rai.core.bean;

public class BaseResponse<T> {
    /**
     * Status codes that callers can compare against status; only SUCCESS is positive, and the
     * other three are negative.
     */
    public static final int FAIL = -1;
    public static final int SERVER_STATUS_TOKEN_DUE = -10022;
    public static final int SERVER_STATUS_UNKNOWN = -10021;
    public static final int SUCCESS = 1;
    /**
     * Fields are public as well as having accessors, so reads and writes through either path touch
     * the same value; status is 0 until set, which matches none of the constants.
     */
    public T data;
    public String msg;
    public long server_time;
    public int status;

    public T getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public long getServer_time() {
        return this.server_time;
    }

    public int getStatus() {
        return this.status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
