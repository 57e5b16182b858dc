/*
 * Forwards a click to the held author-details screen's onBackPressed, so the button and the back
 * action share one exit path.
 */
package com.jalrovo.toa;

import android.view.View;

final class AuthorDetailsBackListener implements View.OnClickListener {
	final ShowAuthorDetails details;
	AuthorDetailsBackListener(ShowAuthorDetails showauthordetails)
	{
		details = showauthordetails;
	}
	
	@Override
	public final void onClick(View view) {
		details.onBackPressed();
	}
}
