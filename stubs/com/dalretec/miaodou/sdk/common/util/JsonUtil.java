// Stand-in for the door-key SDK's JsonUtil (SDK not served): null-safe org.json reads and hex output.
package com.dalretec.miaodou.sdk.common.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {
    public static JSONObject getJSONObject(JSONObject json, String name) {
        return json == null ? null : json.optJSONObject(name);
    }

    public static JSONArray getJSONArray(JSONObject json, String name) {
        return json == null ? null : json.optJSONArray(name);
    }

    public static JSONObject getJSONObjectAt(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static String getString(JSONObject json, String name) {
        return json == null ? "" : json.optString(name, "");
    }

    public static int getInt(JSONObject json, String name) {
        return json == null ? 0 : json.optInt(name);
    }

    public static int optInt(JSONObject json, String name, int fallback) {
        return json == null ? fallback : json.optInt(name, fallback);
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
