/*
 * Holds one picture's source and edited paths, crop points as JSON text, a filter code, a second
 * points JSON string and the isRecod flag. The constructor fills four of these; the other two keep
 * their defaults until their setters run.
 */
package cn.albevo.photo.scanner.rai.core.bean.other;

import java.io.Serializable;

public class PicBean implements Serializable {
    public String srcPicPath;
    public String opPicPath;
    public String cropPic4PonitJson;
    public String allSelec4PonitJson;
    public int filter = 0;
    public boolean isRecod = false;

    /**
     * This four-argument constructor is the only one, so callers must supply all four values;
     * allSelec4PonitJson stays null, isRecod stays false, and the field initializer of 0 for
     * filter is always overwritten.
     */
    public PicBean(String srcPicPath, String opPicPath, String cropPic4PonitJson, int filter) {
        this.srcPicPath = srcPicPath;
        this.opPicPath = opPicPath;
        this.cropPic4PonitJson = cropPic4PonitJson;
        this.filter = filter;
    }

    public String getAllSelec4PonitJson() {
        return allSelec4PonitJson;
    }

    public String getCropPic4PonitJson() {
        return cropPic4PonitJson;
    }

    public int getFilter() {
        return filter;
    }

    public String getOpPicPath() {
        return opPicPath;
    }

    public String getSrcPicPath() {
        return srcPicPath;
    }

    public boolean isRecod() {
        return isRecod;
    }

    public void setAllSelec4PonitJson(String allSelec4PonitJson) {
        this.allSelec4PonitJson = allSelec4PonitJson;
    }

    public void setCropPic4PonitJson(String cropPic4PonitJson) {
        this.cropPic4PonitJson = cropPic4PonitJson;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setOpPicPath(String opPicPath) {
        this.opPicPath = opPicPath;
    }

    public void setRecod(boolean recod) {
        isRecod = recod;
    }

    public void setSrcPicPath(String srcPicPath) {
        this.srcPicPath = srcPicPath;
    }

    /**
     * The text lists four fields and omits allSelec4PonitJson and isRecod, so two instances
     * differing only in those print the same.
     */
    @Override
    public String toString() {
        return "PicBean{" +
                "srcPicPath='" + srcPicPath + '\'' +
                ", opPicPath='" + opPicPath + '\'' +
                ", cropPic4PonitJson='" + cropPic4PonitJson + '\'' +
                ", filter=" + filter +
                '}';
    }
}
