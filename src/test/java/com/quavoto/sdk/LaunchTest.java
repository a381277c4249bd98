/*
 * Launches SplashActivity under Robolectric and moves the main looper's clock forward to check
 * when, and whether, it starts UnityPlayerActivity and finishes. The cases are granted permissions
 * with an ad, missing permissions, a splash id of "null", and no splash component at all. The last
 * two change shared static state and restore it in finally, so later tests see the usual setup.
 */
package com.quavoto.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dravavik.mixsdk.oppo.Constants;
import com.dravavik.mixsdk.tool.ComponentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashActivity launch(boolean grant) {
        if (grant) {
            // The permissions are granted before setup so the splash can go ahead; launch(false)
            // leaves them denied.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void idle(long ms) {
        // idleFor moves the looper's clock forward and runs the delayed posts that fall due, such
        // as the 500 ms splash poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void assertGameStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launch_showsSplashAdThenOpensGame() {
        SplashActivity splash = launch(true);
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        // Permission check, then the ad after 1 s; it shows for 2 s.
        idle(2500);
        // At 2.5 s the ad is still up, so nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This brings the total to 4 s, past the 3 s end of the ad and the next 500 ms poll.
        idle(1500);
        assertGameStarted(splash);
    }

    @Test
    public void launch_withoutPermissions_staysOnSplash() {
        SplashActivity splash = launch(false);
        // Even after 20 s without permissions, no activity is started and the splash stays open.
        idle(20000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void launch_withNullSplashId_goesOnWithoutAd() {
        String id = Constants.SPLASH_POS_ID;
        // "null" is the string that the settings use for an unset id.
        Constants.SPLASH_POS_ID = "null";
        try {
            SplashActivity splash = launch(true);
            idle(1600);
            assertGameStarted(splash);
        } finally {
            Constants.SPLASH_POS_ID = id;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch_withoutSplashComponent_goesStraightToGame() throws Exception {
        Field f = ComponentFactory.class.getDeclaredField("components");
        f.setAccessible(true);
        Map<String, String> components = (Map<String, String>) f.get(ComponentFactory.getInstance());
        // With the entry removed, initComponent returns null for "isplash". The game is then
        // expected almost at once, even without permissions.
        String splashClass = components.remove("isplash");
        try {
            SplashActivity splash = launch(false);
            idle(10);
            assertGameStarted(splash);
        } finally {
            components.put("isplash", splashClass);
        }
    }
}
