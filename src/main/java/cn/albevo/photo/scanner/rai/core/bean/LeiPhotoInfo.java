/*
 * Pairs an image URL with an integer type id, plus a one-line toString.
 */
package cn.albevo.photo.scanner.rai.core.bean;

public class LeiPhotoInfo {
    private String imageUrl;
    private int typeId;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LeiPhotoInfo{");
        // typeId is printed unquoted before the quoted imageUrl; a null URL appears as
        // imageUrl='null'.
        sb.append("typeId=").append(this.typeId);
        sb.append(", imageUrl='").append(this.imageUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
