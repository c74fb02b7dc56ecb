/*
 * Holds one reference to the default EventBus; the nested Holder creates the instance lazily the
 * first time Holder is loaded.
 */
package com.scanner.photo.app.shared.mvp;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局事件总线
 */
public class EventBusHolder {

    public final EventBus bus = EventBus.getDefault();

    public static class Holder {
        public static final EventBusHolder INSTANCE = new EventBusHolder();
    }
}
