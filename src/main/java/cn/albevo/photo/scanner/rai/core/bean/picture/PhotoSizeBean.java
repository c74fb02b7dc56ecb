/*
 * Describes one photo size option: strings for color, file size, pixel size, print size,
 * resolution and title, plus an integer code_id. Equality and hash code depend on code_id alone,
 * so two beans with the same code_id but different titles count as equal in sets, maps and list
 * lookups. It implements Serializable, so it can travel as a serializable extra.
 */
package cn.albevo.photo.scanner.rai.core.bean.picture;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class PhotoSizeBean implements Serializable {
    public String bg_color;
    public int code_id;
    public String file_size;
    public String pixel_size;
    public String print_size;
    public String resolution;
    public String title;

    @Override
    public boolean equals(@Nullable Object obj) {
        // instanceof is false for null, so equals(null) returns false. A subclass instance with
        // the same code_id also compares equal.
        return obj instanceof PhotoSizeBean && code_id == ((PhotoSizeBean)obj).code_id;
    }

    @Override
    public int hashCode() {
        // Returning code_id keeps hashCode consistent with equals: two beans with code_id 3 both
        // hash to 3.
        return code_id;
    }

    public String getBg_color() {
        return bg_color;
    }

    public int getCode_id() {
        return code_id;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getPixel_size() {
        return pixel_size;
    }

    public String getPrint_size() {
        return print_size;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTitle() {
        return title;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    /**
     * Changing code_id after the bean is used as a HashSet element or HashMap key changes its
     * hash, so lookups for it can then fail.
     */
    public void setCode_id(int code_id) {
        this.code_id = code_id;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setPixel_size(String pixel_size) {
        this.pixel_size = pixel_size;
    }

    public void setPrint_size(String print_size) {
        this.print_size = print_size;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
