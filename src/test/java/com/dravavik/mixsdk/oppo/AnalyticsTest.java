/*
 * Runs the game screen under Robolectric and watches what the analytics library writes to the
 * app's storage. The test waits for a session start time in the umeng_general_config preferences
 * and checks that no end time is there yet. It then makes one paid order, pauses the screen and
 * waits for the end time. Because events are stored only when the session ends, it last polls the
 * ua.db table __et until exactly one row with event pay is there.
 */
package com.dravavik.mixsdk.oppo;

import static com.dravavik.mixsdk.oppo.GameTest.await;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.bean.PayParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.quavoto.sdk.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * What the real Umeng records, on its own threads, of the game screen's session and of a payment.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	private ActivityController<UnityPlayerActivity> game;

	/**
	 * Polls through GameTest.await until the long stored under key is above 0, the default that
	 * getLong gives for a missing key.
	 */
	private void awaitUmeng(final String key) throws Exception {
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return game.get().getSharedPreferences("umeng_general_config", 0).getLong(key, 0) > 0;
			}
		});
	}

	@Test
	public void resumeAndPauseMakeUmengSession_andPaymentIsRecorded() throws Exception {
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		awaitUmeng("session_start_time");
		assertEquals(0, game.get().getSharedPreferences("umeng_general_config", 0).getLong("session_end_time", 0));
		// Without this answer the order would come back unpaid. Code 0 makes doSinglePay report
		// success.
		GameCenterSDK.getInstance().setNextPayAnswer(0, "paid");
		ProxySDK.getInstance().pay(game.get(), new PayParams(600, "order-7", "Gems", "60 gems"));
		game.pause();
		awaitUmeng("session_end_time");
		// Umeng stores the session's events when the session ends.
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				SQLiteDatabase db = game.get().openOrCreateDatabase("ua.db", 0, null);
				try {
					// Polls for a count of exactly 1, so a pay event stored twice also keeps the
					// wait going until it times out.
					Cursor c = db.rawQuery("select count(*) from __et where __e = ?", new String[] {"pay"});
					c.moveToFirst();
					boolean recorded = c.getInt(0) == 1;
					c.close();
					return recorded;
				} catch (SQLiteException e) {
					return false; // Umeng has not made its tables yet
				}
			}
		});
	}
}
