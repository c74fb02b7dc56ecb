/*
 * Describes one filter choice: a name, a picture path, an int type and a selection flag.
 */
package cn.albevo.photo.scanner.rai.core.bean.main;

public class PicFilterBean {
    public String name;
    public String picPath;
    /**
     * isSelec starts false. Its accessors isSelec() and setSelec() form a bean property named
     * selec, and the method can share the field's name because Java keeps fields and methods in
     * separate namespaces.
     */
    public boolean isSelec = false;
    public int type;

    public String getName() {
        return this.name;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public int getType() {
        return this.type;
    }

    public boolean isSelec() {
        return this.isSelec;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setSelec(boolean selec) {
        this.isSelec = selec;
    }

    public void setType(int type) {
        this.type = type;
    }
}
