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
 * Adapter for the home bottom list, reusing convertView and caching row views in a
 * BottomViewHolder through the view tag.
 */
final class BottomListAdapter extends ArrayAdapter
{
    Context context;
    ArrayList items;
    int layoutId;
    final Fun_Guru_HomeActivity activity;
    
    public BottomListAdapter(final Fun_Guru_HomeActivity d, final Context context, final ArrayList b) {
        super(context, R.layout.front_listitem, b);
        this.activity = d;
        this.items = new ArrayList();
        this.layoutId = R.layout.front_listitem;
        this.context = context;
        // Replaces the empty list made above, so items is the same list passed to the superclass.
        this.items = b;
    }
    
    @Override
    public final View getView(int n, View inflate, final ViewGroup viewGroup) {
        if (inflate == null) {
            inflate = ((Activity)this.context).getLayoutInflater().inflate(this.layoutId, viewGroup, false);
            // The holder is stored in the activity's adapter field, which always refers to the row
            // most recently bound.
            this.activity.adapter = new BottomViewHolder();
            this.activity.adapter.icon = (ImageView)inflate.findViewById(R.id.bottom_icon);
            this.activity.adapter.name = (TextView)inflate.findViewById(R.id.bottom_name);
            inflate.setTag(this.activity.adapter);
        }
        else {
            // Recycled rows carry their holder in the tag set when they were first inflated.
            this.activity.adapter = (BottomViewHolder)inflate.getTag();
        }
        final AppItem appItem = (AppItem)this.items.get(n);
        this.activity.imageLoader.displayImage(appItem.getIconUrl(), this.activity.adapter.icon);
        this.activity.adapter.name.setText(appItem.getName());
        return inflate;
    }
}
