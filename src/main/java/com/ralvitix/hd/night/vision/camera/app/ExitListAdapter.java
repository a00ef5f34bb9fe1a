/*
 * An ArrayAdapter that fills fun_guru_exit_listitem rows with an AppItem's icon and name. The icon
 * is loaded through Activity_Exit's imageLoader. An ExitViewHolder made on inflation is stored as
 * the row tag and fetched back when the row is recycled. It passes through the activity's
 * exitViewHolder field, which holds shared state. Visibility and text size are set on every bind,
 * not only at inflation.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class ExitListAdapter extends ArrayAdapter
{
    Context context;
    ArrayList items;
    int layoutId;
    final Activity_Exit activity;
    
    public ExitListAdapter(final Activity_Exit activity, final Context context, final ArrayList items) {
        super(context, R.layout.fun_guru_exit_listitem, items);
        this.activity = activity;
        // This placeholder list is overwritten a few lines down, so items is the same list given
        // to super.
        this.items = new ArrayList();
        this.layoutId = R.layout.fun_guru_exit_listitem;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final View getView(int position, View convertView, final ViewGroup viewGroup) {
        if (convertView == null) {
            // Views are found only when a row is first inflated; a reused row gets its holder back
            // from the tag.
            convertView = ((Activity)this.context).getLayoutInflater().inflate(this.layoutId, viewGroup, false);
            // The holder is kept in the activity's exitViewHolder field, so that field always
            // refers to the row most recently bound.
            this.activity.exitViewHolder = new ExitViewHolder();
            this.activity.exitViewHolder.appIcon = (ImageView)convertView.findViewById(R.id.exit_page_appicon);
            this.activity.exitViewHolder.appName = (TextView)convertView.findViewById(R.id.exit_page_appname);
            this.activity.exitViewHolder.rating = (TextView)convertView.findViewById(R.id.exit_page_rating);
            convertView.setTag(this.activity.exitViewHolder);
        }
        else {
            this.activity.exitViewHolder = (ExitViewHolder)convertView.getTag();
        }
        final AppItem appItem = (AppItem)this.items.get(position);
        this.activity.imageLoader.displayImage(appItem.getIconUrl(), this.activity.exitViewHolder.appIcon);
        // The rating view is shown but its text is not set here.
        this.activity.exitViewHolder.rating.setVisibility(View.VISIBLE);
        this.activity.exitViewHolder.appName.setText(appItem.getName());
        // setTextSize(float) takes scaled pixels, so this is 18sp, set on every bind so recycled
        // rows match.
        this.activity.exitViewHolder.appName.setTextSize(18.0f);
        return convertView;
    }
}
