/*
 * Plain update-check response holding a status code and a remark text, each read through its own
 * getter.
 */
package cn.albevo.photo.scanner.rai.core.bean.other;

/**
 * 版本更新：status 2 有新版本，3 建议更新，4 强制更新，其余为最新版本；remark 为更新说明
 */
public class SoftUpdateBean {
    public int status;
    public String remark;

    public int getStatus() {
        return this.status;
    }

    public String getRemark() {
        return this.remark;
    }
}
