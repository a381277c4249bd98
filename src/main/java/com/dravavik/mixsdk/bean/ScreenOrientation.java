/*
 * The two orientations ProxySDK can record; it starts at PORTRAIT.
 */
package com.dravavik.mixsdk.bean;

public enum ScreenOrientation {
	LANDSCAPE, PORTRAIT
}
