/*
 * Carries an order_sn and a url as two public strings; both stay null until set, and the accessors
 * read or write the fields with no checks.
 */
package cn.albevo.photo.scanner.rai.core.bean.order;

public class MakeOrderBean {
    /**
     * order_sn	订单编号
     */
    public String order_sn;
    public String url;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUrl() {
        return url;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
