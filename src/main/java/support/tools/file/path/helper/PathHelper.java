/*
 * Static helpers that wrap varargs into a list and test strings for blankness.
 */
package support.tools.file.path.helper;

import java.util.Arrays;
import java.util.List;

/**
 * 路径与扩展名列表的小工具
 */
public class PathHelper {

    public static List<String> toList(String... types) {
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove throws.
        return Arrays.asList(types);
    }

    public static List<String> getPath(String... types) {
        return toList(types);
    }

    /** 空或只有空白 */
    public static boolean isSpace(String s) {
        // Null, empty and whitespace-only strings all return true.
        return s == null || s.trim().isEmpty();
    }
}
