/*
 * Shared Robolectric steps for the app's UI tests: starting the app, opening screens, following
 * the screen that another one started, answering dialogs, and reading or typing field text.
 * Screens are built with buildActivity(...).setup(), which runs them through create, start and
 * resume. next() builds the following screen from the exact intent its predecessor sent, so extras
 * arrive as in the app. Dialog taps and the splash wait drain the main looper explicitly, so
 * posted work runs before the caller's next check.
 */
package com.jalrovo.toa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The steps a user takes that several test classes share. */
final class UserSteps {

	private UserSteps() {
	}

	/** Starts the app from the splash screen and waits (10 s at most) until the start has finished. */
	static SplashScreen startApp() throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Up to 400 rounds of 25 ms give the 10 s cap. The sleep lets the start's background work
		// progress, and idle() runs what it posted to the main thread. A splash still running
		// after 10 s is returned as it is, with no failure here.
		for (int i = 0; i < 400 && !splash.isFinishing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return splash;
	}

	/** Opens the home screen. */
	static TheoryOfAcutes home() {
		return Robolectric.buildActivity(TheoryOfAcutes.class).setup().get();
	}

	/** Checks that the screen from started a screen of class type, and opens that one. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each started screen
		// can be followed only once. A screen that started nothing gives null, which fails on
		// getComponent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs what waits on the main thread. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the button which of the latest alert dialog and lets it act; returns that dialog. */
	static AlertDialog answer(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// getButton gives null for a button the dialog lacks, which fails here. idle() lets the
		// click's handling, posted to the main thread, run before the caller checks its effect.
		dialog.getButton(which).performClick();
		idle();
		return dialog;
	}

	/** Taps the view id of the screen. */
	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Taps the list's row at position. */
	static void tapRow(ListView list, int position) {
		// The position doubles as the row id, whatever ids the adapter itself reports.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Opens the left menu with the action bar's home button and taps one of its rows. */
	static void tapMenuRow(MainActivity activity, int row) {
		// The home item opens the menu, whose ListView R.id.list must then be reachable through
		// the activity's findViewById.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		tapRow((ListView) activity.findViewById(R.id.list), row);
	}

	/** The text of the TextView id below root. */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of the TextView id on the screen. */
	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Types value into the text field id of the screen. */
	static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/** Runs one statement on the app's database. */
	static void sql(String query) {
		new RemedyDatabase(RuntimeEnvironment.getApplication()).execute(query);
	}
}
