/*
 * Builds the Bluetooth open-lock packet for a virtual key and reads the lock's reply.
 * buildOpenData derives a home key from the key's server_id and id2, picks an OpenCommand flag by
 * key type, and lets the command build the bytes. parseResponse first hands the reply to native
 * parsing. When that yields null, it falls back to matching fixed hex patterns and records in
 * responseOk, which getResponseOk exposes, whether the reply looked acknowledged. parseStatus
 * wraps parseResponse and keeps only the first character.
 */
package com.dalretec.miaodou.sdk.core.protocol;

import android.util.Log;

import com.dalretec.miaodou.sdk.common.util.IdUtil;
import com.dalretec.miaodou.sdk.common.util.JsonUtil;
import com.dalretec.miaodou.sdk.common.util.KeyUtil;
import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.core.command.OpenCommand;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

/**
 * 
 * @Description: 蓝牙数据协议类 class MDKeyProtocol.java
 */
public class MDKeyProtocol {

	// 协议单例实例
	private static MDKeyProtocol instance;

	/**
	 * Updated only on the fallback path of parseResponse; a successful native parse leaves the
	 * previous value in place.
	 */
	private boolean responseOk = false;

	public boolean getResponseOk() {
		return responseOk;
	}

	/**
	 * These hex strings are searched for in the fallback path of parseResponse.
	 */
	private String pattern0 = "30000000000000000000000000000000";
	private String pattern7 = "37000000000000000000000000000000";
	private String pattern2 = "32000000000000000000000000000000";

	private MDKeyProtocol() {
	}

	/**
	 * 获取蓝牙协议类实例
	 * 
	 * @return
	 */
	public static MDKeyProtocol getInstance() {
		if (instance == null) {
			instance = new MDKeyProtocol();
		}
		return instance;
	}

	/**
	 * 构造开锁协议数据
	 * 
	 * @param key
	 *            开锁用的虚拟密钥
	 * @param lockCode
	 *            门禁编号
	 * @param time
	 *            当前时间戳
	 * @return
	 */
	public byte[] buildOpenData(MDVirtualKey key, String lockCode, long time) {
		OpenCommand open;
		LogUtil.d("KeyProtocol", "key.server_id: " + key.server_id
				+ " key.id2: " + key.id2);
		String home_key = KeyUtil.generate(key.server_id + key.id2);
		LogUtil.d("KeyProtocol", "server_ssid: " + key.server_ssid);
		String server_ssid = IdUtil.format(key.server_ssid);

		// Keys of type BLE_TYPE_CJ or BLE_TYPE_NONE get the false flag; every other type,
		// including unknown values, gets true.
		if (key.type == (MDVirtualKey.BLE_TYPE_CJ)
				|| key.type == (MDVirtualKey.BLE_TYPE_NONE)) {
			open = new OpenCommand(IdUtil.getId(), server_ssid, false);
		} else {
			open = new OpenCommand(IdUtil.getId(), server_ssid, true);
		}
		return open.build(home_key, key.id2, key.time, key.dataPassword, lockCode, time);
	}

	/**
	 * 解析协议数据，返回状态的首字符；数据有误时返回null
	 * 
	 * @param data
	 *            原始蓝牙数据
	 * @param key
	 *            用于解析校验的虚拟密钥
	 * @return
	 */
	public String parseStatus(byte[] data, MDVirtualKey key) {
		String response = parseResponse(data, key.server_ssid, "1C", key.dataPassword);
		String status = null;

		if (JsonUtil.isNotEmpty(response)) {
			// Keeps only the first character, e.g. a response of "7..." yields "7"; a null or
			// empty response gives null.
			status = response.substring(0, 1);
		} else {
			Log.e("KeyProtocol", "string err");
		}

		return status;

	}

	public String parseResponse(byte[] data, String server_ssid, String from,
			String dataPassword) {
		String responseStatus = null;// 协议解析状态
		// No data means no reply from the lock, so null is returned and responseOk is left
		// unchanged.
		if (data == null) {
			LogUtil.e("KeyProtocol", "target device response null");
			responseStatus = null;
			return responseStatus;
		}

		LogUtil.d("KeyProtocol", "Parse data: " + JsonUtil.bytesToHex(data));
		byte[] phoneResponse = parseNativeOpenData(data, data.length, server_ssid, from,
				dataPassword);
		if (phoneResponse != null) {
			responseStatus = new String(phoneResponse);
			LogUtil.v("KeyProtocol", "NativeParseOpenData = |" + responseStatus
					+ "|");
		} else {
			LogUtil.d("KeyProtocol", "parseNativeOpenData got null response");
			String hexString = JsonUtil.bytesToHex(data);
			// 34 hex characters is a 17-byte reply; it counts as OK only when its second byte is
			// 00.
			if ((hexString.length() == 34) && "00".equals(hexString.substring(2, 4))) {
				responseOk = true;
			} else {
				responseOk = false;
			}
			// Patterns are tried in the order 7, 0, 2, so a reply containing more than one yields
			// the first match; if none matches, the status stays null.
			if (hexString.contains(pattern7)) {
				responseStatus = "7";
			} else if (hexString.contains(pattern0)) {

				responseStatus = "0";
			} else if (hexString.contains(pattern2)) {

				responseStatus = "2";
			}

		}
		return responseStatus;
	}

	/**
	 * 将字节数组转成以十六进制显示的字符串
	 * 
	 * @param b
	 * @return
	 */
	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder("");
		if (b != null && b.length > 0) {
			for (int i = 0; i < b.length; i++) {
				// Masking with 0xFF turns a negative byte into 0..255, e.g. -1 becomes "ff", and
				// single hex digits are zero-padded, so 10 gives "0a".
				String hex = Integer.toHexString(b[i] & 0xFF);
				if (hex.length() < 2)
					sb.append(0);
				sb.append(hex);
			}
			return sb.toString();
		}
		// Null and empty arrays both return null rather than an empty string.
		return null;
	}

	private native byte[] parseNativeOpenData(byte[] data, int datalen,
			String serverssid, String myssid, String key);

}
