/*
 * Keeps the signed-in user as an encrypted login response in shared preferences and rebuilds it on
 * demand. cacheMDUserInfo encrypts and stores a successful response, then drops the in-memory
 * user. getUserInfo returns that in-memory user or, when it is null, decrypts the stored text and
 * parses it with parseMDUser. Both methods share the static mCurrentUser and two preference
 * entries, one holding the ciphertext and one the encryption key.
 */
package com.dalretec.miaodou.sdk.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalretec.miaodou.sdk.common.util.DateUtil;
import com.dalretec.miaodou.sdk.common.util.JsonUtil;
import com.dalretec.miaodou.sdk.common.util.NativeCryptUtil;
import com.dalretec.miaodou.sdk.common.util.SharedPrefsUtil;
import com.dalretec.miaodou.sdk.core.protocol.MDNativeKeyUtil;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description: class MDUser 用户模型类
 */
public class MDUser implements Serializable {

	private static final long serialVersionUID = -9074516287065236255L;

	private static final String PREFS_USER_INFO = "md_user_info";

	private static final String PREFS_USER_INFO_KEY = "md_user_info_key";

	/**
	 * Declared volatile so a user set or cleared on one thread is seen by reads on another; null
	 * means the user must be rebuilt from preferences.
	 */
	private static volatile MDUser mCurrentUser;

	// 用户Id
	private String userId;

	// 用户手机号码
	private String phoneNumber;

	// 用户设备标识(mac)
	private String deviceToken;

	// 用户添加时间
	private String addTime;

	// 用户更新时间
	private String updateTime;

	// 用户令牌
	private String userToken;

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @return the deviceToken
	 */
	public String getDeviceToken() {
		return deviceToken;
	}

	/**
	 * @return the addTime
	 */
	public String getAddTime() {
		return addTime;
	}

	/**
	 * @return the updateTime
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * @return the userToken
	 */
	public String getUserToken() {
		return userToken;
	}

	/**
	 * Stores the whole login response encrypted. The preference is written and a cached
	 * mCurrentUser is dropped, so the next getUserInfo reads the stored user again.
	 */
	public static void cacheMDUserInfo(Context context, JSONObject response) {
		// A null response signs the user out: the stored ciphertext is blanked, but the key entry
		// is kept for later logins.
		if (response == null) {
			mCurrentUser = null;
			SharedPrefsUtil.putString(context, PREFS_USER_INFO, "");
		} else {
			JSONObject status = JsonUtil.getJSONObject(response, "status");
			int errorCode = JsonUtil.optInt(status, "error_code", -1);
			// A response whose error code is not 0, or that has no code (default -1), leaves both
			// the stored user and the cache untouched.
			if (errorCode == 0) {
				String key = SharedPrefsUtil.getString(context, PREFS_USER_INFO_KEY, "");
				// The key is built only once, from the native prefix and the current date, and is
				// reused for every later write, so stored ciphertext always matches the saved key.
				if (TextUtils.isEmpty(key)) {
					key = MDNativeKeyUtil.getKeyPrefix()
							+ DateUtil.format(new Date(), DateUtil.FORMAT_DATE_TYPE_3);
					SharedPrefsUtil.putString(context, PREFS_USER_INFO_KEY, key);
				}
				SharedPrefsUtil.putString(
						context,
						PREFS_USER_INFO,
						NativeCryptUtil.encrypt(key, response.toString()));
				// Cleared after writing so the next getUserInfo decrypts the new response instead
				// of returning the previous user.
				mCurrentUser = null;
			}
		}
	}

	public static MDUser getUserInfo(Context context) {
		if (mCurrentUser != null) {
			return mCurrentUser;
		} else {
			String key = SharedPrefsUtil.getString(context, PREFS_USER_INFO_KEY, "");
			String cipher = SharedPrefsUtil.getString(context, PREFS_USER_INFO, "");
			// A missing key or ciphertext means no one is signed in, so null is returned without
			// trying to decrypt.
			if (TextUtils.isEmpty(key) || TextUtils.isEmpty(cipher)) {
				mCurrentUser = null;
				return mCurrentUser;
			}

			try {
				String userInfo = NativeCryptUtil.decrypt(key, cipher);
				mCurrentUser = parseMDUser(new JSONObject(userInfo));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return mCurrentUser;
		}
	}

	private static MDUser parseMDUser(JSONObject response) {
		MDUser user = null;
		JSONObject status = JsonUtil.getJSONObject(response, "status");
		int errorCode = JsonUtil.optInt(status, "error_code", -1);
		// A stored response whose error_code is not 0 yields null, which getUserInfo then returns
		// as "no user".
		if (errorCode == 0) {
			JSONObject ob = JsonUtil.getJSONObject(response, "bizobj");
			user = new MDUser();
			user.userId = JsonUtil.getString(ob, "user_id");
			user.phoneNumber = JsonUtil.getString(ob, "mobile");
			user.deviceToken = JsonUtil.getString(ob, "mac");
			user.addTime = JsonUtil.getString(ob, "add_time");
			user.updateTime = JsonUtil.getString(ob, "upadte_time");
			user.userToken = JsonUtil.getString(ob, "token");
		}
		return user;
	}
}
