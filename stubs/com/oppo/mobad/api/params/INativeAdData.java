/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
	boolean isAdValid();

	List<INativeAdFile> getImgFiles();

	List<INativeAdFile> getIconFiles();

	/** The game shows the ad in this view. */
	void onAdShow(View view);

	/** The player clicked the ad in this view. */
	void onAdClick(View view);
}
