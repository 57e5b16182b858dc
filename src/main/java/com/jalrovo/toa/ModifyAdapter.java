/*
 * Feeds a list of RemedyItem objects into a list view as modifylayout rows showing row number,
 * name and level next to a modify image. getView reuses a recycled view's ModifyViewHolder from
 * its tag, or inflates a row and builds one, then fills it from the item at that position. Tapping
 * the image opens a Yes/No dialog through ModifyClickListener, and Yes leads on to the edit
 * screen.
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

public final class ModifyAdapter extends BaseAdapter
{
    List items;
    Context context;

    public ModifyAdapter(Context context, List items)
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
        // The index of the first equal element is returned, so a duplicate at a later position
        // gets the earlier one's id.
        return (long)items.indexOf(getItem(position));
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ModifyViewHolder holder = null;
        if(view == null)
        {
            view = inflater.inflate(R.layout.modifylayout, null);
            holder = new ModifyViewHolder(this, (byte) 0);
            holder.idView = (TextView)view.findViewById(R.id.DeleteID);
            holder.nameView = (TextView)view.findViewById(R.id.Modifyname);
            holder.levelView = (TextView)view.findViewById(R.id.ModifyLevel);
            holder.modifyImage = (ImageView)view.findViewById(R.id.ModifyImg);
            view.setTag(holder);
        } else
        {
            holder = (ModifyViewHolder)view.getTag();
        }
        RemedyItem item = (RemedyItem)getItem(position);
        // For rowNumber 12 and name "Belladonna" the texts are "12 ) " and "Belladonna  ".
        holder.idView.setText((new StringBuilder(String.valueOf(item.rowNumber))).append(" ) ").toString());
        holder.nameView.setText((new StringBuilder(String.valueOf(item.name))).append("  ").toString());
        holder.levelView.setText(item.level);
        // Rebinding on each call keeps a recycled row tied to the remedy it now displays.
        holder.modifyImage.setOnClickListener(new ModifyClickListener(this, item));
        return view;
    }
}
