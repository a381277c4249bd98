/*
 * Connects the game to the ad, game-center payment and analytics libraries. initSDK must run
 * first: it stores the activity, registers the lifecycle listener, starts analytics, fills the
 * position-id tables for slots 1 to 20, creates the Handler, and preloads an interstitial and a
 * reward video. Each ad type walks through slots 1 to 20 using its own index field. It wraps back
 * to slot 1 when the index passes 20 or the slot's id is the string "null". Every outcome is
 * reported to ProxySDK.onCallBack as a numeric code, with an optional payload.
 */
package com.dravavik.mixsdk.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.dravavik.mixsdk.BaseProxySDK;
import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.NativeADParams;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.listener.IActivityListener;
import com.dravavik.mixsdk.util.SDKLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.Random;

public class OppoSDK extends BaseProxySDK {

	public static OppoSDK instance = null;

	private OppoSDK() {

	}

	/**
	 * Creates the single instance on the first call. The second null check inside the synchronized
	 * block stops two racing threads from each creating an instance.
	 */
	public static OppoSDK getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new OppoSDK();
				}
			}
		}
		return instance;
	}

	static Activity scontext;
	/**
	 * The arrays hold 21 entries so that slots 1 to 20 can be used directly as indexes; index 0 is
	 * never filled.
	 */
	static InterstitialAd[] mInterstitialAd = new InterstitialAd[21];
	static RewardVideoAd[] mRewardVideoAd = new RewardVideoAd[21];
	static BannerAd[] mBannerAd = new BannerAd[21];
	/**
	 * Set in initSDK. resumeBanner and hideBanner post to it, so initSDK has to run before either
	 * of them.
	 */
	static Handler handler = null;
	static FrameLayout mBannerContainer;

	/**
	 * Posted through handler, so the visibility change runs on the looper of the thread that
	 * called initSDK.
	 */
	static Runnable hideBanner = new Runnable() {
		@Override
		public void run() {
			if (mBannerContainer != null) {
				mBannerContainer.setVisibility(View.GONE);
			}
		}
	};

	static Runnable showBanner = new Runnable() {
		@Override
		public void run() {
			if (mBannerContainer != null) {
				mBannerContainer.setVisibility(View.VISIBLE);
			}
		}
	};
	private NativeAd[] mNativeAd = new NativeAd[21];
	/**
	 * Holds the first ad item returned by each native slot's load; ShowNativeAd and clickNative
	 * read it for the current nativeIndex.
	 */
	private INativeAdData[] mINativeAdData = new INativeAdData[21];
	static String adRewardVideoToken;
	/**
	 * Each index starts at slot 1 and names the slot whose ad the next show call will use.
	 */
	private int interstitialIndex = 1;
	private int videoIndex = 1;
	private int nativeIndex = 1;
	private int bannerIndex =1;

	@Override
	public void initSDK(Activity context) {
		scontext = context;
		initBaseSDK(context);
		ProxySDK.getInstance().setActivityCallback(activityCallback);
		UMConfigure.init(context, getUmeng_appkey(), getUmeng_appchannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
		MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
		// Sessions come from the game screen's onResume and onPause calls in activityCallback.
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
		UMConfigure.setLogEnabled(true);
		UMGameAgent.init(scontext);
		// Each config getter takes the slot number and returns that slot's id; a slot left unused
		// holds the string "null".
		for (int slot = 1; slot <= 20; slot++) {
			Constants.INTERSTITIAL_POS_ID[slot] = getAdInsterposid(slot);
			Constants.REWARD_VIDEO_POS_ID[slot] = getAdRewardVideoposid(slot);
			Constants.NATIVE_POS_ID[slot] = getAdNativeid(slot);
			Constants.BANNER_POS_ID[slot] = getAdBannerposid(slot);

		}
		handler = new Handler();
		// Preloading here means the first showInsterstitial or showRewardVideo can find a ready
		// ad.
		LoadinitInterstitialAd(interstitialIndex);
		LoadVideoAd(videoIndex);

	}

	/**
	 * Example: an index of 21 becomes 1, and so does a slot whose id is "null". If slot 1 is also
	 * "null", nothing is loaded. The listener reads videoIndex when each callback fires, so it
	 * acts on the slot current at that moment.
	 */
	public void LoadVideoAd(int index) {
		videoIndex = index;
		if (videoIndex > 20 || Constants.REWARD_VIDEO_POS_ID[videoIndex].equals("null")) {
			videoIndex = 1;
		}
		if (!Constants.REWARD_VIDEO_POS_ID[videoIndex].equals("null")) {
			mRewardVideoAd[videoIndex] = new RewardVideoAd(scontext, Constants.REWARD_VIDEO_POS_ID[videoIndex],
					new IRewardVideoAdListener() {
						@Override
						public void onAdSuccess() {
							ProxySDK.getInstance().onCallBack(226, null);
						}

						@Override
						public void onAdFailed(String s) {
							mRewardVideoAd[videoIndex].destroyAd();
							mRewardVideoAd[videoIndex] = null;
							ProxySDK.getInstance().onCallBack(225, s);

						}

						@Override
						public void onVideoPlayStart() {

						}

						@Override
						public void onVideoPlayError(String s) {
							ProxySDK.getInstance().onCallBack(223, null);
							mRewardVideoAd[videoIndex].destroyAd();
							mRewardVideoAd[videoIndex] = null;
						}

						@Override
						public void onVideoPlayComplete() {
						}

						@Override
						public void onVideoPlayClose(long l) {
							ProxySDK.getInstance().onCallBack(224, null);
							mRewardVideoAd[videoIndex].destroyAd();
							mRewardVideoAd[videoIndex] = null;
							// Moves to the next slot and preloads it, so the next showRewardVideo
							// has an ad ready.
							LoadVideoAd(++videoIndex);
						}

						@Override
						public void onLandingPageOpen() {
						}

						@Override
						public void onLandingPageClose() {
							ProxySDK.getInstance().onCallBack(222, adRewardVideoToken);
							mRewardVideoAd[videoIndex].destroyAd();
							mRewardVideoAd[videoIndex] = null;
							LoadVideoAd(++videoIndex);
						}

						@Override
						public void onAdClick(long l) {
							ProxySDK.getInstance().onCallBack(227, l);
						}

						@Override
						public void onReward(Object... objects) {

						}
					});
			// The fetch gives up after 3000 ms and reports through onAdFailed.
			mRewardVideoAd[videoIndex].loadAd(new RewardVideoAdParams.Builder().setFetchTimeout(3000).build());
		}
	}

	/**
	 * Uses the same slot-wrapping rule as LoadVideoAd. The listener also reads interstitialIndex
	 * when each callback fires.
	 */
	public void LoadinitInterstitialAd(int index) {
		interstitialIndex = index;
		if (interstitialIndex > 20 || Constants.INTERSTITIAL_POS_ID[interstitialIndex].equals("null")) {
			interstitialIndex = 1;
		}
		if (!Constants.INTERSTITIAL_POS_ID[interstitialIndex].equals("null")) {
			mInterstitialAd[interstitialIndex] = new InterstitialAd(scontext,
					Constants.INTERSTITIAL_POS_ID[interstitialIndex]);
			mInterstitialAd[interstitialIndex].setAdListener(new IInterstitialAdListener() {

				@Override
				public void onAdFailed(String s) {
					SDKLog.e("s=" + s);
					mInterstitialAd[interstitialIndex].destroyAd();
					mInterstitialAd[interstitialIndex] = null;
					ProxySDK.getInstance().onCallBack(212, s);
				}

				@Override
				public void onAdShow() {
					ProxySDK.getInstance().onCallBack(211, null);
					// The banner is hidden while the interstitial covers the screen and is
					// restored in onAdClose.
					hideBanner();
				}

				@Override
				public void onAdClick() {
					ProxySDK.getInstance().onCallBack(214, null);
				}

				@Override
				public void onAdClose() {
					ProxySDK.getInstance().onCallBack(215, null);
					resumeBanner();
					mInterstitialAd[interstitialIndex].destroyAd();
					mInterstitialAd[interstitialIndex] = null;
					// Advances and preloads right away, so consecutive interstitials rotate
					// through the configured slots.
					LoadinitInterstitialAd(++interstitialIndex);
				}

				@Override
				public void onAdReady() {
					ProxySDK.getInstance().onCallBack(213, null);
				}
			});
			mInterstitialAd[interstitialIndex].loadAd();
		}
	}

	@Override
	public void exit(final Activity context) {
		// Nothing is torn down here; the ad manager exit and callback 111 happen only when the
		// game center invokes exitGame.
		GameCenterSDK.getInstance().onExit(context, new GameExitCallback() {
			@Override
			public void exitGame() {
				MobAdManager.getInstance().exit(context);
				ProxySDK.getInstance().onCallBack(111, null);

			}
		});
	}

	@Override
	public void showRewardVideo(RewardVideoParams setParams) {
		// Runs on the UI thread. If the current slot has no ad because it failed or was consumed,
		// this call shows nothing and starts loading the next slot instead.
		scontext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mRewardVideoAd[videoIndex] != null) {
					mRewardVideoAd[videoIndex].showAd();
				} else {
					LoadVideoAd(++videoIndex);
				}

			}
		});
	}

	/**
	 * Loads one native ad. On success, the first returned item is stored and shown at once through
	 * ShowNativeAd.
	 */
	@Override
	public void loadNative(final NativeADParams params, int index) {
		SDKLog.e("loadNative====" );
		nativeIndex = index;
		if (nativeIndex > 20 || Constants.NATIVE_POS_ID[nativeIndex].equals("null")) {
			nativeIndex = 1;
		}
		if (!Constants.NATIVE_POS_ID[nativeIndex].equals("null")) {
			mNativeAd[nativeIndex] = new NativeAd(scontext, Constants.NATIVE_POS_ID[nativeIndex],
					new INativeAdListener() {
						@Override
						public void onAdFailed(NativeAdError nativeAdError) {
							SDKLog.e("onAdFailed===" + nativeAdError.msg);
							ProxySDK.getInstance().onCallBack(232, "2");
							// Advances cyclically without reloading: 5 becomes 6 and 20 becomes 1.
							// The next showNative starts from there.
							nativeIndex = nativeIndex % 20 + 1;
						}

						@Override
						public void onAdSuccess(List<INativeAdData> list) {
							// An empty or null list is ignored, so no success or failure code is
							// sent for it.
							if (list != null && list.size() > 0) {
								mINativeAdData[nativeIndex] = list.get(0);
								SDKLog.e("onAdSuccess======" );
								ShowNativeAd(params);
							}

						}

						@Override
						public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
							SDKLog.e("onAdError===" + nativeAdError.msg);
							nativeIndex = nativeIndex % 20 + 1;
						}
					});
			mNativeAd[nativeIndex].loadAd();
		}
	}

	/**
	 * Builds the payload for code 235: the first image URL, then "|" and the first icon URL.
	 * Example: both present gives "img|icon", only an icon gives "|icon", and neither gives null.
	 * It then reports the impression on the given container.
	 */
	public void ShowNativeAd(NativeADParams params) {
		if (mINativeAdData != null && mINativeAdData[nativeIndex].isAdValid()) {
			String urls = null;
			if (mINativeAdData[nativeIndex].getImgFiles() != null
					&& mINativeAdData[nativeIndex].getImgFiles().size() > 0) {
				INativeAdFile iNativeAdFile = mINativeAdData[nativeIndex].getImgFiles().get(0);
				urls = iNativeAdFile.getUrl();
				SDKLog.e("getImgFiles=" + iNativeAdFile.getUrl());
			}
			if (mINativeAdData[nativeIndex].getIconFiles() != null
					&& mINativeAdData[nativeIndex].getIconFiles().size() > 0) {
				INativeAdFile iNativeAdFile = mINativeAdData[nativeIndex].getIconFiles().get(0);
				urls = (urls == null ? "" : urls) + "|" + iNativeAdFile.getUrl();
				SDKLog.e("getIconFiles=" + iNativeAdFile.getUrl());
			}
			ProxySDK.getInstance().onCallBack(235, urls);
			mINativeAdData[nativeIndex].onAdShow(params.getNativeContainer());

		}
	}

	@Override
	public void showNative(NativeADParams params) {
		SDKLog.e("showNative======" + nativeIndex);
		// Every call starts a fresh load, and display happens later in onAdSuccess. An existing ad
		// in the current slot is destroyed and loading moves to the next slot; otherwise the
		// current slot is tried again.
		if (mNativeAd[nativeIndex] != null) {
			mNativeAd[nativeIndex].destroyAd();
			loadNative(params,++nativeIndex);
		} else {
			loadNative(params,nativeIndex);
		}
	}

	@Override
	public void clickNative(NativeADParams params) {
		// Forwards the click only when the current slot holds loaded ad data; otherwise no
		// callback is sent.
		if (mINativeAdData[nativeIndex] != null) {
			SDKLog.e("clickNative===");

			mINativeAdData[nativeIndex].onAdClick(params.getNativeContainer());
			ProxySDK.getInstance().onCallBack(233, "CLICK");
		}
	}

	@Override
	public void loadBanner(Activity context, BannerParams params) {
		// Unlike the other loaders, this takes no index and reuses bannerIndex, which onAdFailed
		// and onAdClose have already advanced.
		if (bannerIndex > 20 || Constants.BANNER_POS_ID[bannerIndex].equals("null")) {
			bannerIndex = 1;
		}
		if (!Constants.BANNER_POS_ID[bannerIndex].equals("null")) {
			// Stored statically so hideBanner and resumeBanner can toggle the same container
			// later.
			mBannerContainer=params.getBannerContainer();
			final int type=params.getType();
			// Destroys the old ad in this slot before replacing it, so it is not left attached.
			if (mBannerAd[bannerIndex] != null) {
				mBannerAd[bannerIndex].destroyAd();
			}
			mBannerAd[bannerIndex] = new BannerAd(context,Constants.BANNER_POS_ID[bannerIndex]);
			mBannerAd[bannerIndex].setAdListener(new IBannerAdListener() {

				@Override
				public void onAdFailed(String msg) {
					mBannerAd[bannerIndex].destroyAd();
					mBannerAd[bannerIndex] = null;
					// Moves to the next slot without reloading; the next loadBanner call tries it.
					++bannerIndex;
					ProxySDK.getInstance().onCallBack(202, msg);
				}

				@Override
				public void onAdShow() {
					ProxySDK.getInstance().onCallBack(201, null);

				}

				@Override
				public void onAdClick() {
					ProxySDK.getInstance().onCallBack(204, null);

				}

				@Override
				public void onAdClose() {
					mBannerAd[bannerIndex].destroyAd();
					mBannerAd[bannerIndex] = null;
					++bannerIndex;
					ProxySDK.getInstance().onCallBack(205, null);
				}

				@Override
				public void onAdReady() {
					ProxySDK.getInstance().onCallBack(203, null);
				}
			});
			// The ad view is placed in the container before loadAd, and removeAllViews drops any
			// earlier banner view.
			View adView = mBannerAd[bannerIndex].getAdView();
			if (adView != null) {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// 207: banner at the bottom, 206: banner at the top
				if (type == 207) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				}
				if (type == 206) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_START);
				}
				mBannerContainer.removeAllViews();
				mBannerContainer.addView(adView, lp);
			}
			mBannerAd[bannerIndex].loadAd();
		}
	}

	@Override
	public void showBanner() {
	}

	@Override
	public void resumeBanner() {
		SDKLog.e("showBanner");
		// The worker thread only posts the runnable, and the visibility change itself runs on
		// handler's looper.
		new Thread() {
			@Override
			public void run() {
				handler.post(showBanner);
			}
		}.start();
	}

	@Override
	public void hideBanner() {
		SDKLog.e("hideBanner");
		new Thread() {
			@Override
			public void run() {
				handler.post(hideBanner);
			}
		}.start();
	}

	@Override
	public void showInsterstitial(InterstitialParams params) {
		// If the current slot is empty, nothing is shown and the next slot starts loading for a
		// later call.
		if (mInterstitialAd[interstitialIndex] != null) {
			mInterstitialAd[interstitialIndex].showAd();
		} else {
			++interstitialIndex;
			LoadinitInterstitialAd(interstitialIndex);
		}
	}

	@Override
	public void pay(final Activity context, final PayParams params) {
		// The order id is the current time in milliseconds plus a random 0 to 999, written as a
		// decimal string. Example: 5000 + 42 gives "5042".
		String orderId = "" + (System.currentTimeMillis() + new Random().nextInt(1000));
		PayInfo payInfo = new PayInfo(orderId, params.getExtension(), params.getPrice());
		payInfo.setProductDesc(params.getProductDesc());
		payInfo.setProductName(params.getProductName());
		payInfo.setUseCachedChannel(false);
		payInfo.setShowCpSmsChannel(false);
		payInfo.setCallbackUrl("");
		GameCenterSDK.getInstance().doSinglePay(context, payInfo, new SinglePayCallback() {
			@Override
			public void onSuccess(String s) {
				// Divides the price by 100.0 for analytics, so a price of 600 is reported as 6.0.
				UMGameAgent.pay(params.getPrice() / 100.0, 1, 2);
				ProxySDK.getInstance().onCallBack(120, params.getExtension());

			}

			@Override
			public void onFailure(String s, int i) {
				// Failure code 1004 is reported as 122 and every other failure code as 121, each
				// with the library's message.
				if (1004 != i) {
					ProxySDK.getInstance().onCallBack(121, s);
				} else {
					ProxySDK.getInstance().onCallBack(122, s);
				}
			}

			@Override
			public void onCallCarrierPay(PayInfo payInfo, boolean b) {

			}
		});
	}

	private IActivityListener activityCallback = new IActivityListener() {
		@Override
		public void onCreate(Activity context) {
			// Marks the SDK as initialized and sends code 100 once the game activity is created.
			isInited = true;
			ProxySDK.getInstance().onCallBack(100, null);
		}

		@Override
		public void onStart(Activity context) {

		}

		@Override
		public void onResume(Activity context) {
			MobclickAgent.onResume(context);
		}

		@Override
		public void onPause(Activity context) {
			MobclickAgent.onPause(context);
		}

		@Override
		public void onDestroy(Activity context) {

		}

		@Override
		public void onStop(Activity context) {
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
		}

		@Override
		public void onNewIntent(Intent intent) {
		}

		@Override
		public void onRestart(Activity context) {

		}

		@Override
		public void onBackPressed(Activity context) {

		}
	};

}
