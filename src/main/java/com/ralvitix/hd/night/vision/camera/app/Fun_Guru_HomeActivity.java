/*
 * Home screen with banner and interstitial ads, plus start, my-creation and rate buttons, that
 * also shows promoted apps fetched from two server lists. When a network is up, onCreate starts
 * HomeFeaturedTask and HomeTopAppsTask. loadFrontApps and loadStaticApps post this app's package
 * name to frontUrl or staticUrl and parse the JSON reply into frontItems or staticItems, while
 * showFrontApps and showTopApp put a list on screen. Both loaders write the shared response field
 * and read the static appContext that onCreate sets. checkAndRequestPermissions asks for any
 * storage or camera access that is still missing.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fun_Guru_HomeActivity extends Activity {
    /**
     * Set in onCreate so that other screens, such as the result screen, can finish this one.
     */
    static Fun_Guru_HomeActivity instance;
    boolean active;
    RelativeLayout startLayout;
    InterstitialAd interstitialAd;
    /**
     * Static so the static loader and show methods can reach it; it is null until the first
     * onCreate.
     */
    static Context appContext;
    @SuppressLint({"NewApi"})
    String response;
    String ownPackageName;
    String staticUrl;
    DisplayImageOptions displayOptions;
    ArrayList extraItems;
    ArrayList bottomItems;
    String frontUrl;
    BottomViewHolder bottomViewHolder;
    RelativeLayout myCreationLayout;
    Handler handler;
    protected ImageLoader imageLoader;
    ArrayList pickedIndexes;
    ArrayList staticItems;
    /**
     * frontItems and staticItems only grow; nothing in this class clears them.
     */
    ArrayList frontItems;
    RelativeLayout rateLayout;

    public Fun_Guru_HomeActivity() {
        this.active = true;
        // Endpoints for the two promoted lists, fixed at construction.
        this.frontUrl = "http://www.promo.example/Apps/AppFront/appsfront.php";
        this.staticUrl = "http://www.promo.example/Apps/AppStatic/appsstatic.php";
        this.frontItems = new ArrayList();
        this.bottomItems = new ArrayList();
        this.staticItems = new ArrayList();
        this.extraItems = new ArrayList();
        this.handler = new HomeMessageHandler(this);
        this.imageLoader = ImageLoader.getInstance();
    }

    // Fetches the front list of promoted apps, skipping this app itself; a failed request adds none.
    static void loadFrontApps(Fun_Guru_HomeActivity activity) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(activity.frontUrl);
        try {
            ArrayList params = new ArrayList(3);
            // Reads the static appContext, so onCreate must have run before this is called.
            params.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(params));
            try {
                activity.response = EntityUtils.toString(client.execute(post).getEntity());
            } catch (Exception e) {
                // The response field still holds the other list's answer, or null.
                return;
            }
            // Logs the full reply at info level before parsing it.
            Log.i("Response : ", activity.response);
            // Expects an object with a data array whose entries carry AppName, PkgName and
            // AppIcon; unlike the exit list, no description is read. A JSONException ends the loop
            // but keeps the entries already added.
            JSONArray jsonArray = new JSONObject(activity.response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String appName = jsonObject.getString("AppName");
                String packageName = jsonObject.getString("PkgName");
                String iconUrl = jsonObject.getString("AppIcon");
                activity.ownPackageName = activity.getApplicationContext().getPackageName().trim();
                // Skips entries for this package by comparing the trimmed own package name with
                // the raw PkgName.
                if (!packageName.equals(activity.ownPackageName)) {
                    AppItem item = new AppItem();
                    item.setName(appName);
                    item.setPackageName(packageName);
                    item.setIconUrl(iconUrl);
                    activity.frontItems.add(item);
                    // AppItem gets the same list after each addition.
                    AppItem.setRecommended(activity.frontItems);
                }
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Makes link_layout visible, inflates front_link_layout into it and fills that layout's grid
     * through BottomListAdapter, with FrontAppClickListener on the same list. Each call adds
     * another inflated copy to link_layout.
     */
    static void showFrontApps(Fun_Guru_HomeActivity activity, ArrayList list) {
        if (list.size() >= 0) {
            RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.link_layout);
            layout.setVisibility(View.VISIBLE);
            View view = ((LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.front_link_layout, null);
            layout.addView(view);
            GridView gridView = (GridView) view.findViewById(R.id.bottom_gridview);
            gridView.setAdapter(new BottomListAdapter(activity, appContext, list));
            gridView.setOnItemClickListener(new FrontAppClickListener(activity, list));
        }
    }

    // Shows the first app of the list as a pulsing gift icon.
    static void showTopApp(Fun_Guru_HomeActivity activity, ArrayList list) {
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.top_lay);
        layout.setVisibility(View.VISIBLE);
        ImageView giftView = (ImageView) activity.findViewById(R.id.top_gift);
        // Scales between 100% and 90% around the icon's centre. With 600 ms per leg, REVERSE and
        // INFINITE, one full pulse takes 1200 ms and repeats without end.
        Animation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        giftView.startAnimation(animation);
        animation.setDuration(600L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // Needs a non-empty list, since get(0) throws IndexOutOfBoundsException otherwise. Only
        // the first item's icon is shown, but the click listener gets the whole list.
        AppItem item = (AppItem) list.get(0);
        activity.imageLoader.displayImage(item.getIconUrl(), giftView);
        layout.setOnClickListener(new TopAppClickListener(activity, list));
    }

    // Fetches the static list of promoted apps, skipping this app itself; a failed request adds none.
    static void loadStaticApps(Fun_Guru_HomeActivity activity) {
        DefaultHttpClient client = new DefaultHttpClient();
        // Same flow as loadFrontApps except for the URL, the target list and the call to
        // AppItem.setFeatured.
        HttpPost post = new HttpPost(activity.staticUrl);
        try {
            ArrayList params = new ArrayList(3);
            params.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(params));
            try {
                activity.response = EntityUtils.toString(client.execute(post).getEntity());
            } catch (Exception e) {
                // The response field still holds the other list's answer, or null.
                return;
            }
            Log.i("Response : ", activity.response);
            JSONArray jsonArray = new JSONObject(activity.response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String appName = jsonObject.getString("AppName");
                String packageName = jsonObject.getString("PkgName");
                String iconUrl = jsonObject.getString("AppIcon");
                activity.ownPackageName = activity.getApplicationContext().getPackageName().trim();
                if (!packageName.equals(activity.ownPackageName)) {
                    AppItem item = new AppItem();
                    item.setName(appName);
                    item.setPackageName(packageName);
                    item.setIconUrl(iconUrl);
                    activity.staticItems.add(item);
                    // AppItem gets the same list after each addition.
                    AppItem.setFeatured(activity.staticItems);
                }
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Returns true when all three permissions already count as granted. Otherwise it requests only
     * the missing ones and returns false, so the answer arrives later. For example, with write
     * granted but read and camera not, the request holds READ_EXTERNAL_STORAGE and CAMERA.
     */
    public final boolean checkAndRequestPermissions() {
        // Each state is compared with PERMISSION_GRANTED, and any other value counts as missing.
        int writeState = android.support.a.b.a.a(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readState = android.support.a.b.a.a(this, "android.permission.READ_EXTERNAL_STORAGE");
        int cameraState = android.support.a.b.a.a(this, "android.permission.CAMERA");
        List permissions = new ArrayList();
        if (writeState != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (readState != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (cameraState != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.CAMERA");
        }
        if (permissions.isEmpty()) {
            return true;
        }
        // On API 23 and up this reaches requestPermissions with code 103. Below that, a.a posts
        // nothing, because this class doesn't implement c.
        android.support.a.a.a.a(this, (String[]) permissions.toArray(new String[permissions.size()]));
        return false;
    }

    public void onBackPressed() {
        // super finishes this activity first; the exit screen is then started and finish is called
        // again.
        super.onBackPressed();
        this.active = false;
        startActivity(new Intent(this, Activity_Exit.class));
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fun_guru_home);
        // Both statics are set before any task is started, so the static methods that read
        // appContext can run once this is done.
        instance = this;
        appContext = this;
        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        Toast.makeText(getApplicationContext(), "Please Wait ad loading...", 100).show();
        this.interstitialAd.setAdListener(new HomeAdListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.startLayout = (RelativeLayout) findViewById(R.id.start_lay);
        this.myCreationLayout = (RelativeLayout) findViewById(R.id.mycreation_lay);
        this.rateLayout = (RelativeLayout) findViewById(R.id.rate_lay);
        this.startLayout.setOnClickListener(new HomeToColorListener(this));
        this.myCreationLayout.setOnClickListener(new HomeToCreationListener(this));
        this.rateLayout.setOnClickListener(new RateClickListener(this));
        // The ImageLoader is initialised before any display. The options match the exit screen's:
        // a loading placeholder for loading, empty URIs and failures, memory and disk caching, and
        // RGB_565.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
        optionsBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
        optionsBuilder.showImageOnFail(R.drawable.exit_sample_loading);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        this.displayOptions = optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565).build();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Same four-part network check as the exit screen. Without a network, no promo task starts
        // and no alert is shown.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            new HomeFeaturedTask(this).execute();
            new HomeTopAppsTask(this).execute();
        }
    }
}
