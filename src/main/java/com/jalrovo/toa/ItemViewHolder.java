package com.jalrovo.toa;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's views together with the FollowupAdapter it belongs to.
 */
final class ItemViewHolder {
	 TextView nameView;
	 TextView countView;
	 ImageView thumbView;
	 TextView dateView;
	 ImageView iconView;
	 final FollowupAdapter adapter;
	 
	 	
	 	ItemViewHolder(FollowupAdapter adapterObj)
	 	{
	 		adapter=adapterObj;
	 	}

	 	ItemViewHolder(FollowupAdapter adapterObj, byte b)
	 	{
	 		this(adapterObj);
	 	}

}
