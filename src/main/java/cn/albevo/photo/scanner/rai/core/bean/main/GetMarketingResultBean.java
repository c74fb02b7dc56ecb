/*
 * Holds a single int, is_praise, which stays 0 until set.
 */
package cn.albevo.photo.scanner.rai.core.bean.main;

public class GetMarketingResultBean {
    public int is_praise;

    public int getIs_praise() {
        return this.is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
