package com.dravavik.mixsdk.tool;

import android.app.Activity;

import com.dravavik.mixsdk.util.SDKLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the channel's components by type: "isplash" the splash step, "isdk" the channel SDK.
 */
public class ComponentFactory {
	private static final ComponentFactory instance = new ComponentFactory();

	private final Map<String, String> components = new HashMap<String, String>();

	private ComponentFactory() {
		components.put("isplash", "com.dravavik.mixsdk.oppo.OppoSplash");
		components.put("isdk", "com.dravavik.mixsdk.oppo.OppoSDK");
	}

	public static ComponentFactory getInstance() {
		return instance;
	}

	// The channel's component of this type, or null.
	public Object initComponent(String type) {
		String name = components.get(type);
		if (name == null) {
			return null;
		}
		try {
			Class<?> c = Class.forName(name);
			// The SDK is a singleton; a splash step is made anew for each splash screen.
			if (type.equals("isdk")) {
				return c.getMethod("getInstance").invoke(null);
			}
			return c.getConstructor(Activity.class).newInstance((Activity) null);
		} catch (Exception e) {
			SDKLog.e("initComponent " + type + ": " + e);
			return null;
		}
	}
}
