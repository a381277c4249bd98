/*
 * Drives ProxySDK under Robolectric as the game would, once UnityPlayerActivity's onCreate has
 * started the SDK. The ICallBack records every result as a "code=data" string. Each test begins
 * from a new SDK object and keeps the start-up codes apart in startCodes. It then fires ad events
 * itself through the public listener fields of the ads held in OppoSDK's static slot arrays. Pay
 * answers are set up with GameCenterSDK.setNextPayAnswer, and await polls for work that finishes
 * off the test thread.
 */
package com.dravavik.mixsdk.oppo;

import static com.dravavik.mixsdk.oppo.OppoSDK.mBannerAd;
import static com.dravavik.mixsdk.oppo.OppoSDK.mInterstitialAd;
import static com.dravavik.mixsdk.oppo.OppoSDK.mRewardVideoAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.NativeADParams;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.listener.ICallBack;
import com.nearme.game.sdk.GameCenterSDK;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.params.NativeAdError;
import com.quavoto.sdk.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The game's calls through ProxySDK once UnityPlayerActivity has started the SDK. The player's side
 * of an ad (clicks, closes, failed fills) is fired through the stand-in ad's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final List<String> codes = new ArrayList<String>();
	private List<String> startCodes;
	private UnityPlayerActivity game;
	private FrameLayout container;
	private final ProxySDK sdk = ProxySDK.getInstance();
	private final PayParams gems = new PayParams(600, "order-7", "Gems", "60 gems");

	@Before
	public void startGame() {
		// Clears the singleton left by an earlier test, so that this setup's start-up codes and ad
		// slots come from a fresh start.
		OppoSDK.instance = null;
		sdk.setCallBack(new ICallBack() {
			@Override
			public void onCallBack(int code, Object data) {
				codes.add(code + "=" + data);
			}
		});
		// setup runs onCreate, which starts the SDK; the codes it reports are copied into
		// startCodes, and then the list is cleared for the test body.
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		container = new FrameLayout(game);
		startCodes = new ArrayList<String>(codes);
		codes.clear();
	}

	/**
	 * Compares the whole sequence in order and then clears it, so the next assertCodes sees only
	 * the codes that came after this one.
	 */
	private void assertCodes(String... expected) {
		assertEquals(Arrays.asList(expected), codes);
		codes.clear();
	}

	// Banner show and hide are posted from a worker thread, and Umeng stores on its own threads.
	static void await(Callable<Boolean> done) throws Exception {
		// Makes up to 250 tries, 20 ms apart, for about 5 s in all. Each try idles the main looper
		// so that posted work runs. The final assertTrue fails the test if the condition never
		// held.
		for (int i = 0; i < 250 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	private void awaitVisibility(final int visibility) throws Exception {
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return container.getVisibility() == visibility;
			}
		});
	}

	@Test
	public void sdkStart_readsSlotsPreloadsAndReportsInited() {
		// Slot 3 of the reward table holds the configured id. Slot 4 of the banners has no
		// setting, so it holds the string "null".
		assertEquals("200203", Constants.REWARD_VIDEO_POS_ID[3]);
		assertEquals("null", Constants.BANNER_POS_ID[4]);
		// Start-up yields exactly these three codes, in this order, each with null data.
		assertEquals(Arrays.asList("213=null", "226=null", "100=null"), startCodes);
	}

	@Test
	public void rewardVideo_closeLoadsNextSlotAndWrapsAtNullSlotOrSlot20() {
		RewardVideoAd first = mRewardVideoAd[1];
		sdk.showRewardVideo(new RewardVideoParams());
		// The argument given to onAdClick comes back as the data, here 5.
		first.listener.onAdClick(5);
		first.listener.onVideoPlayClose(30000);
		assertCodes("227=5", "224=null", "226=null");
		// Closing slot 1 loaded slot 2, so slot 2's ad gets the landing-page close. The expected
		// data is the token kept in OppoSDK.adRewardVideoToken.
		mRewardVideoAd[2].listener.onLandingPageClose();
		assertCodes("222=" + OppoSDK.adRewardVideoToken, "226=null");
		mRewardVideoAd[3].listener.onVideoPlayClose(30000);
		// Slot 4 is unset: back to slot 1.
		assertCodes("224=null", "226=null");
		// After the wrap, slot 1 holds a new, non-null ad object.
		assertNotSame(first, mRewardVideoAd[1]);
		assertNotNull(mRewardVideoAd[1]);
		// Setting slot 20 and loading it directly checks the other wrap. The load gives 226, and
		// closing slot 20 then gives 224 and one more 226, not a load past the 21-entry array.
		Constants.REWARD_VIDEO_POS_ID[20] = "200220";
		OppoSDK.getInstance().LoadVideoAd(20);
		mRewardVideoAd[20].listener.onVideoPlayClose(1);
		assertCodes("226=null", "224=null", "226=null");
	}

	@Test
	public void rewardVideo_failedLoadThenShowLoadsNextSlotWithoutShowing() {
		// A failed load, then a show, then a play error on slot 2. The show is expected to produce
		// only a load code, and both slots are expected to end up null.
		mRewardVideoAd[1].listener.onAdFailed("no fill");
		sdk.showRewardVideo(new RewardVideoParams());
		mRewardVideoAd[2].listener.onVideoPlayError("decoder");
		assertCodes("225=no fill", "226=null", "223=null");
		assertNull(mRewardVideoAd[1]);
		assertNull(mRewardVideoAd[2]);
	}

	@Test
	public void interstitial_hidesBannerWhileUpAndCloseLoadsNextSlot() throws Exception {
		// The banner is loaded first so the test can watch its container hide while the
		// interstitial is up and come back after the close.
		sdk.loadBanner(game, new BannerParams(container, 207));
		codes.clear();
		sdk.showInsterstitial(new InterstitialParams());
		// Visibility is changed from a worker thread, hence the polling.
		awaitVisibility(View.GONE);
		mInterstitialAd[1].listener.onAdClick();
		mInterstitialAd[1].listener.onAdClose();
		awaitVisibility(View.VISIBLE);
		assertCodes("211=null", "214=null", "215=null", "213=null");
		assertNotNull(mInterstitialAd[2]);
	}

	@Test
	public void interstitial_failedLoadThenShowLoadsNextSlot() {
		mInterstitialAd[1].listener.onAdFailed("no fill");
		sdk.showInsterstitial(new InterstitialParams());
		assertCodes("212=no fill", "213=null");
		assertNotNull(mInterstitialAd[2]);
	}

	@Test
	public void native_showReportsImageAndIconThenClick() {
		NativeADParams params = new NativeADParams(container);
		sdk.showNative(params);
		sdk.clickNative(params);
		// The image and icon URLs point into an asset folder named 200301 and are joined by |. The
		// click then reports CLICK.
		assertCodes("235=file:///android_asset/ad/200301/image.png|file:///android_asset/ad/200301/icon.png",
				"233=CLICK");
	}

	@Test
	public void native_failedLoadReports2AndNextShowUsesNextSlot() throws Exception {
		NativeADParams params = new NativeADParams(container);
		sdk.showNative(params);
		// mNativeAd is private, so reflection reaches slot 1's ad to fire its failure.
		Field f = OppoSDK.class.getDeclaredField("mNativeAd");
		f.setAccessible(true);
		codes.clear();
		((NativeAd[]) f.get(OppoSDK.getInstance()))[1].listener.onAdFailed(new NativeAdError("no fill"));
		sdk.showNative(params);
		// The failure reports data 2, and the next show takes its image from the 200302 folder.
		assertEquals("232=2", codes.get(0));
		assertTrue(codes.get(1).startsWith("235=file:///android_asset/ad/200302/"));
		// Slot 20 is loaded and then errors. The fourth code, from the show that follows, must
		// still come from the 200302 ad.
		Constants.NATIVE_POS_ID[20] = "200320";
		sdk.loadNative(params, 20);
		((NativeAd[]) f.get(OppoSDK.getInstance()))[20].listener.onAdError(new NativeAdError("expired"), null);
		sdk.showNative(params);
		assertTrue(codes.get(3).startsWith("235=file:///android_asset/ad/200302/"));
	}

	@Test
	public void banner_loadShowsOneAdViewAndFailureOrCloseMovesToNextSlot() throws Exception {
		sdk.loadBanner(game, new BannerParams(container, 207));
		BannerAd first = mBannerAd[1];
		// A second load into the same container must leave a single child. It must also detach the
		// first ad's listener, which destroyAd sets to null.
		sdk.loadBanner(game, new BannerParams(container, 206));
		assertEquals(1, container.getChildCount());
		assertNull(first.listener);
		mBannerAd[1].listener.onAdFailed("no fill");
		sdk.loadBanner(game, new BannerParams(container, 207));
		mBannerAd[2].listener.onAdClose();
		sdk.loadBanner(game, new BannerParams(container, 207));
		// Each load gives 203 and then 201. The failure adds 202 with its message before the third
		// load, and the close adds 205 before the fourth.
		assertCodes("203=null", "201=null", "203=null", "201=null", "202=no fill", "203=null", "201=null",
				"205=null", "203=null", "201=null");
		assertNotNull(mBannerAd[3]);
		// Hiding and resuming switch the container's visibility; both changes are polled because
		// they are posted.
		sdk.hideBanner();
		awaitVisibility(View.GONE);
		sdk.resumeBanner();
		awaitVisibility(View.VISIBLE);
	}

	@Test
	public void pay_unpaidGives121AndCode1004Gives122() {
		sdk.pay(game, gems);
		// The first pay has no answer set and comes back with the order id in its message. The
		// second gets code 1004 and the message set here.
		GameCenterSDK.getInstance().setNextPayAnswer(1004, "cancelled");
		sdk.pay(game, gems);
		assertTrue(codes.get(0), codes.get(0).matches("121=order \\d+ is not paid"));
		assertEquals("122=cancelled", codes.get(1));
	}

	@Test
	public void pay_paidGivesTheExtension() {
		GameCenterSDK.getInstance().setNextPayAnswer(0, "paid");
		sdk.pay(game, gems);
		// On success the data is the PayParams extension, order-7, not the message "paid".
		assertCodes("120=order-7");
	}

	@Test
	public void exit_confirmedGives111() {
		// GameCenterSDK.onExit always confirms, so a single 111 is expected.
		sdk.exit(game);
		assertCodes("111=null");
	}
}
