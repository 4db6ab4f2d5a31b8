// Stand-in for the ad SDK's MobileAds: initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * appId is ignored, whereas the SDK uses it to identify the app.
	 */
	public static void initialize(Context context, String appId) {
	}
}
