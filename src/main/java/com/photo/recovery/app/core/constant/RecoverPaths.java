/*
 * Two absolute folder paths under the external storage root, built once when the class loads.
 */
package com.photo.recovery.app.core.constant;

import android.os.Environment;

/**
 * 微信、QQ 保存文件的文件夹
 */
public class RecoverPaths {

    public static final String WECHAT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/MicroMsg";
    public static final String QQ_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/QQfile_recv";
}
