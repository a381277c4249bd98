/* Stand-in for the Oppo game centre SDK (see README). */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
