/*
 * Full view of one saved image whose path comes in the imgPath extra, with share, delete and home
 * icons wired to their own listeners and a banner ad. The decoded bitmap is kept in a field so
 * that onDestroy can free it.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class Fun_Guru_MyCreationView extends Activity {
    private ImageView homeButton;
    private Bitmap bitmap;
    String imagePath;
    private ImageView deleteButton;
    private ImageView shareButton;
    private ImageView imageView;

    public void onBackPressed() {
        // Only finishes, which returns to whichever screen started this one.
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fun_guru_activity_mywork_view);
        this.imageView = (ImageView) findViewById(R.id.imageView_myworkview);
        this.shareButton = (ImageView) findViewById(R.id.btn_Share_myworkview);
        this.deleteButton = (ImageView) findViewById(R.id.btn_Delete_myworkview);
        this.homeButton = (ImageView) findViewById(R.id.btn_Home_myworkview);
        this.imagePath = getIntent().getStringExtra("imgPath");
        // The image is decoded at full size on the main thread.
        this.bitmap = BitmapFactory.decodeFile(this.imagePath);
        this.imageView.setImageBitmap(this.bitmap);
        this.imageView.invalidate();
        this.shareButton.setOnClickListener(new ViewShareListener(this));
        this.deleteButton.setOnClickListener(new ViewDeleteListener(this));
        this.homeButton.setOnClickListener(new ViewHomeListener(this));
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
        adView.bringToFront();
    }

    protected void onDestroy() {
        // Recycling frees the pixel memory right away, and the field is nulled so the recycled
        // bitmap isn't used again. System.gc only hints that a collection should run.
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        System.gc();
        super.onDestroy();
    }
}
