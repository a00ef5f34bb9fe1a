package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for the exit list rows, reusing convertView and caching row views in an ExitViewHolder
 * through the view tag.
 */
final class ExitListAdapter extends ArrayAdapter
{
    Context context;
    ArrayList items;
    int layoutId;
    final Activity_Exit activity;
    
    public ExitListAdapter(final Activity_Exit activity_Exit, final Context context, final ArrayList b) {
        super(context, R.layout.fun_guru_exit_listitem, b);
        this.activity = activity_Exit;
        this.items = new ArrayList();
        this.layoutId = R.layout.fun_guru_exit_listitem;
        this.context = context;
        // Replaces the empty list made above, so items is the same list passed to the superclass.
        this.items = b;
    }
    
    @Override
    public final View getView(int n, View inflate, final ViewGroup viewGroup) {
        if (inflate == null) {
            inflate = ((Activity)this.context).getLayoutInflater().inflate(this.layoutId, viewGroup, false);
            // The holder is kept in the activity's listAdapter field, so that field always refers
            // to the row most recently bound.
            this.activity.listAdapter = new ExitViewHolder();
            this.activity.listAdapter.appIcon = (ImageView)inflate.findViewById(R.id.exit_page_appicon);
            this.activity.listAdapter.appName = (TextView)inflate.findViewById(R.id.exit_page_appname);
            this.activity.listAdapter.rating = (TextView)inflate.findViewById(R.id.exit_page_rating);
            inflate.setTag(this.activity.listAdapter);
        }
        else {
            // Recycled rows carry their holder in the tag set when they were first inflated.
            this.activity.listAdapter = (ExitViewHolder)inflate.getTag();
        }
        final AppItem appItem = (AppItem)this.items.get(n);
        this.activity.imageLoader.displayImage(appItem.getIconUrl(), this.activity.listAdapter.appIcon);
        // The rating view is shown but its text is not set here.
        this.activity.listAdapter.rating.setVisibility(View.VISIBLE);
        this.activity.listAdapter.appName.setText(appItem.getName());
        this.activity.listAdapter.appName.setTextSize(18.0f);
        return inflate;
    }
}
