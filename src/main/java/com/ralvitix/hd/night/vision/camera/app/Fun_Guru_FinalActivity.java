/*
 * Result screen that shows a saved image, whose file path arrives in the path extra, along with a
 * banner and an interstitial ad. The share, folder and home icons each get their own listener.
 * Pressing back finishes every earlier screen whose static instance is still set, then starts a
 * fresh home screen and closes itself, so the stack is rebuilt from a new home.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Fun_Guru_FinalActivity extends Activity {
    /**
     * Starts true; onBackPressed sets it to false before tearing down the other screens.
     */
    boolean active;
    InterstitialAd interstitialAd;
    ImageView shareButton;
    ImageView folderButton;
    ImageView homeButton;
    String imagePath;

    public Fun_Guru_FinalActivity() {
        this.active = true;
    }

    public void onBackPressed() {
        this.active = false;
        // Each null check skips a screen whose static instance was never set. The old home
        // instance is finished here, and a new one is started below.
        if (Fun_Guru_butelkaActivity.instance != null) {
            Fun_Guru_butelkaActivity.instance.finish();
        }
        if (Fun_Guru_butelkaActivity1.instance != null) {
            Fun_Guru_butelkaActivity1.instance.finish();
        }
        if (Fun_Guru_butelkaActivity2.instance != null) {
            Fun_Guru_butelkaActivity2.instance.finish();
        }
        if (Fun_Guru_HomeActivity.instance != null) {
            Fun_Guru_HomeActivity.instance.finish();
        }
        if (Fun_Guru_butelkaActivity3.instance != null) {
            Fun_Guru_butelkaActivity3.instance.finish();
        }
        if (Fun_Guru_Select_Color.instance != null) {
            Fun_Guru_Select_Color.instance.finish();
        }
        // super.onBackPressed already finishes this activity; after it, home is started and finish
        // is called again.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Fun_Guru_HomeActivity.class));
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fun_guru_final);
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
        adView.bringToFront();
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        Toast.makeText(getApplicationContext(), "Please Wait ad loading...", 100).show();
        // FinalAdListener receives the interstitial's events, and the load starts right after the
        // listener is attached.
        this.interstitialAd.setAdListener(new FinalAdListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        ImageView imageView = (ImageView) findViewById(R.id.final_image);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.folderButton = (ImageView) findViewById(R.id.folder);
        this.homeButton = (ImageView) findViewById(R.id.home);
        this.imagePath = getIntent().getStringExtra("path");
        // The image is decoded at full size on the main thread.
        imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        this.folderButton.setOnClickListener(new FinishAllToCreationListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.homeButton.setOnClickListener(new FinishAllToHomeListener(this));
    }
}
