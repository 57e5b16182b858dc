/*
 * Holds the views of one followup list row together with the adapter that owns it.
 */
package com.jalrovo.toa;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	 TextView dovView;
	 TextView remedyView;
	 ImageView editView;
	 TextView srNoView;
	 ImageView deleteView;
	 final FollowupAdapter adapter;
	 
	 	
	 	ItemViewHolder(FollowupAdapter adapterObj)
	 	{
	 		adapter=adapterObj;
	 	}

	 	/**
	 	 * Takes an extra byte it never reads and delegates to the one-argument constructor.
	 	 */
	 	ItemViewHolder(FollowupAdapter adapterObj, byte b)
	 	{
	 		this(adapterObj);
	 	}

}
