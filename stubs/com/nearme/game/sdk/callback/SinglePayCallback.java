/* Stand-in for the Oppo game centre SDK (see README). */
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
	void onSuccess(String msg);

	void onFailure(String msg, int code);

	void onCallCarrierPay(PayInfo payInfo, boolean success);
}
