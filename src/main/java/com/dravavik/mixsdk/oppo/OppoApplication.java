/*
 * Keeps the Application in a static field from onCreate on; getInstance returns null before that.
 */
package com.dravavik.mixsdk.oppo;

import android.app.Application;

public class OppoApplication extends Application {
	private static OppoApplication instance;

	public static OppoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
