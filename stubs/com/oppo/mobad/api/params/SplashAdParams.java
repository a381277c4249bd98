/* Stand-in for the Oppo ad SDK (see README). The stand-in's splash uses none of these. */
package com.oppo.mobad.api.params;

public class SplashAdParams {

	public static class Builder {
		public Builder setFetchTimeout(long ms) {
			return this;
		}

		public Builder setTitle(String title) {
			return this;
		}

		public Builder setDesc(String desc) {
			return this;
		}

		public Builder setShowPreLoadPage(boolean show) {
			return this;
		}

		public SplashAdParams build() {
			return new SplashAdParams();
		}
	}
}
