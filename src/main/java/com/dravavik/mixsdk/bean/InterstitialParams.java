/*
 * Empty marker passed to showInsterstitial; it carries no settings.
 */
package com.dravavik.mixsdk.bean;

public class InterstitialParams {
}
