/*
 * SymptomTreeAdapter variant for SelectPath that only overrides node backgrounds. It uses the same
 * id-to-colour table as RemedyTreeAdapter, while selection and tree state stay with the
 * superclass.
 */
package com.jalrovo.toa;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeState;

import java.util.Set;

/*
 * Adapter for any list view displaying symptom data modified to meet
 * SelectPath Class requirements.
 */
final class SelectPathTreeAdapter extends SymptomTreeAdapter {

	public SelectPathTreeAdapter(final SelectPath selectPath, final Set selected, final TreeState treeState) {
		super(selectPath, selected, treeState);
	}

	@Override
	public final Drawable createNodeDrawable(final TreeNodeInfo nodeInfo) {
		if (SplashScreen.debugEnabled) {
			System.out.println("ID" + nodeInfo.id);
		}
		// The id is narrowed to int and matched against grouped cases: for example ids 26, 49, 66,
		// 76, 81 and 87 share #EEA680, and every id not listed falls to #FCCCF1.
		switch (((Long) nodeInfo.id).intValue()) {
			case 0 :
			case 44 :
			case 108 :
				return new ColorDrawable(Color.parseColor("#A78EE7"));
			case 1 :
			case 5 :
			case 45 :
			case 53 :
			case 75 :
				return new ColorDrawable(Color.parseColor("#B0ED98"));
			case 6 :
			case 46 :
			case 54 :
				return new ColorDrawable(Color.parseColor("#B8D0E3"));
			case 7 :
			case 17 :
			case 27 :
			case 37 :
			case 55 :
			case 59 :
			case 67 :
			case 71 :
			case 88 :
			case 91 :
			case 94 :
			case 96 :
			case 98 :
			case 102 :
				return new ColorDrawable(Color.parseColor("#EDE198"));
			case 26 :
			case 49 :
			case 66 :
			case 76 :
			case 81 :
			case 87 :
				return new ColorDrawable(Color.parseColor("#EEA680"));
			default :
				return new ColorDrawable(Color.parseColor("#FCCCF1"));
		}
	}

	/**
	 * Returns the layout exactly as SymptomTreeAdapter.bindLayout built it.
	 */
	@Override
	public final LinearLayout bindLayout(final View convertView, final TreeNodeInfo nodeInfo) {
		final LinearLayout textlayout = super.bindLayout(convertView, nodeInfo);
		textlayout.findViewById(R.id.demo_list_item_description);
		return textlayout;
	}
}
