package com.dravavik.mixsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dravavik.mixsdk.listener.ISplash;

/**
 * The launcher's base: shows the channel's splash step and goes on to the game once it is finished.
 */
public abstract class ProxySplashActivity extends Activity {
	private static final long POLL_MS = 500;

	protected ISplash splashComponent;

	public abstract void onSplashStop();

	protected void delay2Main() {
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (splashComponent.isSplashFinifh()) {
					onSplashStop();
				} else if (!isFinishing()) {
					handler.postDelayed(this, POLL_MS);
				}
			}
		}, POLL_MS);
	}
}
