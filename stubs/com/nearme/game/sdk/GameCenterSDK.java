/* Stand-in for the Oppo game centre SDK (see README).
 * Exit is always confirmed. No order is ever paid here: doSinglePay answers unpaid, unless a
 * test's own call to setNextPayAnswer has set the answer for the next order. */
package com.nearme.game.sdk;

import android.app.Activity;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
	public static final int UNPAID = 1010;
	private static final GameCenterSDK instance = new GameCenterSDK();

	private Integer nextCode;
	private String nextMsg;

	public static GameCenterSDK getInstance() {
		return instance;
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		callback.exitGame();
	}

	/** For tests only: the next order's answer, 0 for paid or a failure code, with its message. */
	public void setNextPayAnswer(int code, String msg) {
		nextCode = code;
		nextMsg = msg;
	}

	public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
		Integer code = nextCode;
		String msg = nextMsg;
		nextCode = null;
		if (code == null) {
			callback.onFailure("order " + payInfo.order + " is not paid", UNPAID);
		} else if (code == 0) {
			callback.onSuccess(msg);
		} else {
			callback.onFailure(msg, code);
		}
	}
}
