/*
 * Shows a launch splash ad once the app holds both phone-state and external-storage write
 * permission. Until both are granted it rechecks every second, and it stops checking if the
 * activity is finishing. The ad class depends on the screen orientation. mCanJump turns true when
 * the ad is dismissed or fails, when no splash id is configured, or when creating the ad throws.
 * The caller polls isSplashFinifh to learn when it can continue.
 */
package com.dravavik.mixsdk.oppo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

import com.oppo.mobad.api.ad.LandSplashAd;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;
import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.bean.ScreenOrientation;
import com.dravavik.mixsdk.listener.ISplash;
import com.dravavik.mixsdk.util.SDKLog;

public class OppoSplash extends ISplash {
	private static final String TAG = "SplashActivity";

	/**
	 * Passed to SplashAdParams as the fetch timeout in milliseconds.
	 */
	private static final int FETCH_TIME_OUT = 3000;

	// 开屏A广告 的示例
	private SplashAd mSplashAd;
	private LandSplashAd mLandSplashAd;

	/**
	 * Starts false and only ever turns true, in next(); nothing resets it.
	 */
	private boolean mCanJump = false;

	/**
	 * Created when the class loads, so it runs posted work on that thread's looper.
	 */
	static Handler handler = new Handler();
	private Activity mContext;

	/**
	 * The activity argument is not kept. mContext is set only in fetchSplashAd.
	 */
	public OppoSplash(Activity activity) {
		super();
	}

	@Override
	public boolean isSplashFinifh() {
		return mCanJump;
	}

	/**
	 * Must be called for anything to happen, since it sets mContext and starts the permission
	 * loop.
	 */
	@Override
	public void fetchSplashAd(Activity context) {
		mContext = context;
		checkPermission(mContext);
	}

	private void next() {
		if (!mCanJump) {
			mCanJump = true;
		}

	}

	private void checkPermission(final Activity context) {
		// 首先检测权限是否获取，如果没有获取则稍后重新检测。
		if (hasNecessaryPMSGranted()) {
			// Waits 1000 ms after permissions are confirmed before building the ad.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// 申请到必要权限后，检测是包含开关开屏广告placeId
					if (Constants.SPLASH_POS_ID.equals("null")) {
						next();
					} else {
						try {
							SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT)
									.setTitle(Constants.appName).setDesc(Constants.appName).setShowPreLoadPage(false)
									.build();
							SDKLog.e("code SPLASH_POS_ID" + Constants.SPLASH_POS_ID);
							// A landscape game gets LandSplashAd and any other orientation gets
							// SplashAd, both with the same params.
							if (ProxySDK.getInstance().getOrientation() == ScreenOrientation.LANDSCAPE) {
								mLandSplashAd = new LandSplashAd(mContext, Constants.SPLASH_POS_ID,
										new ISplashAdListener() {
											@Override
											public void onAdShow() {

											}

											@Override
											public void onAdDismissed() {
												next();
											}

											@Override
											public void onAdFailed(String s) {
												next();
											}

											@Override
											public void onAdClick() {

											}
										}, splashAdParams);
							} else {
								mSplashAd = new SplashAd(mContext, Constants.SPLASH_POS_ID, new ISplashAdListener() {
									@Override
									public void onAdShow() {

									}

									@Override
									public void onAdDismissed() {
										next();
									}

									@Override
									public void onAdFailed(String s) {
										next();
									}

									@Override
									public void onAdClick() {

									}
								}, splashAdParams);

							}

						} catch (Exception e) {
							e.printStackTrace();
							SDKLog.e("Exception=" + e.getMessage());
							// A failure while creating the ad still ends the splash, so the caller
							// is not left waiting.
							next();
						}
					}

				}
			}, 1000);

		} else if (!context.isFinishing()) {
			// 如果当前app缺少必要权限，则1秒后重新检测。
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Rechecks with the same activity stored by fetchSplashAd. If the activity is
					// finishing, polling stops and mCanJump stays false.
					checkPermission(mContext);
				}
			}, 1000);

		}
	}

	/**
	 * Both permissions must be granted; they are checked against the application context of
	 * OppoApplication.
	 */
	private boolean hasNecessaryPMSGranted() {
		boolean isPhoneStateGranted = ActivityCompat.checkSelfPermission(
				OppoApplication.getInstance().getApplicationContext(),
				Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
		boolean isStorageGranted = ActivityCompat.checkSelfPermission(
				OppoApplication.getInstance().getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		return isPhoneStateGranted && isStorageGranted;
	}

	@Override
	public String cusstomLayoutName(Activity context) {
		return "activity_splash_oppo";
	}

	@Override
	public boolean isCusstomLayout() {
		return true;
	}
}
