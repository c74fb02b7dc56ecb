/*
 * Holds a response made of an int status, an error string and a nested DataBean that carries a
 * single token string. All fields are public and also have getters and setters.
 */
package cn.albevo.photo.scanner.rai.core.bean.tencent;

//腾讯云获取签名bean
public class TxServiceBean {

    /**
     * Stays null unless set, so check it before calling getToken().
     */
    public DataBean data;
    public String err_info;
    public int status;

    public DataBean getData() {
        return data;
    }

    public String getErr_info() {
        return err_info;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErr_info(String err_info) {
        this.err_info = err_info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        public String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
