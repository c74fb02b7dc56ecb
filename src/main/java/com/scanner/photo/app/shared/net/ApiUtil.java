/*
 * Builds the common request parameters and signs a parameter map. getBaseParams yields the app id,
 * a seconds timestamp and the stored token. sign sorts the keys, joins key=value pairs, and adds
 * their MD5 under "sign".
 */
package com.scanner.photo.app.shared.net;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import common.app.storage.DateFormatUtils;

import cn.albevo.photo.scanner.rai.app.App;

/**
 * 接口公共参数与签名
 */
public class ApiUtil {

    public static Map<String, String> getBaseParams() {
        // A TreeMap keeps the keys in name order, which matches the order sign uses.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", App.context.getPackageName());
        // Seconds, not milliseconds: the current milliseconds are divided by 1000 and the
        // remainder is dropped.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // An empty string when no token has been saved.
        params.put("token", DateFormatUtils.getString("token", ""));
        return params;
    }

    /**
     * 按参数名排序拼接后取MD5，放入sign参数
     */
    public static Map<String, String> sign(Map<String, String> params) {
        // Works on a copy, so the caller's map is left as it was. An existing "sign" entry would
        // be part of the signed text and then overwritten.
        Map<String, String> sorted = new TreeMap<>(params);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Every pair ends with '&', trailing one included: {b=2, a=1} gives "a=1&b=2&". A null
            // value appears as the text "null".
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // The sign entry is added after the string is built, so it never signs itself.
        sorted.put("sign", md5(builder.toString()));
        return sorted;
    }

    public static String md5(String text) {
        try {
            // The text is encoded as UTF-8 before hashing, so non-ASCII values hash the same on
            // every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, giving a 32-character result. For
                // example, byte -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as a missing algorithm or encoding, becomes an unchecked exception
            // instead of a silent empty result.
            throw new IllegalStateException(e);
        }
    }
}
