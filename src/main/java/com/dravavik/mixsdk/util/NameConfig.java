package com.dravavik.mixsdk.util;

import android.content.Context;

public class NameConfig {

	// The app's layout of this name, or 0.
	public static int getLayoutResources(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}
