/*
 * Logs errors under the single tag mixsdk through android.util.Log.
 */
package com.dravavik.mixsdk.util;

import android.util.Log;

public class SDKLog {
	public static void e(String msg) {
		Log.e("mixsdk", msg);
	}
}
