// Stand-in for the ad SDK's interstitial: loading is instant, and show() acts as if the viewer
// closed the ad at once. No network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * This never checks the ad unit id, which the SDK requires to be set before loadAd.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * This calls onAdClosed even when nothing is loaded, whereas the SDK's show does nothing then.
	 */
	public void show() {
		loaded = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
