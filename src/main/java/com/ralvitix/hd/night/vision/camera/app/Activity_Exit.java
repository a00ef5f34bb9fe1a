/*
 * Exit screen that offers other promoted apps before the app closes. onCreate builds the layout,
 * wires the yes and no buttons and sets up the image loader. When a network is up it starts
 * ExitLoadTask; without one it shows a blocking alert. loadExitApps posts this app's package name
 * to exitUrl and turns the JSON reply into AppItem entries in exitItems, and showExitApps binds a
 * given list to the ListView through ExitListAdapter. The back key is ignored.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi"})
public class Activity_Exit extends Activity {
    ExitViewHolder exitViewHolder;
    Context appContext;
    String ownPackageName;
    ArrayList pickedIndexes;
    // Raw body of the last reply that was read; it is only used as input to the JSON parsing.
    String response;
    ArrayList extraItems;
    Handler handler;
    String exitUrl;
    // Only grows: nothing in this class clears it, so entries from repeated loads pile up.
    ArrayList exitItems;
    ListView listView;
    Button noButton;
    DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader;
    Button yesButton;

    public Activity_Exit() {
        this.exitUrl = "http://www.promo.example/Apps/AppExit/appsexit.php";
        this.exitItems = new ArrayList();
        this.extraItems = new ArrayList();
        this.handler = new ExitHandler(this);
        this.imageLoader = ImageLoader.getInstance();
    }

    // Fetches the list of promoted apps from the server, skipping this app itself.
    static void loadExitApps(Activity_Exit exit) {
        if (!exit.exitUrl.equals("")) {
            DefaultHttpClient client = new DefaultHttpClient();
            // Lets the calling thread do network I/O without StrictMode objecting, because execute
            // below blocks until the whole reply is read.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost post = new HttpPost(exit.exitUrl);
            try {
                ArrayList params = new ArrayList(3);
                // The server gets a single form field, packagename, holding this app's package
                // name. appContext is set in onCreate, so this must run after onCreate.
                params.add(new BasicNameValuePair("packagename", exit.appContext.getPackageName()));
                post.setEntity(new UrlEncodedFormEntity(params));
                try {
                    // Any failure in the request or in reading the body ends the load quietly and
                    // leaves exitItems as it was.
                    exit.response = EntityUtils.toString(client.execute(post).getEntity());
                } catch (Exception e) {
                    return;
                }
                // The reply must be a JSON object with a data array, and each entry needs AppName,
                // PkgName, AppDescreption and AppIcon. A missing key throws JSONException, which
                // stops the loop but keeps the items already added.
                JSONArray jsonArray = new JSONObject(exit.response).getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String appName = jsonObject.getString("AppName");
                    String packageName = jsonObject.getString("PkgName");
                    String description = jsonObject.getString("AppDescreption");
                    String iconUrl = jsonObject.getString("AppIcon");
                    exit.ownPackageName = exit.getApplicationContext().getPackageName().trim();
                    // Entries naming this very package are dropped. For example, a reply that
                    // lists three apps, one of them this one, adds two items.
                    if (!packageName.equals(exit.ownPackageName)) {
                        AppItem item = new AppItem();
                        item.setName(appName);
                        item.setPackageName(packageName);
                        item.setDescription(description);
                        item.setIconUrl(iconUrl);
                        exit.exitItems.add(item);
                        // AppItem receives the same list object after each addition, not once at
                        // the end.
                        AppItem.setExitApps(exit.exitItems);
                    }
                }
            } catch (JSONException | IOException e) {
            }
        }
    }

    // Binds the given list to listView_exit through ExitListAdapter, and ExitAppClickListener
    // handles taps on the same list. It must run after setContentView so that the view exists.
    static void showExitApps(Activity_Exit exit, ArrayList list) {
        if (list.size() >= 0) {
            exit.listView = (ListView) exit.findViewById(R.id.listView_exit);
            ExitListAdapter adapter = new ExitListAdapter(exit, exit, list);
            exit.listView.setAdapter(adapter);
            exit.listView.setOnItemClickListener(new ExitAppClickListener(exit, list));
        }
    }

    // With no super call, pressing back leaves the activity open.
    public void onBackPressed() {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fun_guru_exit_layout);
        this.appContext = this;
        this.yesButton = (Button) findViewById(R.id.btn_yes);
        this.yesButton.setOnClickListener(new ExitYesListener(this));
        this.noButton = (Button) findViewById(R.id.btn_no);
        this.noButton.setOnClickListener(new ExitNoListener(this));
        // The shared ImageLoader must be initialised before anything displays through it. The
        // options built below show exit_sample_loading while loading, for empty URIs and on
        // failure, cache in memory and on disk, and decode as RGB_565.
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
        // The network counts as up only if an active network exists and reports
        // connected-or-connecting, available and connected. The active network is fetched again
        // for the last two checks.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            new ExitLoadTask(this).execute();
            // Returning here keeps the no-network alert from showing once the task has started.
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Alert !");
        dialog.setMessage("Please Connect Internet !!!!");
        // The alert can't be cancelled, so the user has to press OK, which ExitDialogListener
        // handles.
        dialog.setCancelable(false);
        dialog.setButton("OK", new ExitDialogListener(this, dialog));
        dialog.show();
    }
}
