package com.quavoto.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.dravavik.mixsdk.ProxySDK;

/**
 * The game screen. The Unity engine's view is not part of this project; the game reaches the SDK
 * only through ProxySDK, and this screen starts the SDK and hands it its lifecycle.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProxySDK.getInstance().initSDK(this);
        ProxySDK.getInstance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProxySDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ProxySDK.getInstance().onPause(this);
    }
}
