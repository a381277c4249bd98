/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.params;

public class NativeAdError {
	public final String msg;

	public NativeAdError(String msg) {
		this.msg = msg;
	}
}
