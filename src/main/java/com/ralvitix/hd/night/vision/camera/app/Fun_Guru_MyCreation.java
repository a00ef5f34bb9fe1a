/*
 * Gallery of images saved by the app. Each onResume rescans the AccountName/FolderName folder
 * under external storage with CreationFileFilter and builds one CreationItem per file from its
 * formatted last-modified time and absolute path. The items are shown in a grid, or a no-image
 * text is shown when there are none. openCreation chooses between the interstitial and opening
 * Fun_Guru_MyCreationView with the picked path in imgPath. Back goes to a new home screen.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public class Fun_Guru_MyCreation extends Activity {
    // Set in onCreate so that other screens can reach this one.
    static Fun_Guru_MyCreation instance;
    // 12-hour pattern of month abbreviation, day, hour, minutes and AM/PM marker, in the default
    // locale. It is shared by all instances, and SimpleDateFormat is not thread-safe, so it should
    // only be used from the main thread.
    private static final SimpleDateFormat dateFormat;
    TextView noImageText;
    InterstitialAd interstitialAd;
    private GridView gridView;
    private CreationAdapter adapter;
    int selectedIndex;
    ArrayList creations;

    public Fun_Guru_MyCreation() {
        this.creations = new ArrayList();
    }

    // Shows the interstitial if it is ready, otherwise opens the picked image.
    static void openCreation(Fun_Guru_MyCreation creation, int position) {
        if (creation.interstitialAd != null && creation.interstitialAd.a()) {
            creation.interstitialAd.b();
        } else {
            Intent intent = new Intent(creation, Fun_Guru_MyCreationView.class);
            // position must index creations as built by the last onResume, the same list the grid
            // adapter was given.
            intent.putExtra("imgPath", ((CreationItem) creation.creations.get(position)).path);
            creation.startActivity(intent);
        }
    }

    public void onBackPressed() {
        // Back starts a new home screen instead of just returning.
        startActivity(new Intent(this, Fun_Guru_HomeActivity.class));
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fun_guru_activity_mywork);
        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        this.interstitialAd.setAdListener(new CreationAdListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        instance = this;
    }

    public void onResume() {
        super.onResume();
        // A fresh list on every resume, so files added or deleted since the last visit show up.
        this.creations = new ArrayList();
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getApplicationContext().getString(R.string.AccountName) + "/" + getApplicationContext().getString(R.string.FolderName));
        // A missing folder leaves the list empty.
        if (file.exists()) {
            File[] listFiles = file.listFiles(new CreationFileFilter(this));
            // listFiles gives null when the folder can't be listed.
            for (int i = 0; listFiles != null && i < listFiles.length; i++) {
                // Files appear in the order listFiles returns them; nothing here sorts them.
                this.creations.add(new CreationItem(dateFormat.format(new Date(listFiles[i].lastModified())), listFiles[i].getAbsolutePath()));
            }
        }
        this.gridView = (GridView) findViewById(R.id.mywork_gridView);
        this.noImageText = (TextView) findViewById(R.id.mywork_noimage);
        // With at least one file, the grid is shown and given a new adapter; otherwise it is
        // hidden and the no-image text is shown.
        if (this.creations.size() > 0) {
            this.noImageText.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
            this.adapter = new CreationAdapter(this, this.creations);
            this.gridView.setAdapter(this.adapter);
            this.gridView.setOnItemClickListener(new CreationItemClickListener(this));
            return;
        }
        this.gridView.setVisibility(View.GONE);
        this.noImageText.setVisibility(View.VISIBLE);
    }

    static {
        dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
    }
}
