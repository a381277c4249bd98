package com.dravavik.mixsdk.listener;

/**
 * The game's listener: every result of the SDK comes here as a numeric code with its data.
 */
public interface ICallBack {
	void onCallBack(int code, Object data);
}
