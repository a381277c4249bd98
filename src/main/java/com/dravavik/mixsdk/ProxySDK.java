/*
 * Singleton through which the game reaches the channel SDK. initSDK asks ComponentFactory for the
 * "isdk" component, keeps it in sdk and starts it. Every later ad, pay and exit call is forwarded
 * to that object, so these calls need initSDK to have run first. Results travel back through
 * onCallBack, which hands a code and its data to the ICallBack set by setCallBack. The lifecycle
 * methods forward to the IActivityListener given through setActivityCallback.
 */
package com.dravavik.mixsdk;

import android.app.Activity;

import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.NativeADParams;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.bean.ScreenOrientation;
import com.dravavik.mixsdk.listener.IActivityListener;
import com.dravavik.mixsdk.listener.ICallBack;
import com.dravavik.mixsdk.tool.ComponentFactory;

/**
 * The game's entry: forwards its calls to the channel SDK and the results, as codes, to its listener.
 */
public class ProxySDK {
	private static final ProxySDK instance = new ProxySDK();

	/**
	 * Stays PORTRAIT until setOrientation is called; nothing in this class changes it by itself.
	 */
	private ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
	private BaseProxySDK sdk;
	private IActivityListener activityCallback;
	private ICallBack callBack;

	public static ProxySDK getInstance() {
		return instance;
	}

	public ScreenOrientation getOrientation() {
		return orientation;
	}

	public void setOrientation(ScreenOrientation orientation) {
		this.orientation = orientation;
	}

	public void setActivityCallback(IActivityListener activityCallback) {
		this.activityCallback = activityCallback;
	}

	public void setCallBack(ICallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Drops the result when no listener is set. The callback should therefore be set before
	 * initSDK if the start-up codes are wanted.
	 */
	public void onCallBack(int code, Object data) {
		if (callBack != null) {
			callBack.onCallBack(code, data);
		}
	}

	public void initSDK(Activity context) {
		// The factory answers with the singleton of its "isdk" class, or null if that class can't
		// be made. The cast holds only while that class extends BaseProxySDK.
		sdk = (BaseProxySDK) ComponentFactory.getInstance().initComponent("isdk");
		sdk.initSDK(context);
	}

	public void exit(Activity context) {
		sdk.exit(context);
	}

	public void pay(Activity context, PayParams params) {
		sdk.pay(context, params);
	}

	public void showRewardVideo(RewardVideoParams params) {
		sdk.showRewardVideo(params);
	}

	public void loadNative(NativeADParams params, int index) {
		sdk.loadNative(params, index);
	}

	public void showNative(NativeADParams params) {
		sdk.showNative(params);
	}

	public void clickNative(NativeADParams params) {
		sdk.clickNative(params);
	}

	public void loadBanner(Activity context, BannerParams params) {
		sdk.loadBanner(context, params);
	}

	public void showBanner() {
		sdk.showBanner();
	}

	public void resumeBanner() {
		sdk.resumeBanner();
	}

	public void hideBanner() {
		sdk.hideBanner();
	}

	public void showInsterstitial(InterstitialParams params) {
		sdk.showInsterstitial(params);
	}

	/**
	 * Each lifecycle call goes straight to activityCallback, so that listener has to be set before
	 * the game screen's onCreate arrives here.
	 */
	public void onCreate(Activity context) {
		activityCallback.onCreate(context);
	}

	public void onResume(Activity context) {
		activityCallback.onResume(context);
	}

	public void onPause(Activity context) {
		activityCallback.onPause(context);
	}
}
