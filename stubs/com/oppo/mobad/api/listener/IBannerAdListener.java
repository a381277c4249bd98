/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.listener;

public interface IBannerAdListener {
	void onAdReady();

	void onAdShow();

	void onAdFailed(String msg);

	void onAdClick();

	void onAdClose();
}
