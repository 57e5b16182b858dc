/*
 * Restyles the patient screen's tabs whenever the selection changes and stores the new index in
 * ShowPatientData.currentTab. Every tab first gets the unpressed background, the button-font
 * colour and the normal typeface, then the current tab gets the pressed background and a bold
 * title. The two personal-note menu items are hidden on the tab at index 2 and shown on all
 * others.
 */
package com.jalrovo.toa;

import android.graphics.Typeface;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;

final class TabChangeListener implements TabHost.OnTabChangeListener{

		final ShowPatientData owner;
		private final TabHost tabHost;

		TabChangeListener(ShowPatientData showPatientData, TabHost tabHost) {
			owner = showPatientData;
			this.tabHost = tabHost;
		}

		@Override
		public void onTabChanged(final String tag) {
			// Kept static so the selected tab outlives the recreation done in onRestart.
			ShowPatientData.currentTab = tabHost.getCurrentTab();
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
			{
			// Reset every tab to the unselected look
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_not_pressed_bg);
			// tabTitleView on the owner is overwritten for each tab, so when the method ends it
			// holds the current tab's title view.
			owner.tabTitleView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			owner.tabTitleView.setTextColor(owner.getResources().getColor(R.color.btnfont));
			owner.tabTitleView.setTypeface(Typeface.DEFAULT);
			}
			tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.tab_pressed_bg);
			owner.tabTitleView = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			owner.tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);

			// optionsMenu must already exist when the tab changes, because findItem is called on
			// it directly.
			final MenuItem menuItem = owner.optionsMenu.findItem(R.id.DeletePersonalNote);
			final MenuItem menuItem2 = owner.optionsMenu.findItem(R.id.EditPErsonalNotesa);
			if(tabHost.getCurrentTab()==2)
				{
					menuItem.setVisible(false);
					menuItem2.setVisible(false);
				}
			else
				{
					menuItem.setVisible(true);
					menuItem2.setVisible(true);
				}
		}
	}
