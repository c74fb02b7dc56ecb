/*
 * Holds two PicBean objects and one path string for a single card scan. The constructor sets all
 * three, and each can later be read or replaced through its public field or its getter and setter.
 */
package cn.albevo.photo.scanner.rai.core.bean.other.scaner;

import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

/**
 * 证件扫描bean
 */
public class CardScanBean {
    public CardScanBean(PicBean firstPicBean, PicBean secondPicBean, String a4CardPath) {
        this.firstPicBean = firstPicBean;
        this.secondPicBean = secondPicBean;
        this.a4CardPath = a4CardPath;
    }

    public PicBean firstPicBean;
    public PicBean secondPicBean;
    /**
     * Stored exactly as passed. Nothing here checks it for null or checks that the path exists.
     */
    public String a4CardPath;

    public String getA4CardPath() {
        return a4CardPath;
    }

    public PicBean getFirstPicBean() {
        return firstPicBean;
    }

    public PicBean getSecondPicBean() {
        return secondPicBean;
    }

    public void setA4CardPath(String a4CardPath) {
        this.a4CardPath = a4CardPath;
    }

    public void setFirstPicBean(PicBean firstPicBean) {
        this.firstPicBean = firstPicBean;
    }

    public void setSecondPicBean(PicBean secondPicBean) {
        this.secondPicBean = secondPicBean;
    }
}
