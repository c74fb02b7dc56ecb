/*
 * Static helpers that answer login, membership and free-use questions by reading preference values
 * through DateFormatUtils. They also write those values after a user-detail request and clear them
 * on logout. Many methods are aliases that call one core check, so changing isLogin, isVip,
 * isFreeCountEnabled, getFreeCount or canRecoverFree changes every alias with it. Membership
 * checks compare stored end times in seconds with the current time in seconds. The rest open the
 * package page, the app market or the home page, or parse crop points from JSON.
 */
package cn.albevo.photo.scanner.rai.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;
import cn.albevo.photo.scanner.rai.ui.my.ComboActivity;
import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;

import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;

import common.app.storage.DateFormatUtils;

/**
 * 登录、会员与次数的判断。状态都在偏好设置里，由登录、用户详情和会员接口写入：
 * token、nickname 表示登录用户；is_vip、vip_end_time（秒）、is_all_lift_vip 表示会员；
 * svip_end_time、is_all_lift_svip 表示超级会员；remaining_count 为会员今天剩余次数；
 * is_free_open、free_count 为应用自己计的免费次数。
 */
public class LoginUtils {

    /**
     * Preference key names. Every reader and writer below must use these same strings, and logout
     * clears only the keys it lists.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_IS_VIP = "is_vip";
    public static final String KEY_VIP_END_TIME = "vip_end_time";
    public static final String KEY_LIFETIME_VIP = "is_all_lift_vip";
    public static final String KEY_SVIP_END_TIME = "svip_end_time";
    public static final String KEY_LIFETIME_SVIP = "is_all_lift_svip";
    public static final String KEY_REMAINING_COUNT = "remaining_count";
    public static final String KEY_FREE_OPEN = "is_free_open";
    public static final String KEY_FREE_COUNT = "free_count";
    /** 按月开通的会员有效期不超过31天 */
    public static final long MONTH_SECONDS = 31L * 24 * 60 * 60;

    // ---------- 登录 ----------

    public static boolean isLogin() {
        // Login means only a non-empty stored token; the token is not checked against the server
        // here.
        return !TextUtils.isEmpty(DateFormatUtils.getString(KEY_TOKEN, ""));
    }

    /**
     * Alias of isLogin, as isGuest is its negation.
     */
    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isGuest() {
        return !isLogin();
    }

    public static String getNickname() {
        return DateFormatUtils.getString(KEY_NICKNAME, "");
    }

    /**
     * 登录时向后台请求用户详情，按上面的键保存会员信息
     */
    public static void refreshUserInfo(Activity activity) {
        // With no token, nothing is requested and stored member data is left as it is.
        if (!isLogin()) {
            return;
        }
        // The result is delivered on the main thread through RxSchedulers.mainThread and unwrapped
        // by ResultTransformer, then saveUser overwrites the stored fields. The returned
        // subscription is not stored anywhere.
        RetrofitManager.getInstance().getApi().getUserDetail(ApiUtil.sign(ApiUtil.getBaseParams()))
                .compose(RxSchedulers.mainThread)
                .compose(ResultTransformer.INSTANCE)
                .subscribe(user -> saveUser((UserDetailBean) user), error -> {
                    // 请求失败时保留已保存的会员信息
                });
    }

    /**
     * 清除登录用户与会员信息
     */
    public static void logout(Activity activity) {
        // The free-use keys KEY_FREE_OPEN and KEY_FREE_COUNT are not in this list, so they keep
        // their values across logout.
        for (String key : new String[]{KEY_TOKEN, KEY_USER_ID, KEY_NICKNAME, KEY_IS_VIP, KEY_VIP_END_TIME,
                KEY_LIFETIME_VIP, KEY_SVIP_END_TIME, KEY_LIFETIME_SVIP, KEY_REMAINING_COUNT}) {
            DateFormatUtils.put(key, null);
        }
    }

    /**
     * 保存后台返回的用户：id、昵称与会员到期时间（秒；负数为非会员，32503651200 起为终身）
     */
    public static void saveUser(UserDetailBean user) {
        DateFormatUtils.put(KEY_USER_ID, user.getId());
        DateFormatUtils.put(KEY_NICKNAME, user.getNickname());
        DateFormatUtils.put(KEY_VIP_END_TIME, user.getVip_end_time());
        // Any end time of zero or more sets is_vip to 1. For example, -1 gives 0, while an already
        // passed positive time still gives 1, and isVipExpired is what rejects it later.
        DateFormatUtils.put(KEY_IS_VIP, user.getVip_end_time() >= 0 ? 1 : 0);
        // End times at or past 32503651200 set the lifetime flag, which makes isVipExpired false
        // whatever the stored time.
        DateFormatUtils.put(KEY_LIFETIME_VIP, user.getVip_end_time() >= 32503651200L ? 1 : 0);
    }

    // ---------- 会员 ----------

    private static long now() {
        // Seconds, to match the second-based end times. Comparing against milliseconds would make
        // every stored end time look already passed.
        return System.currentTimeMillis() / 1000;
    }

    public static boolean isLifetimeVip() {
        return DateFormatUtils.getInt(KEY_LIFETIME_VIP, 0) == 1;
    }

    public static boolean isPermanentVip() {
        return isLifetimeVip();
    }

