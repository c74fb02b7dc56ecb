/*
 * Immutable event carrying a single flag that picks dark or light status bar icons.
 */
package cn.albevo.photo.scanner.rai.core.bean.main;

/**
 * 状态栏图标颜色事件：dark 为 true 时用深色图标
 */
public class StatusBarIconEvent {
    public final boolean dark;

    public StatusBarIconEvent(boolean dark) {
        this.dark = dark;
    }
}
