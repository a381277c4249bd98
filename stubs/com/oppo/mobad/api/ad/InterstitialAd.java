/* Stand-in for the Oppo ad SDK (see README). Loading reports ready, showing reports shown. */
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
	public IInterstitialAdListener listener;

	public InterstitialAd(Activity activity, String posId) {
	}

	public void setAdListener(IInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.onAdReady();
	}

	public void showAd() {
		listener.onAdShow();
	}

	public void destroyAd() {
	}
}
