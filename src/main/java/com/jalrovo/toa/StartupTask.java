/*
 * Runs startup loading on a background thread and stores the results in SplashScreen's static
 * fields. Back on the main thread, onPostExecute picks the active settings row, launches the start
 * screens, then closes the splash. onPostExecute reads settingsList, so it relies on the
 * background load having filled it.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.os.AsyncTask;
import android.provider.SearchRecentSuggestions;

import java.util.Arrays;
import java.util.Collections;

/**
 * Loads the settings and the search suggestions, then opens the start screens.
 */
final class StartupTask extends AsyncTask {

	final SplashScreen screen;

	StartupTask(SplashScreen screen) {
		this.screen = screen;
	}

	/**
	 * @return Always null.
	 */
	private String loadStartupData() {
		try {

			SplashScreen.settingsLoader = new SettingsDatabase(screen);
			SplashScreen.settingsList = SplashScreen.settingsLoader
					.getSettings();
			SplashScreen.suggestions = new SearchRecentSuggestions(screen,
					SuggestionProvider.AUTHORITY, 1);

			RemedyNameList list = new RemedyNameList();
			String remedies[];
			remedies = list.getRemedyNames();
			// Sorting in reverse means the alphabetically first name is saved last.
			Arrays.sort(remedies, Collections.reverseOrder());

			for (int i = 0; i < remedies.length; i++) {
				SplashScreen.suggestions.saveRecentQuery(
						remedies[i], null);
			}
		} catch (Exception exc) {
			// Any exception goes to CrashReporter, and the method still returns null, so
			// onPostExecute runs either way.
			final CrashReporter ob = new CrashReporter(screen, exc);
			ob.showCrashDialog();
		}

		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadStartupData();
	}

	@Override
	protected final void onPostExecute(Object result) {

		
		// Row 0 is used when it is active. Row 1 is used only if row 0 is not. If neither is
		// active, activeSettings keeps whatever it held before.
		if (SplashScreen.settingsList.get(0).getActive()) {
			SplashScreen.activeSettings = SplashScreen.settingsList.get(0);
		} else {
			if (SplashScreen.settingsList.get(1).getActive()) {
				SplashScreen.activeSettings = SplashScreen.settingsList.get(1);
			}
		}

		// Screens start in this order: the main screen, then the optional flow chart, manual and
		// tool tip screens, then the author details screen every time. The splash finishes last.
		Intent intent = new Intent(screen, TheoryOfAcutes.class);
		screen.startActivity(intent);
		if (SplashScreen.activeSettings.getFlowChartEnabled()) {
			Intent intent1 = new Intent(screen, showFlowChart.class);
			screen.startActivity(intent1);
		}
		if (SplashScreen.activeSettings.getUserManualEnabled()) {
			Intent intent1 = new Intent(screen, ShowUsermanual.class);
			screen.startActivity(intent1);
		}
		if (SplashScreen.activeSettings.getToolTipEnabled()) {
			Intent intent1 = new Intent(screen, ShowToolTip.class);
			screen.startActivity(intent1);
		}

		Intent intent1 = new Intent(screen, ShowAuthorDetails.class);
		screen.startActivity(intent1);

		screen.finish();
		super.onPostExecute(result);
	}
}
