/* Stand-in for the Oppo ad SDK (see README).
 * A splash ad shows as soon as it is built and ends on its own after a short display. */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class SplashAd {
	public static final long SHOW_MS = 2000;

	public final ISplashAdListener listener;

	public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
		this.listener = listener;
		listener.onAdShow();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onAdDismissed();
			}
		}, SHOW_MS);
	}
}
