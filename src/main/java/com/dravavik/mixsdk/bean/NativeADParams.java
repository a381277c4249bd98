/*
 * Holds the view that a native ad is shown in and reported against.
 */
package com.dravavik.mixsdk.bean;

import android.view.View;

public class NativeADParams {
	private final View nativeContainer;

	public NativeADParams(View nativeContainer) {
		this.nativeContainer = nativeContainer;
	}

	public View getNativeContainer() {
		return nativeContainer;
	}
}
