/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.params;

public interface INativeAdFile {
	String getUrl();
}
