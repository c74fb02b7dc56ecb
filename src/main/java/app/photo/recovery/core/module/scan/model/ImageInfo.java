/*
 * Plain mutable record for one scanned image; ScanManager fills in path and size.
 */
package app.photo.recovery.core.module.scan.model;

/**
 * 扫描到的一张图片：路径、大小，是否选中，在列表中的位置
 */
public class ImageInfo {
    public String path;
    public long size;
    public boolean selected;
    public int position;
}
