/*
 * Backs a list with a List of TextItem objects. A row view is inflated from R.layout.remdyitem
 * only when no recycled view is offered, and its TextView is cached in a TextItemViewHolder stored
 * as the view's tag. Later binds reuse that holder.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class TextItemAdapter extends BaseAdapter
{

    public TextItemAdapter(Context context1, List list)
    {
        context = context1;
        items = list;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // indexOf finds the first equal item, and TextItem keeps Object identity equality. So the
        // same object at positions 1 and 4 gives both rows id 1.
        return (long)items.indexOf(getItem(i));
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        android.view.LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextItemViewHolder holder;
        if(view == null)
        {
            view = layoutinflater.inflate(R.layout.remdyitem, null);
            TextItemViewHolder textitemviewholder = new TextItemViewHolder(this, (byte)0);
            textitemviewholder.text = (TextView)view.findViewById(R.id.Axispath);
            view.setTag(textitemviewholder);
            holder = textitemviewholder;
        } else
        {
            // A recycled view from this adapter carries its holder as its tag, so findViewById
            // runs only once per view.
            holder = (TextItemViewHolder)view.getTag();
        }
        // The list must hold TextItem objects, or this cast throws ClassCastException.
        TextItem textitem = (TextItem)getItem(i);
        holder.text.setText(textitem.text);
        return view;
    }

     Context context;
     List items;
}
