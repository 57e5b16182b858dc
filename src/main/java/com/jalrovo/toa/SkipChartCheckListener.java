/*
 * Saves the flow chart's checkbox state into the second entry of the shared settings whenever the
 * box is clicked. A checked box turns setFlowChartEnabled on and an unchecked box turns it off;
 * either way entry 1 is made active and entry 0 inactive. SplashScreen.settingsList is changed in
 * memory first and then written through a SettingsDatabase, so it must already hold at least two
 * entries.
 */
package com.jalrovo.toa;

import android.view.View;
import android.widget.CheckBox;

final class SkipChartCheckListener implements View.OnClickListener {
    final showFlowChart chart;

    SkipChartCheckListener(showFlowChart chart) {
        this.chart = chart;
    }

    @Override
    public final void onClick(View v) {
        if (((CheckBox) v).isChecked()) {
            SplashScreen.settingsList.get(1).setFlowChartEnabled(true);
            SplashScreen.settingsList.get(1).setActive(true);
            SplashScreen.settingsList.get(0).setActive(false);
            // The checked branch keeps the new loader in SplashScreen.settingsLoader, while the
            // unchecked branch uses a local one. Creating the loader and saving each report
            // failures to CrashReporter separately.
            try {
                SplashScreen.settingsLoader = new SettingsDatabase(this.chart.getApplicationContext());
            } catch (Exception e) {
                new CrashReporter(this.chart, e).showCrashDialog();
            }
            try {
                SplashScreen.settingsLoader.saveSettings(SplashScreen.settingsList);
                return;
            } catch (Exception e) {
                new CrashReporter(this.chart, e).showCrashDialog();
                return;
            }
        } else {
            SplashScreen.settingsList.get(1).setFlowChartEnabled(false);
            SplashScreen.settingsList.get(1).setActive(true);
            SplashScreen.settingsList.get(0).setActive(false);
            SettingsDatabase thisSettingsLoader = null;
            try {
                thisSettingsLoader = new SettingsDatabase(this.chart.getApplicationContext());
            } catch (Exception e) {
                new CrashReporter(this.chart, e).showCrashDialog();
            }
            try {
                thisSettingsLoader.saveSettings(SplashScreen.settingsList);
            } catch (Exception e) {
                new CrashReporter(this.chart, e).showCrashDialog();
            }
        }
    }
}
