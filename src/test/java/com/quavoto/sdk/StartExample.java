/*
 * Walks through start-up from end to end and prints each callback. It grants the permissions, runs
 * the splash for five simulated seconds and opens the game screen with the intent the splash
 * started. Then it makes each of the game's calls once. Nothing is asserted: the run fails only if
 * a step throws, for example when next is null because the splash has not moved on.
 */
package com.quavoto.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.bean.BannerParams;
import com.dravavik.mixsdk.bean.InterstitialParams;
import com.dravavik.mixsdk.bean.NativeADParams;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.RewardVideoParams;
import com.dravavik.mixsdk.listener.ICallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The README's start: the app with Robolectric as its host, and the game's calls once each. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        ProxySDK sdk = ProxySDK.getInstance();
        // The callback is set before any screen is built, so the start-up codes are printed too.
        sdk.setCallBack(new ICallBack() {
            @Override
            public void onCallBack(int code, Object data) {
                System.out.println("[start] code " + code + ", data " + data);
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds is past the 3 s ad and the following poll that LaunchTest waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("[start] splash over, opening " + next.getComponent().getShortClassName());
        // The game screen is built with the splash's own intent, as it would be on a device.
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();

        NativeADParams nativeParams = new NativeADParams(new FrameLayout(game));
        sdk.showRewardVideo(new RewardVideoParams());
        // A banner is loaded first so that the later hideBanner and resumeBanner have one to act
        // on.
        sdk.loadBanner(game, new BannerParams(new FrameLayout(game), 207));
        sdk.showInsterstitial(new InterstitialParams());
        sdk.showNative(nativeParams);
        sdk.clickNative(nativeParams);
        sdk.hideBanner();
        sdk.resumeBanner();
        // No pay answer is set here, so this order is expected to come back unpaid.
        sdk.pay(game, new PayParams(600, "order-1", "Gems", "60 gems"));
        sdk.exit(game);
    }
}
