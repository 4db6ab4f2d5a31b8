/*
 * Shows one numbered HTML page from the app assets in a WebView, with banner and interstitial ads.
 * The start page comes from the launching intent, and the next and back buttons step through the
 * pages. Each step reads html/N.html, puts N.jpg in place of the image marker, lowercases the text
 * and loads it. The menu button shows a preloaded interstitial when one is ready, and otherwise
 * opens MenuActivity straight away.
 */
package com.nortenex.chiaarrazal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends Activity {

	private AdView mAdView;
	private WebView mWebView;
	/**
	 * Number of the page file on screen; onCreate sets it and the buttons read and change it.
	 */
	public int page;
	private String mimeType;
	private String encoding;
	private String contentTXT;
	InterstitialAd mInterstitialAd;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Webview declaration and initialization
		mWebView = findViewById(R.id.activity_main_webview);
		
		// Initialize the Mobile Ads SDK.
	      MobileAds.initialize(MainActivity.this, "ca-app-pub-0000000000000000~0000000000");

		// Instantiate the banner ad in the banner container.
		mAdView = findViewById(R.id.adView);

		// Load the banner with a target ad request.
		mAdView.loadAd(new AdRequest.Builder().build());
		// Get The values :
		Intent data = getIntent();
		// A "Page" value outside 0..58 falls back to the "page" extra.
		page = data.getIntExtra("Page", -1);
		if ((page < 0) || (page > 58))
			page = data.getExtras().getInt("page");
		
		// Load first Page :
		page++;
		mWebView.getSettings().setJavaScriptEnabled(true);
		Log.d("*****File******", "" + page);
		// After the increment the file number is one above the extra, so a "Page" of 0 loads
		// html/1.html and 58 loads html/59.html.
		contentTXT = LireFile("html/" + page + ".html");
		// Every "**img**" marker becomes the image name, for example 12.jpg on page 12;
		// lowercasing then applies to the whole document.
		contentTXT = contentTXT.replace("**img**", page + ".jpg");
		contentTXT = contentTXT.toLowerCase();
		mimeType = "text/html";
		encoding = "UTF-8";
		// The base URL makes a relative name like 12.jpg resolve to img/12.jpg in the assets.
		mWebView.loadDataWithBaseURL("file:///android_asset/img/", contentTXT,
				mimeType, encoding, "");
		// A plain WebViewClient keeps links opened from the page inside this WebView.
		mWebView.setWebViewClient(new WebViewClient());

		// Interstial_ad :

		MobileAds.initialize(MainActivity.this,"ca-app-pub-0000000000000000~0000000000");

		mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		// An interstitial shows only once, so after it closes the listener opens the menu and
		// loads the next ad for later taps.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				startActivity(new Intent(MainActivity.this, MenuActivity.class));
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});

	}

	/**
	 * Returns the asset's text with a newline after each line, including the last.
	 */
	private String LireFile(String file) {
		// initializing string to get result
		String fileContent;
		// declaring stream to read the file
		InputStream is;
		try {
			// opening stream
			is = getAssets().open(file);
			// checking if file found
			if (is != null) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String line;
				fileContent = "";
				// reading file by line
				while ((line = reader.readLine()) != null) {
					fileContent += line + "\n";
				}
				// closing stream
				is.close();
			} else {
				fileContent = null;
			}
		} catch (Exception e) {
			// returning empty string if the file can't be read
			fileContent = "";
		}
		// returning content
		return fileContent;
	}

	/**
	 * Moves forward one page and stops at 59, so pressing next on 59 reloads page 59.
	 */
	public void buclick(View view) {
		page++;
		if (page >= 59)
			page = 59;
		mWebView.getSettings().setJavaScriptEnabled(true);
		Log.d("*****File******", "" + page);
		contentTXT = LireFile("html/" + page + ".html");
		contentTXT = contentTXT.replace("**img**", page + ".jpg");
		contentTXT = contentTXT.toLowerCase();
		mimeType = "text/html";
		encoding = "UTF-8";
		mWebView.loadDataWithBaseURL("file:///android_asset/img/", contentTXT,
				mimeType, encoding, "");
		mWebView.setWebViewClient(new WebViewClient());

	}

	/**
	 * Moves back one page and stops at 1, so pressing back on page 1 reloads it.
	 */
	public void backclick(View view) {
		page--;
		if (page <= 0)
			page = 1;
		mWebView.getSettings().setJavaScriptEnabled(true);
		Log.d("*****File******", "" + page);
		contentTXT = LireFile("html/" + page + ".html");
		contentTXT = contentTXT.replace("**img**", page + ".jpg");
		contentTXT = contentTXT.toLowerCase();
		mimeType = "text/html";
		encoding = "UTF-8";
		mWebView.loadDataWithBaseURL("file:///android_asset/img/", contentTXT,
				mimeType, encoding, "");
		mWebView.setWebViewClient(new WebViewClient());
	}

	/**
	 * When an ad is shown, the menu opens from the ad listener once the ad is closed.
	 */
	public void b_menu(View view) {

		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else
			startActivity(new Intent(this, MenuActivity.class));
	}

}
