/* Stand-in for Umeng's game analytics module, which no registry serves here (see README). It
 * keeps the context from init and hands each event on to the real MobclickAgent. */
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMGameAgent {
	private static Context context;

	public static void init(Context context) {
		UMGameAgent.context = context.getApplicationContext();
	}

	/** A payment: money in yuan, the coins bought, and where the payment came from. */
	public static void pay(double money, double coin, int source) {
		Map<String, Object> event = new HashMap<String, Object>();
		event.put("money", money);
		event.put("coin", coin);
		event.put("source", source);
		MobclickAgent.onEventObject(context, "pay", event);
	}
}
