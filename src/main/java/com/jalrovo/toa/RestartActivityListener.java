/*
 * Click handler that restarts a screen: it finishes the owning ShowRemedy, sets
 * TheoryOfAcutes.currentView to "Restartview", then starts the intent given at construction.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;

final class RestartActivityListener implements View.OnClickListener{

		final ShowRemedy owner;
		private final Intent intent;

		RestartActivityListener(ShowRemedy showRemedy, Intent intent) {
			owner = showRemedy;
			this.intent = intent;
		}

		
		
		@Override
		public void onClick(View arg0) {
			
			
			owner.finish();
			TheoryOfAcutes.currentView = "Restartview";
			owner.startActivity(intent);
		}
	}
