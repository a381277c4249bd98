/*
 * Carries the layout a banner is placed in and where it sits: 207 for the bottom, 206 for the top.
 */
package com.dravavik.mixsdk.bean;

import android.widget.FrameLayout;

public class BannerParams {
	private final FrameLayout bannerContainer;
	// 207: bottom, 206: top
	private final int type;

	public BannerParams(FrameLayout bannerContainer, int type) {
		this.bannerContainer = bannerContainer;
		this.type = type;
	}

	public FrameLayout getBannerContainer() {
		return bannerContainer;
	}

	public int getType() {
		return type;
	}
}
