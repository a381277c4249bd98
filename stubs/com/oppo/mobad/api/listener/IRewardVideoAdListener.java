/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.listener;

public interface IRewardVideoAdListener {
	void onAdSuccess();

	void onAdFailed(String msg);

	void onVideoPlayStart();

	void onVideoPlayError(String msg);

	void onVideoPlayComplete();

	void onVideoPlayClose(long playedMs);

	void onLandingPageOpen();

	void onLandingPageClose();

	void onAdClick(long playedMs);

	void onReward(Object... data);
}
