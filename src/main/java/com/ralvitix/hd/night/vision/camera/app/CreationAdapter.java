/*
 * Grid adapter for saved creations. Each cell shows a CreationItem's name and loads its image from
 * the item's file path through Universal Image Loader, with the gallery icon shown while loading
 * or for an empty URI. Cells are recycled through a CreationViewHolder kept as the view tag. The
 * context must be an Activity, because getView inflates cells with its layout inflater.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public final class CreationAdapter extends ArrayAdapter
{
    private Context context;
    private ArrayList items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int layoutRes;
    
    public CreationAdapter(Context context1, ArrayList creations)
    {
        super(context1, R.layout.fun_guru_mywork_grid_item, creations);
        items = new ArrayList();
        layoutRes = R.layout.fun_guru_mywork_grid_item;
        context = context1;
        items = creations;
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder displayBuilder = new DisplayImageOptions.Builder();
        displayBuilder.showImageOnLoading(android.R.drawable.ic_menu_gallery);
        displayBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
    	this.displayOptions = displayBuilder.build();
        // This configures the shared ImageLoader singleton with defaults. Once the library is
        // configured it ignores later init calls, so further adapters keep the first
        // configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CreationViewHolder viewHolder=null;
        // A new cell is inflated with attachToRoot false, since the grid adds the returned view
        // itself. Its child views are looked up once and stored in the holder tag.
        if (convertView == null)
        {
            convertView = ((Activity)context).getLayoutInflater().inflate(layoutRes, parent, false);
            viewHolder = new CreationViewHolder();
            viewHolder.name = (TextView)convertView.findViewById(R.id.text);
            viewHolder.image = (ImageView)convertView.findViewById(R.id.mywork_grid_image);
            viewHolder.layout = (RelativeLayout)convertView.findViewById(R.id.layout_grid_item);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (CreationViewHolder)convertView.getTag();
        }
        CreationItem item = (CreationItem)items.get(position);
        viewHolder.name.setText(item.name);
        try
        {
            String imageUri = "file://" + item.path;
            imageLoader.displayImage(imageUri, viewHolder.image, new CreationImageListener(this));
            // Each cell is full width and a third of the screen tall; for example, a 1920 px
            // screen gives 640 px cells.
            int k = context.getResources().getDisplayMetrics().heightPixels / 3;
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, k));
        }
        catch (Exception exception)
        {
            // The same height is applied when displayImage throws, so a failing cell keeps the
            // grid uniform.
            int k = context.getResources().getDisplayMetrics().heightPixels / 3;
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, k));
        }
        return convertView;
    }
}
