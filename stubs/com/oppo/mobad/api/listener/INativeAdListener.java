/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.listener;

import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
	void onAdSuccess(List<INativeAdData> list);

	void onAdFailed(NativeAdError error);

	void onAdError(NativeAdError error, INativeAdData data);
}
