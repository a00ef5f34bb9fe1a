/*
 * An ArrayAdapter that fills front_listitem rows with each AppItem's icon and name. The icon is
 * loaded through the activity's imageLoader. A BottomViewHolder is created when a row is inflated
 * and kept as the row's tag, so a recycled row skips findViewById. The holder passes through the
 * activity's shared bottomViewHolder field rather than a local variable.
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

final class BottomListAdapter extends ArrayAdapter
{
    Context context;
    ArrayList items;
    int layoutId;
    final Fun_Guru_HomeActivity activity;
    
    public BottomListAdapter(final Fun_Guru_HomeActivity activity, final Context context, final ArrayList items) {
        super(context, R.layout.front_listitem, items);
        this.activity = activity;
        // This empty list is replaced at once, so items ends up as the very list handed to super,
        // and both see the same contents.
        this.items = new ArrayList();
        this.layoutId = R.layout.front_listitem;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final View getView(int position, View convertView, final ViewGroup viewGroup) {
        // A null convertView means there is no recycled row to reuse, so a new one is inflated and
        // its views are looked up once.
        if (convertView == null) {
            convertView = ((Activity)this.context).getLayoutInflater().inflate(this.layoutId, viewGroup, false);
            // The holder is stored in the activity's bottomViewHolder field, which always refers to
            // the row most recently bound.
            this.activity.bottomViewHolder = new BottomViewHolder();
            this.activity.bottomViewHolder.icon = (ImageView)convertView.findViewById(R.id.bottom_icon);
            this.activity.bottomViewHolder.name = (TextView)convertView.findViewById(R.id.bottom_name);
            convertView.setTag(this.activity.bottomViewHolder);
        }
        else {
            this.activity.bottomViewHolder = (BottomViewHolder)convertView.getTag();
        }
        // The position comes from the list view and stays below getCount, which ArrayAdapter takes
        // from this same list.
        final AppItem appItem = (AppItem)this.items.get(position);
        this.activity.imageLoader.displayImage(appItem.getIconUrl(), this.activity.bottomViewHolder.icon);
        this.activity.bottomViewHolder.name.setText(appItem.getName());
        return convertView;
    }
}
