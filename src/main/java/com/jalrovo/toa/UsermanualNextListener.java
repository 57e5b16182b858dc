/*
 * Next button handler that moves the user-manual pager forward by one page; UsermanualPageListener
 * disables this button on page index 2.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.view.View;

final class UsermanualNextListener implements View.OnClickListener{

		final ShowUsermanual owner;

		UsermanualNextListener(ShowUsermanual owner) {
			this.owner = owner;
		}

		
		
		@SuppressLint("ResourceAsColor")
		@Override
		public void onClick(View v) {
			
			int curPos = owner.pager.getCurrentItem() + 1;
			owner.pager.setCurrentItem(curPos);

		}
	}
