/*
 * Holds one order record as public snake_case fields with matching getters and setters. It carries
 * every field of IdcOrdeListBean plus file_size, photo_specification_id and resolution. No method
 * validates or converts a value, so each getter returns exactly what was stored, including null.
 */
package cn.albevo.photo.scanner.rai.core.bean.picture;

import cn.albevo.photo.scanner.rai.core.bean.idphoto.IdcBean;

import java.util.List;

public class IdcOrdeDetailBean {
    /**
     * Kept as a plain long with no unit conversion here, and it is 0 when never set.
     */
    public long create_time;
    public String file_size;
    public String id;
    /**
     * The amount is a String, so arithmetic needs parsing first. A null or non-numeric value fails
     * at that parse, not here.
     */
    public String order_money;
    public String order_sn;
    /**
     * Integer status code whose values are not defined in this class. It defaults to 0 when never
     * set.
     */
    public int pay_status;
    public String photo_specification_id;
    /**
     * Held by reference: the getter returns the same list object the setter stored, so changes
     * made through either are seen by both. It stays null until set.
     */
    public List<IdcBean> photo_url;
    public String pixel_size;
    public String print_size;
    public String resolution;
    public String title;

    public long getCreate_time() {
        return create_time;
    }

    public String getFile_size() {
        return file_size;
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

    public String getPhoto_specification_id() {
        return photo_specification_id;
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

    public String getResolution() {
        return resolution;
    }

    public String getTitle() {
        return title;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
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

    public void setPhoto_specification_id(String photo_specification_id) {
        this.photo_specification_id = photo_specification_id;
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

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
