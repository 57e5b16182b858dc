/*
 * Styles the tab bar each time the selected tab changes. Every tab first gets the not-pressed
 * background, the btnfont colour and the normal typeface, and then the current tab gets the
 * pressed background and bold text. Each tab indicator must contain a TextView with id
 * android.R.id.title, because the result is cast and used with no null check. The shared
 * AddPatient.tabTitleView field is overwritten on every pass and ends up pointing at the selected
 * tab's title.
 */
package com.jalrovo.toa;

import android.graphics.Typeface;
import android.widget.TabHost;
import android.widget.TextView;

final class AddPatientTabListener implements TabHost.OnTabChangeListener {
    final AddPatient patient;
    private final TabHost tabHost;

    AddPatientTabListener(AddPatient patient2, TabHost tHost) {
        this.patient = patient2;
        this.tabHost = tHost;
    }

    @Override
    public final void onTabChanged(String tabId) {
        for (int i = 0; i < this.tabHost.getTabWidget().getChildCount(); i++) {
            this.tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_not_pressed_bg);
            this.patient.tabTitleView = (TextView) this.tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            this.patient.tabTitleView.setTextColor(this.patient.getResources().getColor(R.color.btnfont));
            this.patient.tabTitleView.setTypeface(Typeface.DEFAULT);
        }
        // The selected tab keeps the btnfont colour set by the loop; only its background and
        // typeface change here.
        this.tabHost.getTabWidget().getChildAt(this.tabHost.getCurrentTab()).setBackgroundResource(R.drawable.tab_pressed_bg);
        this.patient.tabTitleView = (TextView) this.tabHost.getTabWidget().getChildAt(this.tabHost.getCurrentTab()).findViewById(android.R.id.title);
        this.patient.tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
