/*
 * Serializable holder of an original URL, a target URL and an int type. The fields are private, so
 * they are read and written only through the getters and setters.
 */
package cn.albevo.photo.scanner.rai.core.bean.picture;

import java.io.Serializable;

public class ResultPreViewBean implements Serializable {
    private String originalUrl;
    private String targetUrl;
    /**
     * No value of type is defined here, and it defaults to 0 when never set.
     */
    private int type;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getType() {
        return type;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
