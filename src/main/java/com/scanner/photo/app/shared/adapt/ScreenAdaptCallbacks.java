/*
 * Keeps a shared base value in step with the system font size: when the configuration changes, the
 * application's current scaled density is copied into the static
 * CommonUtils.originalScaledDensity. The callbacks only take effect once they are registered with
 * the application. The low-memory callback does nothing.
 */
package com.scanner.photo.app.shared.adapt;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import support.common.utils.CommonUtils;

/**
 * 用户修改系统字体大小后，重新记录系统的字体缩放密度
 */
public class ScreenAdaptCallbacks implements ComponentCallbacks {

    public final Application application;

    public ScreenAdaptCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // A positive fontScale is the only case handled; otherwise the stored density keeps its
        // old value.
        if (newConfig.fontScale > 0) {
            // The value is read from the application's resources rather than from newConfig, so it
            // reflects whatever display metrics the application holds after the change.
            CommonUtils.originalScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {
    }
}
