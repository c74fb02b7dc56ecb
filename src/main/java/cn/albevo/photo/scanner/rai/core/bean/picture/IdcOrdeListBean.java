/*
 * Holds one entry of an order list as public snake_case fields with getters and setters. It has
 * the same fields as IdcOrdeDetailBean minus file_size, photo_specification_id and resolution.
 * Values are stored and returned unchanged.
 */
package cn.albevo.photo.scanner.rai.core.bean.picture;

import cn.albevo.photo.scanner.rai.core.bean.idphoto.IdcBean;

import java.util.List;

/**
 * 证件照订单列表
 */
public class IdcOrdeListBean {
    /**
     * Plain long with no unit conversion, and 0 when never set.
     */
    public long create_time;
    public String id;
    public String order_money;
    public String order_sn;
    /**
     * Integer status code that defaults to 0. No value is given a meaning in this class.
     */
    public int pay_status;
    /**
     * The list is held by reference, not copied, so edits through the getter change the stored
     * list.
     */
    public List<IdcBean> photo_url;
    public String pixel_size;
    public String print_size;
    public String title;

    public long getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getPay_status() {
        return pay_status;
    }

    public List<IdcBean> getPhoto_url() {
        return photo_url;
    }

    public String getPixel_size() {
        return pixel_size;
    }

    public String getPrint_size() {
        return print_size;
    }

    public String getTitle() {
        return title;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPhoto_url(List<IdcBean> photo_url) {
        this.photo_url = photo_url;
    }

    public void setPixel_size(String pixel_size) {
        this.pixel_size = pixel_size;
    }

    public void setPrint_size(String print_size) {
        this.print_size = print_size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
