/*
 * Save folder for recovered files, a PhotoRecover folder under the DCIM folder of external
 * storage, computed once when the class loads.
 */
package core.base.app.main.common.config;

import android.os.Environment;

import java.io.File;

/**
 * 恢复出的文件保存的文件夹
 */
public class PathConfig {

    public static String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + Environment.DIRECTORY_DCIM + File.separator + "PhotoRecover";
}
