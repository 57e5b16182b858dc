/*
 * Binds a list of FollowupRecord objects to followuprow rows showing serial number, visit date and
 * remedy, plus edit and delete images. getView reuses a passed-in view through the ItemViewHolder
 * in its tag, or inflates one and builds the holder. It then attaches an
 * EditFollowupClickListener, given the record and its position, and a DeleteFollowupListener,
 * given the record.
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

public final class FollowupAdapter extends BaseAdapter
{
    List items;
    Context context;
    /**
     * The SrNo of the follow-up last tapped for delete and for edit, shared by every adapter
     * instance.
     */
    static int deleteFollowupId = 0;
    /**
     * As with deleteFollowupId, no code in this class assigns it after its initial 0.
     */
    static int editFollowupId = 0;

    public FollowupAdapter(Context context, List items)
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
        // indexOf finds the first equal element, so for duplicates the id is the earlier position,
        // not the one asked for.
        return (long)items.indexOf(getItem(position));
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemViewHolder holder = null;
        FollowupRecord item = (FollowupRecord)getItem(position);
        if(view == null)
        {
            // Inflated without a parent, so the layout parameters on the XML root are not applied.
            view = inflater.inflate(R.layout.followuprow, null);
            holder = new ItemViewHolder(this, (byte) 0);
            holder.srNoView = (TextView)view.findViewById(R.id.FdataSrno);
            holder.dovView = (TextView)view.findViewById(R.id.FdataDov);
            holder.remedyView = (TextView)view.findViewById(R.id.FDataRemedy);
            holder.editView = (ImageView)view.findViewById(R.id.EditFollowup);
            holder.deleteView = (ImageView)view.findViewById(R.id.DeleteFollowup);
            view.setTag(holder);
        } else
        {
            holder = (ItemViewHolder)view.getTag();
        }
        // listeners are set on every call so that recycled rows act on their current item
        holder.editView.setOnClickListener(new EditFollowupClickListener(this, item, position));
        holder.deleteView.setOnClickListener(new DeleteFollowupListener(this, item));
        // For srNo 7 the first column reads "7 ) ".
        holder.srNoView.setText((new StringBuilder(String.valueOf(item.srNo))).append(" ) ").toString());
        holder.dovView.setText(item.date);
        holder.remedyView.setText(item.remedy);
        return view;
    }

}
