/*
 * Holds an image as a String together with a numeric log_id kept as a long.
 */
package cn.albevo.photo.scanner.rai.core.bean.baidu;

public class BaiDuPicBean {
    public String image;
    public long log_id;

    public String getImage() {
        return this.image;
    }

    public long getLog_id() {
        return this.log_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }
}
