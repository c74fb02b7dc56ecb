/*
 * File type used for recovered files, with the extension, including the dot, used when saving;
 * only UNKNOWN is defined, saving as ".jpg".
 */
package core.base.app.main.common.model.type;

/**
 * 恢复文件的类型与保存时的扩展名
 */
public enum FileType {
    UNKNOWN(".jpg");

    private final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
