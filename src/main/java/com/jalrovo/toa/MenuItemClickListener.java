/*
 * Dispatches taps in MainActivity's menu list. One ListView shows one of three lists: the main
 * menu, a chart list or a table list. The activity's chartListShown and tableListShown flags tell
 * them apart, and the chart flag is checked first. On the main menu, row 1 swaps in the chart list
 * and row 3 swaps in the table list. Row 0 swaps back to menuAdapter. The handler reads and
 * changes the activity's flags, adapters and static selections, and it reuses the five intents
 * passed in on every tap.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Routes taps in the shared menu list. A position's meaning depends on chartListShown and tableListShown,
 * which record which list the adapter is showing.
 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	private final Intent manualIntent;
	private final Intent tableIntent;
	private final Intent chartIntent;
	private final Intent helpHintIntent;
	private final Intent helpIntent;

	MenuItemClickListener(MainActivity activity, Intent manualIntent,
			Intent tableIntent, Intent chartIntent, Intent helpHintIntent,
			Intent helpIntent) {
		this.activity = activity;

		this.manualIntent = manualIntent;
		this.tableIntent = tableIntent;
		this.chartIntent = chartIntent;
		this.helpHintIntent = helpHintIntent;
		this.helpIntent = helpIntent;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View view, int position,
			long id) {
		
		
		// The same position means a main-menu action, a chart number or a table number, depending
		// on which flag is set when the tap arrives.
		switch (position) {
		// Row 0 is the back row in both secondary lists. It restores menuAdapter and clears only
		// the flag that was set, so the next tap is read against the main menu. On the main menu
		// it opens the manual instead.
		case 0:
			activity.backPressed = true;
			if (activity.chartListShown) {
				activity.menuList.setAdapter(activity.menuAdapter);
				activity.chartListShown = false;
			} else {
				if (activity.tableListShown) {
					activity.menuList.setAdapter(activity.menuAdapter);
					activity.tableListShown = false;
				} else {
					activity.startActivity(manualIntent);
				}
			}
			break;
		case 1:

			if (SplashScreen.debugEnabled) {
				System.out.println("" + position);
			}
			activity.backPressed = true;
			// On the main list, row 1 swaps in the Charts.xml list and sets chartListShown, so later
			// taps start chartIntent with selectedChart.
			if (!activity.chartListShown) {
				if (!activity.tableListShown) {
					activity.secondaryAdapter = new IconListAdapter(
							activity, activity
									.loadCategories("Charts.xml"));
					activity.menuList.setAdapter(activity.secondaryAdapter);
					activity.chartListShown = true;
				} else {
					// selectedChart and selectedTable are static, so the last tapped position is still held
					// when the next screen starts.
					MainActivity.selectedTable = position;
					activity.startActivity(tableIntent);
				}
			} else {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		// Rows 2 and 4 follow one pattern: a chart number in the chart list, a table number in the
		// table list, and otherwise a main-menu screen (cases for ShowCases and helpHintIntent).
		case 2:
			
			activity.backPressed = true;
			if (SplashScreen.debugEnabled) {
				System.out.println("" + position);
			}
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				if (activity.tableListShown) {
					MainActivity.selectedTable = position;
					activity.startActivity(tableIntent);
				} else {
					Intent intent = new Intent(activity,
							ShowCases.class);
					activity.startActivity(intent);
				}
			}
			break;
		case 3: // Tables
			
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				// Row 3 opens tables.xml and sets tableListShown rather than chartListShown, so taps in
				// that list start tableIntent with selectedTable.
				if (!activity.tableListShown) {
					activity.secondaryAdapter = new IconListAdapter(
							activity, activity
									.loadCategories("tables.xml"));
					activity.menuList.setAdapter(activity.secondaryAdapter);
					activity.tableListShown = true;
				} else {
					MainActivity.selectedTable = position;
					activity.startActivity(tableIntent);
				}
			}
			
			break;
		case 4:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				if (activity.tableListShown) {
					MainActivity.selectedTable = position;
					activity.startActivity(tableIntent);
				} else {
					activity.startActivity(helpHintIntent);
				}
			}
			break;
		case 5: // Favourite Remedies
			// Outside the chart list this branch does not check tableListShown. A tap on row 5 of
			// the table list therefore also resets backPressed to false and opens the favourites
			// screen. showContent is called after startActivity.
			activity.backPressed = true;
			if (activity.chartListShown) {
				System.out.println("" + position);
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				activity.backPressed = false;
				new TheoryOfAcutes().clearReferences();

				Intent intent = new Intent(activity,
						ShowFavRemedy.class);
				activity.startActivity(intent);
				activity.showContent();
			}
			break;
		// Like row 5, this branch resets backPressed to false whenever the chart list is not
		// shown, then opens SettingsActivity.
		case 6: // Settings
			activity.backPressed = true;
			if (activity.chartListShown) {
				System.out.println("" + position);
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				activity.backPressed = false;
				new TheoryOfAcutes().clearReferences();

				Intent intent = new Intent(activity,
						SettingsActivity.class);
				activity.startActivity(intent);
			}
			break;
		case 7: // Author details
			activity.backPressed = true;
			if (activity.chartListShown) {
				System.out.println("" + position);
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				Intent intent = new Intent(activity,
						ShowAuthorDetails.class);
				// The static rateShown flag is set before the author screen starts, so it is
				// already true by the time that screen runs.
				MainActivity.rateShown = true;
				activity.startActivity(intent);
			}
			break;
		case 8: // Rate Us
			activity.backPressed = true;
			if (activity.chartListShown) {
				System.out.println("" + position);
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				// On the main menu, row 8 only shows a dialog and starts no activity.
				activity.showRateDialog();
			}
			break;
		case 9:
			activity.backPressed = true;
			if (activity.chartListShown) {
				System.out.println("" + position);
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				activity.startActivity(helpIntent);
			}
			break;
		case 10: // Exit
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			} else {
				// The menu content is shown before the exit dialog is requested.
				activity.showContent();
				activity.showExitDialog();
			}
			break;
		// Rows 11 to 21 act only while the chart list is shown. Each one starts the chart screen
		// with its own position, for example row 15 sets selectedChart to 15. In the other lists
		// these rows only set backPressed.
		case 11:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 12:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 13:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 14:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 15:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 16:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 17:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 18:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 19:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 20:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		case 21:
			activity.backPressed = true;
			if (activity.chartListShown) {
				MainActivity.selectedChart = position;
				activity.startActivity(chartIntent);
			}
			break;
		// Positions above 21 change nothing, not even backPressed.
		default:
			break;
		}

	}

}
