/*
 * Models a virtual door key and builds keys from a server response. parseKeyList turns each entry
 * of the response's bizobj array that belongs to the given user into an MDVirtualKey, mapping the
 * server's field names onto the public fields. getID2 converts id with makeO2Hid and passes it,
 * with time, to native code to derive a value. getDBKey pads an id with zeros to a length set by
 * MDNativeKeyUtil.
 */
package com.dalretec.miaodou.sdk.core.model;

import com.dalretec.miaodou.sdk.common.util.JsonUtil;
import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.core.protocol.MDNativeKeyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Description: class MDVirtualKey 虚拟密钥
 */
public class MDVirtualKey implements Serializable {

	private static final long serialVersionUID = 8933115158454682238L;

	/**
	 * These are the values for type; buildOpenData treats BLE_TYPE_CJ and BLE_TYPE_NONE one way
	 * and every other value another way.
	 */
	public static final int BLE_TYPE_NONE = 0x00000000;

	public static final int BLE_TYPE_CJ = 0x00000003;

	public static final int BLE_TYPE_NRF_C = 0x00000004;

	public static final int BLE_TYPE_CSR = 0x00000005;

	public static final int BLE_TYPE_NRF_H = 0x00000006;

	public static final String TAG = "MDVirtualKey";
	/**
	 * 密钥ID
	 */
	public String id;

	/**
	 * 密钥id2
	 */
	public String id2;

	/**
	 * 密钥地址
	 */
	public String address;

	/**
	 * 时间戳
	 */
	public String time;

	/**
	 * 门锁名称
	 */
	public String name;

	public String community;

	public String server_ssid;

	public String server_id;

	/**
	 * 第二密码
	 */
	public String open_password2;
	/**
	 * 密钥数据密码
	 */
	public String dataPassword;

	public String userId;

	/**
	 * 当前密钥是否已选中
	 */
	public boolean isChecked;

	/**
	 * parseKeyList never sets this, so parsed keys keep the default of true.
	 */
	public boolean openNoPassword = true;

	public String pid;
	/**
	 * 密钥类型，取值见BLE_TYPE_*
	 */
	public int type;

	public String appKey;

	/**
	 * 绑定app的移动应用包名
	 */
	public String appPackage;

	/**
	 * 密钥状态 0-有效密钥 1-无效密钥
	 */
	public boolean invalid = false;

	/**
	 * userId must be non-null because equals is called on it for each entry. Entries whose user_id
	 * differs are skipped, so the result may be empty but is never null.
	 */
	public static List<MDVirtualKey> parseKeyList(String userId, JSONObject response) {
		List<MDVirtualKey> keyList = new ArrayList<MDVirtualKey>();
		JSONArray array = JsonUtil.getJSONArray(response, "bizobj");
		for (int i = 0; i < array.length(); i++) {
			JSONObject itemJson = JsonUtil.getJSONObjectAt(array, i);
			LogUtil.d(TAG, "Get Json array form server");
			if (userId.equals(JsonUtil.getString(itemJson, "user_id"))) {
				MDVirtualKey temp = new MDVirtualKey();
				temp.id = JsonUtil.getString(itemJson, "serial_num");
				temp.time = JsonUtil.getString(itemJson, "validity");
				temp.server_ssid = JsonUtil.getString(itemJson, "ssid");
				temp.server_id = JsonUtil.getString(itemJson, "lock_validity");
				temp.dataPassword = JsonUtil.getString(itemJson, "private_key");
				temp.id2 = JsonUtil.getString(itemJson, "serial_nums");
				temp.address = JsonUtil.getString(itemJson, "mac");
				temp.open_password2 = JsonUtil.getString(itemJson, "open_pwd");
				temp.name = JsonUtil.getString(itemJson, "lock_name");
				temp.pid = JsonUtil.getString(itemJson, "pid");
				temp.type = JsonUtil.getInt(itemJson, "key_type");
				int status = JsonUtil.getInt(itemJson, "status");
				// A status of 1 marks the key invalid; any other value, including 0, keeps it
				// valid.
				temp.invalid = (status == 1) ? true : false;
				keyList.add(temp);
			}

		}
		return keyList;

	}

	// 将十进制编号转为按原长度补零的大写十六进制串，失败时返回"00000000"
	private static String makeO2Hid(String hid) {
		// len is the width of the decimal input, and the hex result is padded to that width, e.g.
		// "1000" gives hex "3e8", padded to "03E8". Input that is not a decimal int, or a negative
		// one whose hex form is longer than the input, throws inside the try and returns
		// "00000000".
		int len = hid.length();
		String rch = "00000000";
		try {
			String tmp = Integer.toHexString((Integer.valueOf(hid)));
			rch = "00000000".substring(0, len - tmp.length());
			rch = (rch + tmp).toUpperCase();
		} catch (Exception e) {
		}
		return rch;
	}

	/**
	 * 获取ID2
	 * 
	 * @return
	 */
	public String getID2() {

		String hid = makeO2Hid(id);
		// Only an 8-character hex id and an 8-character time reach the native call, e.g. id
		// "00012345" becomes "00003039". Any other shape, or a null native result, gives "".
		if (JsonUtil.isNotEmpty(hid) && hid.length() == 8
				&& JsonUtil.isNotEmpty(time) && time.length() == 8) {
			byte[] id2Temp = getNativeID2(hid, time);
			if (id2Temp != null) {
				return new String(id2Temp);
			}
		}

		return "";

	}

	/**
	 * 在id后补零生成数据库密钥
	 * 
	 * @param id
	 * @return
	 */
	public static String getDBKey(String id) {
		// The zero run is cut to the length MDNativeKeyUtil returns for id, which must lie between
		// 0 and this string's length for substring to succeed.
		String temp = "0000000000000000000000000000000000000000000000000";
		return id + temp.substring(0, MDNativeKeyUtil.getPaddingLength(id));
	}

	/**
	 * native获取ID2
	 * 
	 * @param id
	 *            十六进制编号
	 * @param timestamp
	 *            时间戳
	 * @return
	 */
	private native byte[] getNativeID2(String id, String timestamp);
}
