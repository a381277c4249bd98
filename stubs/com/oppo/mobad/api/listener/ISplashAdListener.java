/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.listener;

public interface ISplashAdListener {
	void onAdShow();

	void onAdDismissed();

	void onAdFailed(String msg);

	void onAdClick();
}
