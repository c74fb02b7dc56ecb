/*
 * Holds one IdPhotoBean under the field name list, plus a pic_id string. Each is exposed as a
 * public field and through a getter and setter.
 */
package cn.albevo.photo.scanner.rai.core.bean.picture;

import cn.albevo.photo.scanner.rai.core.bean.idphoto.IdPhotoBean;

public class IdPhotoV5Bean {
    public IdPhotoBean list;
    public String pic_id;

    public IdPhotoBean getList() {
        return list;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setList(IdPhotoBean list) {
        this.list = list;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }
}
