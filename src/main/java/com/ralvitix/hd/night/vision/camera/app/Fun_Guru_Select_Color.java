/*
 * Lets the user pick one of four color modes, each tied to its own interstitial ad. onCreate shows
 * a banner, then creates and loads the blue, red, green and no-effect interstitials, each with its
 * own listener. It also attaches a click listener to each matching layout. loadAds requests a
 * fresh ad for all four and works only after onCreate has created them.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Fun_Guru_Select_Color extends Activity {

	RelativeLayout blueLayout, redLayout, greenLayout, noEffectLayout;
	InterstitialAd redAd, blueAd, greenAd, noEffectAd;
	/**
	 * Set to the newest screen in onCreate and never cleared here, so it still points at the last
	 * screen after that screen closes.
	 */
	static Fun_Guru_Select_Color instance;

	public Fun_Guru_Select_Color() {

	}

	/**
	 * Calling this before onCreate has created the four ads throws a NullPointerException.
	 */
	protected final void loadAds() {
		blueAd.loadAd(new AdRequest.Builder().build());
		redAd.loadAd(new AdRequest.Builder().build());
		greenAd.loadAd(new AdRequest.Builder().build());
		noEffectAd.loadAd(new AdRequest.Builder().build());

	}

	public void onBackPressed()

	{
		// After the default handling finishes this screen, the home screen is started, so back
		// always leads home.
		super.onBackPressed();
		Intent i4 = new Intent(getApplicationContext(),
				Fun_Guru_HomeActivity.class);
		startActivity(i4);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_guru_select_color);
		instance = this;

		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// All four ads share one ad unit id; only their listeners differ.
		blueAd = new InterstitialAd(this);
		blueAd.setAdUnitId(getString(R.string.google_full_id));
		blueAd.setAdListener(new BlueAdListener(this));
		blueAd.loadAd(new AdRequest.Builder().build());

		redAd = new InterstitialAd(this);
		redAd.setAdUnitId(getString(R.string.google_full_id));
		redAd.setAdListener(new RedAdListener(this));
		redAd.loadAd(new AdRequest.Builder().build());

		greenAd = new InterstitialAd(this);
		greenAd.setAdUnitId(getString(R.string.google_full_id));
		greenAd.setAdListener(new GreenAdListener(this));
		greenAd.loadAd(new AdRequest.Builder().build());

		noEffectAd = new InterstitialAd(this);
		noEffectAd.setAdUnitId(getString(R.string.google_full_id));
		noEffectAd.setAdListener(new NoEffectAdListener(this));
		noEffectAd.loadAd(new AdRequest.Builder().build());

		blueLayout = (RelativeLayout) findViewById(R.id.blue_lay);
		redLayout = (RelativeLayout) findViewById(R.id.red_lay);
		greenLayout = (RelativeLayout) findViewById(R.id.green_lay);
		noEffectLayout = (RelativeLayout) findViewById(R.id.noeffect_lay);

		// Each listener receives this activity.
		blueLayout.setOnClickListener(new BlueClickListener(this));
		greenLayout.setOnClickListener(new GreenClickListener(this));
		redLayout.setOnClickListener(new RedClickListener(this));
		noEffectLayout.setOnClickListener(new NoEffectClickListener(this));
	}
}
