package com.dravavik.mixsdk.listener;

import android.app.Activity;

/**
 * A channel's splash step, shown by ProxySplashActivity until isSplashFinifh turns true.
 */
public abstract class ISplash {

	// Once the splash activity is created, before the layout is asked for.
	public void onSplashCreate(Activity activity) {
	}

	public abstract boolean isSplashFinifh();

	public abstract void fetchSplashAd(Activity context);

	public abstract String cusstomLayoutName(Activity context);

	public abstract boolean isCusstomLayout();
}
