/*
 * Restyles ModifyPatientNote's tab strip on every tab change. All tabs are first given the
 * unpressed look, then the current tab gets the pressed background and a bold title. The
 * activity's tabTitle field is reused to hold each title view in turn.
 */
package com.jalrovo.toa;

import android.graphics.Typeface;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * ModifyPatientNoteTabListener handles tab change action.
 */
final class ModifyPatientNoteTabListener implements TabHost.OnTabChangeListener {

	private final TabHost tabHost;
	final ModifyPatientNote modifyPatientNote;

	ModifyPatientNoteTabListener(ModifyPatientNote modifyPatientNote,TabHost tabHost) {
		this.modifyPatientNote = modifyPatientNote;
		this.tabHost = tabHost;
	}

	@Override
	public final void onTabChanged(String arg0) {
		// Resetting every tab first removes the styling from the previously selected tab; the
		// current tab comes from getCurrentTab, not from the argument.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_not_pressed_bg); // unselected

			modifyPatientNote.tabTitle = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			modifyPatientNote.tabTitle.setTextColor(modifyPatientNote.getResources().getColor(R.color.btnfont));
			modifyPatientNote.tabTitle.setTypeface(Typeface.DEFAULT);
		}

		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.tab_pressed_bg); // selected

		// The selected title keeps the btnfont color set in the loop; only its typeface changes.
		modifyPatientNote.tabTitle = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
		modifyPatientNote.tabTitle.setTypeface(Typeface.DEFAULT_BOLD);

	}
}
