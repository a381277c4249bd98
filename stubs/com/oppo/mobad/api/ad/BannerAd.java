/* Stand-in for the Oppo ad SDK (see README). The ad view is a solid placeholder; loading reports
 * ready, then shown. */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oppo.mobad.api.listener.IBannerAdListener;

public class BannerAd {
	public IBannerAdListener listener;
	private final TextView adView;

	public BannerAd(Activity activity, String posId) {
		adView = new TextView(activity);
		adView.setText("AD");
		adView.setTextColor(Color.WHITE);
		adView.setBackgroundColor(Color.rgb(0, 90, 160));
	}

	public void setAdListener(IBannerAdListener listener) {
		this.listener = listener;
	}

	public View getAdView() {
		return adView;
	}

	public void loadAd() {
		listener.onAdReady();
		listener.onAdShow();
	}

	/** Takes the ad view off the screen and ends its reports. */
	public void destroyAd() {
		listener = null;
		if (adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
	}
}
