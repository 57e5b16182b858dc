/*
 * Forwards a click on the help-hint screen's back button to its onBackPressed.
 */
package com.jalrovo.toa;

import android.view.View;

final class HelpHintBackListener implements View.OnClickListener {
	final ShowHelpHint hint;
	HelpHintBackListener(ShowHelpHint showhelphint)
	{
		hint = showhelphint;
	}
	
	@Override
	public final void onClick(View view) {
		hint.onBackPressed();
	}
}
