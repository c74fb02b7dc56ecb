/*
 * Holds one String per background colour variant, with accessors and a toString: white, blue, red,
 * tint, grey, gray, gradient and dark blue. It implements Serializable, so instances can be
 * written with Java object streams and passed where a Serializable is required.
 */
package cn.albevo.photo.scanner.rai.core.bean.idphoto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it and stops older serialized copies from reading back.
 */
public class IdPhotoBean implements Serializable {
    public String blue;
    public String dark_blue;
    public String gradient;
    /**
     * gray and grey are separate fields with separate accessors; setting one does not change the
     * other.
     */
    public String gray;
    public String grey;
    public String red;
    public String tint;
    public String white;

    public String getBlue() {
        return this.blue;
    }

    public String getDark_blue() {
        return this.dark_blue;
    }

    public String getGradient() {
        return this.gradient;
    }

    public String getGray() {
        return this.gray;
    }

    public String getGrey() {
        return this.grey;
    }

    public String getRed() {
        return this.red;
    }

    public String getTint() {
        return this.tint;
    }

    public String getWhite() {
        return this.white;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public void setDark_blue(String dark_blue) {
        this.dark_blue = dark_blue;
    }

    public void setGradient(String gradient) {
        this.gradient = gradient;
    }

    public void setGray(String gray) {
        this.gray = gray;
    }

    public void setGrey(String grey) {
        this.grey = grey;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public void setTint(String tint) {
        this.tint = tint;
    }

    public void setWhite(String white) {
        this.white = white;
    }

    @Override
    public String toString() {
        // Values are printed in a fixed order, each between single quotes, with a null shown as
        // 'null'.
        StringBuilder sb = new StringBuilder();
        sb.append("IdPhotoBean{");
        sb.append("white='").append(this.white).append('\'');
        sb.append(", blue='").append(this.blue).append('\'');
        sb.append(", red='").append(this.red).append('\'');
        sb.append(", tint='").append(this.tint).append('\'');
        sb.append(", grey='").append(this.grey).append('\'');
        sb.append(", gradient='").append(this.gradient).append('\'');
        sb.append(", dark_blue='").append(this.dark_blue).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
