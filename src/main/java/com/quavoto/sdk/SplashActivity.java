/*
 * Shows a landscape splash screen through a splash component built by the component factory, then
 * opens UnityPlayerActivity. If the component is missing, reports no custom layout, or gives an
 * empty layout name, the splash is skipped and onSplashStop launches the next screen. Otherwise
 * the layout is shown, an ad fetch starts and delay2Main is called.
 */
package com.quavoto.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.ProxySplashActivity;
import com.dravavik.mixsdk.bean.ScreenOrientation;
import com.dravavik.mixsdk.listener.ISplash;
import com.dravavik.mixsdk.tool.ComponentFactory;
import com.dravavik.mixsdk.util.NameConfig;
import com.dravavik.mixsdk.util.SDKLog;

public class SplashActivity extends ProxySplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProxySDK.getInstance().setOrientation(ScreenOrientation.LANDSCAPE);
        splashComponent = (ISplash) ComponentFactory.getInstance().initComponent("isplash");
        if (splashComponent!=null) {
            // The component is told about the activity before any check, so it sees the activity
            // even when the splash is then skipped.
            splashComponent.onSplashCreate(this);
        }
        if (splashComponent == null){
            onSplashStop();
        }else if (splashComponent.isCusstomLayout()){
            String layout = splashComponent.cusstomLayoutName(this);
            // Both a null name and "" count as empty here.
            if (TextUtils.isEmpty(layout)){
                onSplashStop();
            }else{
                SDKLog.e("splash loaded");
                // "null" means the ad fetches without a custom layout of its own
                if (!layout.equals("null")) {
                    setContentView(NameConfig.getLayoutResources(this,layout));
                }
                splashComponent.fetchSplashAd(this);
                delay2Main();
            }
        }else{
            onSplashStop();
        }
    }

    @Override
    public void onSplashStop() {
        // The handler uses the calling thread's looper, so the launch runs once the current
        // callback has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, UnityPlayerActivity.class));
                // Finishing the splash keeps the back button from returning to it.
                finish();
            }
        }, 1L);
    }
}
