/*
 * Event posted by ScanManager; progress holds the scanned-file count at the moment of posting.
 */
package app.photo.recovery.core.module.scan.model;

/**
 * 扫描状态的变化：种类与已扫描的文件数
 */
public class ScanEvent {

    public enum Kind {
        START_SCAN, CHANGE, ADD_DATA, END_SCAN, CHECK, CLICK, STOP
    }

    public Kind state;
    public int progress;

}
