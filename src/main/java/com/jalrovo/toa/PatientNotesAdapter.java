/*
 * List adapter that turns a list of PatientListEntry objects into rows inflated from
 * patientnoteslist. getView reuses a recycled row when the list passes one in, reading its three
 * TextViews from the ViewHolder stored as the row's tag. Otherwise it inflates a new row and tags
 * it with a new holder.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists PatientListEntry items as numbered rows showing id, name and description.
 */
public final class PatientNotesAdapter extends BaseAdapter{

		
		
		    /**
		     * Holds the very list passed to the constructor, so later changes to that list change
		     * what getCount and getView report.
		     */
		    List items;
			Context context;
			
			public PatientNotesAdapter(Context currentContext, ArrayList listItem) {
				this.context=currentContext;
				this.items=listItem;
			}


			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int i) {
				return items.get(i);
			}

			@Override
			public long getItemId(int i) {
				// Returns the first index of an equal item, so for distinct items this equals i.
				return (long)items.indexOf(getItem(i));
			}

			

			@Override
			public View getView(int i, View view, ViewGroup viewgroup) {
				PatientListEntry entry = null;
				LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				ViewHolder holder;
				if(view == null){
					view = inflater.inflate(R.layout.patientnoteslist, null);
					holder = new ViewHolder();
					holder.detailView =(TextView) view.findViewById(R.id.PatientSrNo);
					holder.nameView =(TextView) view.findViewById(R.id.PatientName);
					holder.valueView =(TextView) view.findViewById(R.id.dov);
					view.setTag(holder);
			}else{
				
				holder =(ViewHolder) view.getTag();
				
			}
				
			// Every item must be a PatientListEntry, or this cast throws ClassCastException.
			entry=(PatientListEntry) getItem(i);
			// The id is shown with a trailing ") ", so an id of 3 displays as "3 ) ".
			holder.detailView.setText(entry.id+" ) ");
			holder.nameView.setText(entry.name);
			holder.valueView.setText(entry.description);
			
			return view;
				
			
			

	}
			private class ViewHolder{
				TextView detailView;
				TextView nameView;
				TextView valueView;
			}

	
}
