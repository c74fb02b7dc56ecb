/*
 * Case-insensitive test of whether a file name ends in one of the given extensions.
 */
package lib.app.photo.recover.common.util;

/**
 * 按扩展名判断文件类型（不分大小写）
 */
public class FileTypeUtils {

    public static boolean hasExtension(String name, String... extensions) {
        // Lowercases the name only, so the extensions must be given in lowercase.
        String lower = name.toLowerCase();
        for (String extension : extensions) {
            // The dot is added here: "IMG.JPG" with "jpg" matches, but "xjpg" does not. Passing no
            // extensions returns false.
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
