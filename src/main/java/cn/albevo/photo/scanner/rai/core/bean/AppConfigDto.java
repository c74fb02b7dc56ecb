/*
 * Holds four app configuration values as Strings, with getters, setters and a toString that
 * renders them on one line. Nothing here parses or checks the values. Any flag-like field holds
 * whatever text was set, and callers must interpret it themselves.
 */
package cn.albevo.photo.scanner.rai.core.bean;

public class AppConfigDto {
    /**
     * Flags are stored as text rather than boolean, so a missing value stays null instead of
     * defaulting to false.
     */
    private String isUpdate;
    private String isMandatoryUpdate;
    private String appDownloadUrl;
    private String isInterfaceReplace;

    public String getAppDownloadUrl() {
        return this.appDownloadUrl;
    }

    public String getIsInterfaceReplace() {
        return this.isInterfaceReplace;
    }

    public String getIsMandatoryUpdate() {
        return this.isMandatoryUpdate;
    }

    public String getIsUpdate() {
        return this.isUpdate;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setIsInterfaceReplace(String isInterfaceReplace) {
        this.isInterfaceReplace = isInterfaceReplace;
    }

    public void setIsMandatoryUpdate(String isMandatoryUpdate) {
        this.isMandatoryUpdate = isMandatoryUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    
    public String toString() {
        // Each field is appended between single quotes, and StringBuilder writes a null String as
        // the word null, e.g. isUpdate='null'.
        StringBuilder sb = new StringBuilder();
        sb.append("AppConfigDto{");
        sb.append("isUpdate='").append(this.isUpdate).append('\'');
        sb.append(", isMandatoryUpdate='").append(this.isMandatoryUpdate).append('\'');
        sb.append(", appDownloadUrl='").append(this.appDownloadUrl).append('\'');
        sb.append(", isInterfaceReplace='").append(this.isInterfaceReplace).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
