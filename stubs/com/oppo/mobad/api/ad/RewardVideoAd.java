/* Stand-in for the Oppo ad SDK (see README). Loading reports success, showing starts the video. */
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
	public final IRewardVideoAdListener listener;

	public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(RewardVideoAdParams params) {
		listener.onAdSuccess();
	}

	public void showAd() {
		listener.onVideoPlayStart();
	}

	public void destroyAd() {
	}
}
