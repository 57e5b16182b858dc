/*
 * Routes a click on the view it is attached to into HelpMenu.onBackPressed, whichever view was
 * clicked.
 */
package com.jalrovo.toa;

import android.view.View;

/**
 * HelpMenuBackListener is a listener class for an HelpMenu button Click
 * processor.
 * <p>
 * Performs the HelpMenu back action.
 * </p>
 */
final class HelpMenuBackListener implements android.view.View.OnClickListener {

	final HelpMenu helpMenu;

	HelpMenuBackListener(HelpMenu helpMenu) {
		this.helpMenu = helpMenu;
	}

	@Override
	public final void onClick(View view) {
		helpMenu.onBackPressed();
	}
}
