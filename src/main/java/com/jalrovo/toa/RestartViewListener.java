/*
 * Click handler that restarts a view: it marks currentView as restarting, finishes the favourites
 * screen and starts the stored intent.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;

final class RestartViewListener implements View.OnClickListener {
	final ShowFavRemedy remedy;
	private final Intent intent;
	RestartViewListener(ShowFavRemedy showfavremedy, Intent viewIntent)
	{
		remedy = showfavremedy;
		intent = viewIntent;
		
	}
	@Override
	public final void onClick(View view) {
		// Set first so the value is in place before the new activity starts.
		TheoryOfAcutes.currentView="Restartview";
		// finish only schedules the close, so startActivity below still runs from this activity.
		remedy.finish();
		remedy.startActivity(intent);
		
	}

}
