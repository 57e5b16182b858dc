/*
 * Feeds a list of RemedyItem objects into a list view, one deletelayoutrow row per item showing
 * its row number, name and level beside a delete image. getView inflates a row only when no
 * recycled view is passed, keeps the row's child views in a DeleteViewHolder stored as the view's
 * tag, and fills them from the item at that position. Tapping the image starts the delete
 * confirmation for that item.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class DeleteAdapter extends BaseAdapter
{
    List items;
    Context context;

    public DeleteAdapter(Context context, List items)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // indexOf returns the first equal element, so a duplicate at position 2 that equals the
        // item at 0 gets id 0.
        return (long)items.indexOf(getItem(position));
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DeleteViewHolder holder = null;
        if(view == null)
        {
            view = inflater.inflate(R.layout.deletelayoutrow, null);
            holder = new DeleteViewHolder(this, (byte) 0);
            holder.idView = (TextView)view.findViewById(R.id.DeleteID);
            holder.nameView = (TextView)view.findViewById(R.id.Deletename);
            holder.levelView = (TextView)view.findViewById(R.id.DeleteLevel);
            holder.deleteImage = (ImageView)view.findViewById(R.id.DeleteImg);
            view.setTag(holder);
        } else
        {
            holder = (DeleteViewHolder)view.getTag();
        }
        RemedyItem item = (RemedyItem)getItem(position);
        // For rowNumber 3 and name "Arnica" the row reads "3 ) " and "Arnica  ", with two trailing
        // spaces.
        holder.idView.setText((new StringBuilder(String.valueOf(item.rowNumber))).append(" ) ").toString());
        holder.nameView.setText((new StringBuilder(String.valueOf(item.name))).append("  ").toString());
        holder.levelView.setText(item.level);
        // The listener is rebound on each call, so a recycled row deletes the item it now shows.
        holder.deleteImage.setOnClickListener(new DeleteClickListener(this, item));
        return view;
    }
}
