/*
 * Holds the key-value settings a channel SDK reads, and declares the calls that ProxySDK forwards
 * to it. initBaseSDK loads sdk_config.properties from the app's assets into a Properties object.
 * Each getter builds a key from its slot index, so slot 3 of the banners reads ad_banner_3, and
 * passes it through get. A subclass has to call initBaseSDK before any getter; until then every
 * key reads as "null". A failed load is only logged, so a missing file leaves the settings empty
 * and start-up goes on.
 */
package com.dravavik.mixsdk;

import android.app.Activity;

import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.NativeADParams;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.util.SDKLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A channel SDK, with the app's settings (assets/sdk_config.properties).
 */
public abstract class BaseProxySDK {
	protected static final Object lock = new Object();

	protected boolean isInited = false;

	private final Properties config = new Properties();

	public void initBaseSDK(Activity context) {
		try {
			InputStream in = context.getAssets().open("sdk_config.properties");
			// Properties.load reads the file as ISO 8859-1 key=value lines. A key that appears
			// twice keeps its last value.
			config.load(in);
			in.close();
		} catch (IOException e) {
			SDKLog.e("sdk_config.properties: " + e.getMessage());
		}
	}

	// An unset value is the string "null".
	private String get(String key) {
		return config.getProperty(key, "null");
	}

	public String getUmeng_appkey() {
		return get("umeng_appkey");
	}

	public String getUmeng_appchannel() {
		return get("umeng_appchannel");
	}

	/**
	 * No bound is checked: an index with no entry, such as 0 or 21, answers "null" like any other
	 * unset slot.
	 */
	public String getAdInsterposid(int index) {
		return get("ad_interstitial_" + index);
	}

	public String getAdRewardVideoposid(int index) {
		return get("ad_reward_video_" + index);
	}

	public String getAdNativeid(int index) {
		return get("ad_native_" + index);
	}

	public String getAdBannerposid(int index) {
		return get("ad_banner_" + index);
	}

	public abstract void initSDK(Activity context);

	public abstract void exit(Activity context);

	public abstract void pay(Activity context, PayParams params);

	public abstract void showRewardVideo(RewardVideoParams params);

	public abstract void loadNative(NativeADParams params, int index);

	public abstract void showNative(NativeADParams params);

	public abstract void clickNative(NativeADParams params);

	public abstract void loadBanner(Activity context, BannerParams params);

	public abstract void showBanner();

	public abstract void resumeBanner();

	public abstract void hideBanner();

	public abstract void showInsterstitial(InterstitialParams params);
}
