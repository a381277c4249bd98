/* Stand-in for the Oppo ad SDK (see README). */
package com.oppo.mobad.api.listener;

/** An interstitial reports what a banner does. */
public interface IInterstitialAdListener extends IBannerAdListener {
}
