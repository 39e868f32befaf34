/*
 * Caches the screen size and density from a Context once and converts dp and sp values to pixels
 * with them. init must run before the conversions, which otherwise multiply by density values of
 * zero.
 */
package com.fenritec.tiptextviews.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
	public static Context context;
	public static int screenWidth;
	public static int screenHeight;
	public static float density;
	public static float scaledDensity;

	/**
	 * 首次调用时保存Context并读取屏幕参数
	 */

	public static void init(Context context) {
		// Later calls are ignored, so the first Context passed is kept and the metrics are not
		// refreshed; initMetrics can be called directly to re-read them.
		if (DisplayUtil.context == null) {
			DisplayUtil.context = context;
			initMetrics();
		}
	}

	/**
	 * 读取屏幕宽高与密度
	 */

	public static void initMetrics() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		density = metrics.density;
		scaledDensity = metrics.scaledDensity;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 1.3dp at density 2.0
		// gives 3.1 and then 3.
		return (int) (dpValue * density + 0.5f);
	}

	/**
	 * Sp转成像素
	 */

	public static float spToPx(float spValue) {
		// The 0.5 is added but the float is not truncated, so callers get the scaled value plus
		// 0.5.
		return spValue * scaledDensity + 0.5f;
	}

}