    public static boolean isVipExpired() {
        // Lifetime members never expire. Otherwise an end time before now is expired, and a
        // missing end time defaults to 0, so it counts as expired. The (Long) cast requires the
        // stored value to come back as a Long.
        return !isLifetimeVip() && (Long) DateFormatUtils.get(KEY_VIP_END_TIME, 0L) < now();
    }

    /**
     * 登录且会员标记有效、未过期（终身会员不过期）
     */
    public static boolean isVip() {
        // All three conditions must hold. For example, logged in, is_vip 1, end time now-10 and no
        // lifetime flag gives false.
        return isLogin() && DateFormatUtils.getInt(KEY_IS_VIP, 0) == 1 && !isVipExpired();
    }

    public static boolean isMember() {
        return isVip();
    }

    public static boolean isNotVip() {
        return !isVip();
    }

    public static boolean isMonthVip() {
        // A non-lifetime member with at most MONTH_SECONDS (2678400 s) left counts as monthly. For
        // example, 20 days left is monthly and 40 days left is yearly. The split depends on time
        // remaining, not on the plan bought, so a yearly member reads as monthly in their last 31
        // days.
        return isVip() && !isLifetimeVip()
                && (Long) DateFormatUtils.get(KEY_VIP_END_TIME, 0L) - now() <= MONTH_SECONDS;
    }

    public static boolean isYearVip() {
        // Every active member that is neither lifetime nor monthly.
        return isVip() && !isLifetimeVip() && !isMonthVip();
    }

    public static boolean isSvip() {
        // Does not use is_vip. It needs login plus either the lifetime super flag or an end time
        // at or after now. An end time equal to now still counts as active, as it does in
        // isVipExpired.
        return isLogin() && (DateFormatUtils.getInt(KEY_LIFETIME_SVIP, 0) == 1
                || (Long) DateFormatUtils.get(KEY_SVIP_END_TIME, 0L) >= now());
    }

    public static boolean isSuperVip() {
        return isSvip();
    }

    /** 会员今天剩余的次数 */
    public static int getRemainingCount() {
        return DateFormatUtils.getInt(KEY_REMAINING_COUNT, 0);
    }

    public static void consumeCount() {
        // Clamped at zero, so consuming with 0 left stores 0 again. Membership is not checked
        // here.
        DateFormatUtils.putInt(KEY_REMAINING_COUNT, Math.max(0, getRemainingCount() - 1));
    }

    public static void consumeVip() {
        consumeCount();
    }

    // ---------- 免费次数 ----------

    public static boolean isFreeCountEnabled() {
        // Free use is on only when the flag is exactly 1. The two aliases below call this check.
        return DateFormatUtils.getInt(KEY_FREE_OPEN, 0) == 1;
    }

    public static boolean isFreeRecoverEnabled() {
        return isFreeCountEnabled();
    }

    public static boolean isFreeTrialOn() {
        return isFreeCountEnabled();
    }

    public static int getFreeCount() {
        return DateFormatUtils.getInt(KEY_FREE_COUNT, 0);
    }

    public static int getFreeRecoverCount() {
        return getFreeCount();
    }

    public static int getFreeTrialCount() {
        return getFreeCount();
    }

    public static void consumeFreeCount() {
        // Same clamping as consumeCount: a call when the count is 0 leaves it at 0.
        DateFormatUtils.putInt(KEY_FREE_COUNT, Math.max(0, getFreeCount() - 1));
    }

    public static void consumeFreeRecover() {
        consumeFreeCount();
    }

    public static void consumeFreeTrial() {
        consumeFreeCount();
    }

    /** 还能免费使用 */
    public static boolean canRecoverFree() {
        // Both conditions must hold. For example, flag 1 with count 0 gives false, and flag 0 with
        // count 5 also gives false.
        return isFreeCountEnabled() && getFreeCount() > 0;
    }

    /**
     * isTrial and hasPermission are aliases of canRecoverFree, not separate rules.
     */
    public static boolean isTrial() {
        return canRecoverFree();
    }

    public static boolean hasPermission() {
        return canRecoverFree();
    }

    // ---------- 页面 ----------

    /**
     * 开通会员：打开会员套餐页
     */
    public static void showBuyDialog(Activity activity) {
        // Only opens the package page; no purchase result is read here.
        activity.startActivity(new Intent(activity, ComboActivity.class));
    }

    /**
     * 打开应用市场更新
     */
    public static void startUpdate(Activity activity) {
        // A market URI for this app's own package id. FLAG_ACTIVITY_NEW_TASK opens the market in
        // its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles market links, resolveActivity returns null and nothing
        // happens, with no message shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * 结束当前页面，回到首页
     */
    public static void finishActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity and closes the pages
        // above it, rather than stacking a new home page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    // ---------- 裁剪点 ----------

    /**
     * 裁剪四点的JSON转为点数组；没有时返回空数组，由页面自动识别
     */
    public static Point[] parsePoints(String json) {
        // Null or empty JSON gives an empty array. AlbumSelectResultAction produces this case by
        // storing an empty string.
        if (TextUtils.isEmpty(json)) {
            return new Point[0];
        }
        // Gson fills each Point's x and y fields, and a JSON null becomes an empty array.
        // Malformed JSON is not caught here, so Gson's exception reaches the caller.
        Point[] points = new Gson().fromJson(json, Point[].class);
        return points == null ? new Point[0] : points;
    }

    public static Point[] toPoints(String json) {
        // Alias of parsePoints.
        return parsePoints(json);
    }
}
