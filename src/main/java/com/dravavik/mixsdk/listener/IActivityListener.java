package com.dravavik.mixsdk.listener;

import android.app.Activity;
import android.content.Intent;

/**
 * The game screen's lifecycle, handed by ProxySDK to the channel SDK.
 */
public interface IActivityListener {
	void onCreate(Activity context);

	void onStart(Activity context);

	void onResume(Activity context);

	void onPause(Activity context);

	void onDestroy(Activity context);

	void onStop(Activity context);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);

	void onRestart(Activity context);

	void onBackPressed(Activity context);
}
