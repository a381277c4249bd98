/* Stand-in for the Oppo game centre SDK (see README). The stand-in shows no payment page, so the
 * product's name and description and the channel options are not kept. */
package com.nearme.game.sdk.common.model.biz;

/** An order: its id, the game's own data handed back on success, and the amount in fen. */
public class PayInfo {
	public final String order;
	public final String attach;
	public final int amount;

	public PayInfo(String order, String attach, int amount) {
		this.order = order;
		this.attach = attach;
		this.amount = amount;
	}

	public void setProductName(String productName) {
	}

	public void setProductDesc(String productDesc) {
	}

	public void setCallbackUrl(String callbackUrl) {
	}

	public void setUseCachedChannel(boolean useCachedChannel) {
	}

	public void setShowCpSmsChannel(boolean showCpSmsChannel) {
	}
}
