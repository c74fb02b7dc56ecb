package support.common.utils;

import common.app.storage.DateFormatUtils;

/**
 * 偏好设置（同 DateFormatUtils）与屏幕适配记录的系统原始密度
 */
public class CommonUtils extends DateFormatUtils {

    /** 系统原始密度，0表示还没有记录 */
    public static float originalDensity;
    /** 系统原始字体缩放密度 */
    public static float originalScaledDensity;
}
