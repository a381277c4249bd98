package com.dravavik.mixsdk.oppo;

/**
 * The channel's own splash values, and the ad slot ids (1 to 20) that initSDK fills from the settings.
 */
public class Constants {
	public static String appName = "Quavoto";
	public static String SPLASH_POS_ID = "100101";

	public static String[] INTERSTITIAL_POS_ID = new String[21];
	public static String[] REWARD_VIDEO_POS_ID = new String[21];
	public static String[] NATIVE_POS_ID = new String[21];
	public static String[] BANNER_POS_ID = new String[21];
}
