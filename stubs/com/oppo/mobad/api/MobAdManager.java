/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api;

import android.content.Context;

public class MobAdManager {
	private static final MobAdManager instance = new MobAdManager();

	public static MobAdManager getInstance() {
		return instance;
	}

	/** Releases the SDK when the game exits; the stand-in holds nothing to release. */
	public void exit(Context context) {
	}
}
