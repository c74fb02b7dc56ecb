/*
 * Pairs two path strings set by the constructor. Only idPath has a getter and setter, so
 * idProcessingPath is reached through its public field.
 */
package cn.albevo.photo.scanner.rai.core.bean.picture;

public class IdPhotoPathBean {
    public IdPhotoPathBean(String idPath, String idProcessingPath) {
        this.idPath = idPath;
        this.idProcessingPath = idProcessingPath;
    }

    public String idPath;
    public String idProcessingPath;

    public String getIdPath() {
        return idPath;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }
}
