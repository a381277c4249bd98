/* Stand-in for the Oppo ad SDK (see README). The stand-in's loads take no time-out. */
package com.oppo.mobad.api.params;

public class RewardVideoAdParams {

	public static class Builder {
		public Builder setFetchTimeout(long ms) {
			return this;
		}

		public RewardVideoAdParams build() {
			return new RewardVideoAdParams();
		}
	}
}
