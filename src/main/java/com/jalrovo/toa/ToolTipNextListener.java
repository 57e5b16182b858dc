/*
 * Next button handler that moves the tool-tip pager forward by one page; ToolTipPageListener
 * disables this button on page index 5.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.view.View;

final class ToolTipNextListener implements View.OnClickListener{

		final ShowToolTip owner;

		ToolTipNextListener(ShowToolTip owner) {
			this.owner = owner;
		}

		
		
		@SuppressLint("ResourceAsColor")
		@Override
		public void onClick(View v) {
			
			int curPos = owner.pager.getCurrentItem() + 1;
			owner.pager.setCurrentItem(curPos);

		}
	}
