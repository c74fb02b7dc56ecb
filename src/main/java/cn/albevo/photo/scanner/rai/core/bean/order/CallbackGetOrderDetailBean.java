/*
 * Holds the pay_status and pay_time of an order as public fields, each also read and written
 * directly through a matching getter and setter.
 */
package cn.albevo.photo.scanner.rai.core.bean.order;

public class CallbackGetOrderDetailBean {
    public int pay_status;

    public long pay_time;

    public int getPay_status() {
        return pay_status;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }
}
