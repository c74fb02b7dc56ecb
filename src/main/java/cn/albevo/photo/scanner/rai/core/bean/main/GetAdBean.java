/*
 * Holds one ad entry as public fields with accessors: an id, a picture URL, a link URL and an
 * integer type.
 */
package cn.albevo.photo.scanner.rai.core.bean.main;

public class GetAdBean {
    public String id;
    public String jump_url;
    public String pic_url;
    /**
     * type is 0 until set, and the class attaches no meaning to any value.
     */
    public int type;

    public String getId() {
        return this.id;
    }

    public String getJump_url() {
        return this.jump_url;
    }

    public String getPic_url() {
        return this.pic_url;
    }

    public int getType() {
        return this.type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setType(int type) {
        this.type = type;
    }
}
