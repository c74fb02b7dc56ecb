/*
 * Describes one image within a document: its ids, recognized text and that text's translation,
 * source and edited image paths, a crop region as JSON text, and several integer status and type
 * codes. It implements Serializable so an instance can be written out as a whole. Every field is
 * public with a matching getter and setter, and none of them validates or converts anything.
 */
package cn.albevo.photo.scanner.rai.core.bean.other;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it and makes earlier serialized copies fail to load.
 */
public class FileBean implements Serializable {

    /**
     * 内容
     */
    public String content;
    /**
     * 内容翻译
     */
    public String contentTranslation;
    /**
     * 创建时间
     */
    public Long createTime;
    /**
     * 创建人
     */
    public String creatorUid;
    /**
     * 裁切区域
     */
    public String crop4PointsJson;
    /**
     * 文档ID
     */
    public Long documentId;
    /**
     * 图片ID
     */
    public Long fileId;
    /**
     * 图片名称
     */
    public String fileTitle;
    /**
     * 滤镜
     */
    public int filter;
    /**
     * 更新时间
     */
    public Long modifiedTime;
    /**
     * 识别状态
     */
    public int ocrStatus;
    /**
     * 编辑图片
     */
    public String opImgPath;
    /**
     * 原始图片
     */
    public String srcImgPath;
    /**
     * 图片类型
     */
    public int picType;
    /**
     * 扫描状态
     */
    public int scanStatus;

    public String getContent() {
        return content;
    }

    public String getContentTranslation() {
        return contentTranslation;
    }

    /**
     * Returns a boxed Long that is null until set; unboxing it into a long, as with documentId,
     * fileId and modifiedTime, throws NullPointerException.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    /**
     * Returns the crop region as JSON text exactly as stored; parsing it and the layout of its
     * points are left to the caller.
     */
    public String getCrop4PointsJson() {
        return crop4PointsJson;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    /**
     * filter, ocrStatus, picType and scanStatus are primitive ints, so an unset value reads as 0
     * rather than null and cannot be told apart from a real 0.
     */
    public int getFilter() {
        return filter;
    }

    public Long getModifiedTime() {
        return modifiedTime;
    }

    public int getOcrStatus() {
        return ocrStatus;
    }

    public String getOpImgPath() {
        return opImgPath;
    }

    public int getPicType() {
        return picType;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public String getSrcImgPath() {
        return srcImgPath;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTranslation(String contentTranslation) {
        this.contentTranslation = contentTranslation;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setCrop4PointsJson(String crop4PointsJson) {
        this.crop4PointsJson = crop4PointsJson;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setModifiedTime(Long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setOcrStatus(int ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setOpImgPath(String opImgPath) {
        this.opImgPath = opImgPath;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public void setSrcImgPath(String srcImgPath) {
        this.srcImgPath = srcImgPath;
    }
}
