/* Stand-in for the Oppo ad SDK (see README). Loading delivers one ad, with image and icon files
 * named after the slot, valid until the ad is destroyed. */
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;

import java.util.Collections;
import java.util.List;

public class NativeAd {
	public final INativeAdListener listener;
	private final String posId;
	private boolean destroyed = false;

	public NativeAd(Context context, String posId, INativeAdListener listener) {
		this.posId = posId;
		this.listener = listener;
	}

	public void loadAd() {
		listener.onAdSuccess(Collections.<INativeAdData>singletonList(new INativeAdData() {
			@Override
			public boolean isAdValid() {
				return !destroyed;
			}

			@Override
			public List<INativeAdFile> getImgFiles() {
				return file("image");
			}

			@Override
			public List<INativeAdFile> getIconFiles() {
				return file("icon");
			}

			@Override
			public void onAdShow(View view) {
			}

			@Override
			public void onAdClick(View view) {
			}
		}));
	}

	private List<INativeAdFile> file(final String kind) {
		return Collections.<INativeAdFile>singletonList(new INativeAdFile() {
			@Override
			public String getUrl() {
				return "file:///android_asset/ad/" + posId + "/" + kind + ".png";
			}
		});
	}

	public void destroyAd() {
		destroyed = true;
	}
}
