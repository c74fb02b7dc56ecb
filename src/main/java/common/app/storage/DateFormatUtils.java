/*
 * App-wide SharedPreferences store (file "share_data") plus helpers built on it. These cover links
 * to the user agreement and privacy pages under the backend base URL, charge/VIP switches and page
 * URLs read from stored settings, date and MD5 helpers, and image file tasks for photo repair: new
 * file paths, decoding, EXIF rotation, rotating, saving as JPEG and remapping crop points after a
 * rotation.
 */
package common.app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.graphics.Point;

import androidx.exifinterface.media.ExifInterface;

import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.net.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import cn.albevo.photo.scanner.rai.app.App;
import cn.albevo.photo.scanner.rai.ui.other.CommonWebviewActivity;

/**
 * 应用的偏好设置与常用格式化工具。值按默认值的类型存取
 */
public class DateFormatUtils {

    public static final String FILE_NAME = "share_data";

    public static SharedPreferences getPreference() {
        return App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored type follows the value's runtime class. null removes the key, and any other type
     * is stored as its toString() text, so a Double comes back as a String.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreference().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The read type follows the default value's class. A null or unlisted default returns whatever
     * raw object is stored, possibly null. Reading with a type that differs from the stored one
     * makes SharedPreferences throw ClassCastException.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getPreference();
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getAll().get(key);
    }

    public static void save(String key, Object value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreference().getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getPreference().getString(key, defaultValue);
    }

    /** 用户协议页（后台地址下的 h5/user_agreement.html） */
    public static void openUserAgreement(Activity activity) {
        // Depends on the base URL ending with '/' so the path joins correctly.
        openWebPage(activity, "用户协议", RetrofitManager.getBaseUrl() + "h5/user_agreement.html");
    }

    /** 隐私政策页（后台地址下的 h5/privacy_policy.html） */
    public static void openPrivacyPolicy(Activity activity) {
        openWebPage(activity, "隐私政策", RetrofitManager.getBaseUrl() + "h5/privacy_policy.html");
    }

    /**
     * The title and link travel as the extras "key_title" and "key_link", which the web view page
     * reads.
     */
    private static void openWebPage(Activity activity, String title, String link) {
        Intent intent = new Intent(activity, CommonWebviewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_link", link);
        activity.startActivity(intent);
    }

    // ---------- 恢复页面用到的设置与格式 ----------

    /** 是否收费：设置 is_charge，默认收费 */
    public static boolean isChargeEnabled() {
        // Missing setting means charging is on; only the stored value 1 enables it, so 0 or 2 both
        // disable it.
        return getInt("is_charge", 1) == 1;
    }

    /**
     * Same switch as isChargeEnabled.
     */
    public static boolean isVipEnabled() {
        return isChargeEnabled();
    }

    /** 登录页地址：设置 login_url */
    public static String getLoginUrl() {
        // Empty string when the setting is missing.
        return getString("login_url", "");
    }

    /** 开通会员页地址：设置 vip_url */
    public static String getVipUrl() {
        return getString("vip_url", "");
    }

    public static String getBuyUrl() {
        return getVipUrl();
    }

    public static boolean isEmpty(Collection<?> collection) {
        // null and an empty collection both count as empty.
        return collection == null || collection.isEmpty();
    }

    public static boolean isListEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static String formatDate(long millis) {
        // A new formatter is made on each call; the output uses the device's time zone, e.g. a
        // pattern like 2020-01-31 09:05.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    // ---------- 图片与格式（照片修复） ----------

    /** 秒级时间戳 */
    public static long getTimeStamp(Date date) {
        // Drops the milliseconds by integer division.
        return date.getTime() / 1000;
    }

    public static String md5(String text) {
        return ApiUtil.md5(text);
    }

    /** 应用图片目录下按当前时间命名的新图片路径 */
    public static String createImagePath() {
        // The folder sits in the app's own external files area, and mkdirs() creates it if needed.
        File dir = App.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Named from the current epoch milliseconds plus ".jpg", so two calls in the same
        // millisecond return the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static Bitmap decodeBitmap(String path) {
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /** 照片EXIF里的旋转角度 */
    public static int readPictureDegree(String path) {
        try {
            // Gives 0, 90, 180 or 270 from the EXIF orientation; a read failure counts as no
            // rotation.
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new bitmap turned by the given degrees with filtering on; the source bitmap is
        // not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        // try-with-resources closes the stream even when compression fails. A path that cannot be
        // opened returns false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Always JPEG; quality is the usual 0-100 compression setting.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 图片顺时针旋转 degree（90 的倍数）后，四个裁剪点（x0,y0..x3,y3，原图 width×height 上）的新位置，再乘以 scale；
     * 点的顺序（左上起顺时针）随之转动
     */
    public static Point[] rotatePoints(int degree, float scale, int[] xy, int width, int height) {
        // Two ints per point; an odd trailing value is ignored, and an empty array yields an empty
        // result.
        Point[] points = new Point[xy.length / 2];
        // Normalizes any angle to 0-359, so -90 becomes 270.
        int turn = (degree % 360 + 360) % 360;
        for (int i = 0; i < points.length; i++) {
            int x = xy[2 * i], y = xy[2 * i + 1];
            Point point;
            switch (turn) {
                // Clockwise 90: a point at (x, y) on a width×height image moves to (height - y,
                // x). With width 4 and height 3, (1, 0) becomes (3, 1).
                case 90: point = new Point(height - y, x); break;
                case 180: point = new Point(width - x, height - y); break;
                case 270: point = new Point(y, width - x); break;
                // Angles other than 90, 180 and 270 leave the coordinates as they are.
                default: point = new Point(x, y); break;
            }
            // Each quarter turn moves a point one slot forward (with wrap-around), so the first
            // slot again holds the new top-left corner. Scaling truncates toward zero, e.g. 3 ×
            // 0.5 gives 1.
            points[(i + turn / 90) % points.length] = new Point((int) (point.x * scale), (int) (point.y * scale));
        }
        return points;
    }
}
