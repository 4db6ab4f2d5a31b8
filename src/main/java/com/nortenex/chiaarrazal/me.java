/*
 * Shows the me layout with two buttons. One returns to MenuActivity, through an interstitial ad
 * when one is loaded. The other opens a developer page in the Play Store with an ACTION_VIEW
 * intent. The ad is loaded in onCreate, and its listener opens the menu and loads a fresh ad after
 * it closes.
 */
package com.nortenex.chiaarrazal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class me extends Activity {
	InterstitialAd mInterstitialAd;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me);

		MobileAds.initialize(me.this,"ca-app-pub-0000000000000000~0000000000");
		  mInterstitialAd = new InterstitialAd(this);
		  mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); 
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					startActivity(new Intent(me.this, MenuActivity.class));
					mInterstitialAd.loadAd(new AdRequest.Builder().build());
				}
			});
		}
	
	public void menuclick(View view) {

		// Without a loaded ad, the menu opens at once.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		else startActivity(new Intent(this, MenuActivity.class));
	}

	public void other(View view) {
		Intent moreapp = new Intent(Intent.ACTION_VIEW);
		moreapp.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer"));
		startActivity(moreapp);
	}
}
