/*
 * Back button handler for the tool-tip screen; it acts like the system back key by calling
 * onBackPressed.
 */
package com.jalrovo.toa;

import android.view.View;

final class ToolTipBackListener implements View.OnClickListener{

		final ShowToolTip owner;

		ToolTipBackListener(ShowToolTip owner) {
			this.owner = owner;
		}

		
		@Override
		public void onClick(View v) {
			owner.onBackPressed();
		}
	}
